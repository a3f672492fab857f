package com.belvavan.shipper.view.loginregister;

import com.belvavan.shipper.entity.LoginInfo;

/**
 * View contract for login. startActivity here takes an audit state as an int, so it overloads
 * Activity.startActivity(Intent) instead of replacing it.
 */
public interface LoginActivityAble {

    /**
     * 获取用户名
     * @return
     */
    public String getName();

    /**
     * 获取密码
     * @return
     */
    public String getPwd();

    /**
     * 跳转到下一个界面
     */
    public void startIntent();

    /**
     * 弹出Toast
     */
    public void showToast(String msg);

    /**
     * 清空密码
     */
    public void clearPassword();

    /**
     * 隐藏加载圈
     */
    public void hideLoadingCircle();

    /**
     * 显示加载圈
     */
    public void showLoadingCircle();

    /**
     * 显示审核状态
     * @param state
     */
    public void startActivity(int state);

    /**
     * 获取成功设置是否自动登录
     * @param obj
     */
    public void bool(Boolean obj);

    /**
     * 开始档案存档
     */
    public void startRenzheng(LoginInfo user);

    /**
     * 联系客服
     */
    void lianxikefu();
}
