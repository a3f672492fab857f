/*
 * Maps server status codes, kept as strings, to user-facing Chinese messages and looks up one
 * message by its code.
 */
package com.belvavan.shipper.shipper.bean;

import java.util.HashMap;
import java.util.Map;

public class ErrorCodeBean {
    /**
     * Filled once when the class loads, by an instance initializer of an anonymous HashMap
     * subclass; codes 35 and 36 have no entry.
     */
    private static final Map<String, String> ERROR_MAP = new HashMap<String, String>() {
        {
            put("0", "成功");
            put("1", "认证失败");
            put("2", "获取信息失败，请稍后重试");
            put("3", "添加失败");
            put("4", "修改失败");
            put("5", "删除失败");
            put("6", "参数为空或错误");
            put("7", "手机号已注册");
            put("8", "上传文件类型不支持");
            put("9", "上传图片失败");
            put("10","同意撤销订单失败");
            put("11","支付失败");
            put("12","确认订单失败");
            put("13","发布货源失败");
            put("14","修改密码失败");
            put("15","登录失败");
            put("16","注册失败");
            put("17","用户不存在");
            put("18","充值失败");
            put("19","提现失败");
            put("20","推荐人失败");
            put("21","TOKEN过期,账号需重新登录");
			put("22","预约车辆状态失败");
			put("23","验证失败");
			put("24","钱包没有初始化");
			put("25","未设置支付密码");
			put("26","输入错误");
			put("27","置顶失败");
			put("28","上传失败");
			put("29","消息查看状态");
			put("30","置顶数够");
			put("31","退出失败");
           put("32","验证码错误");
            put("33","验证码失效");
            put("34","发送信息失效");
            put("37","银行卡错误");
            put("38","报价次数已达上限");
            put("39","订单已经撤销不能再次撤销");
            put("40","同意或不同意失败的状态");
            put("41","转账失败");
            put("42","数据已存在");
        }
    };

    /**
     * Returns null for any code not in the map, such as "35", "99" or "01", because keys match
     * only as exact strings; it also returns null for a null status.
     */
    public static String getErrorMsg(String status) {
        return ERROR_MAP.get(status);
    }
}
