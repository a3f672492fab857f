package com.belvavan.shipper.shipper.utils;

import android.content.Context;
import android.text.TextUtils;

import com.belvavan.shipper.base.utils.SpUtils;
import com.belvavan.shipper.shipper.constants.Constants;
import com.belvavan.shipper.shipper.entity.GoodsInfoBean;
import com.belvavan.shipper.shipper.home.goods.add.AddGoodsActivity;

/**
 * SP工具类
 * 集中管理
 */

public class SpDataUtils {
    public static final String USER_NAME = "userName";
    public static final String USER_PASSWORD = "userPassword";
    public static final String IS_LOGIN = "isLogin";
    public static final String TOKEN = "token";
    public static final String STATE = "state";
    public static final String USER_ID = "userId";
    public static final String IS_SETPAYPWD = "isSetPayPwd";
    public static final String GOODS_INFO = "goodsInfo";
    public static final String GUIDE = "action_guide";

    /**
     * 清除数据
     *
     * @param context
     */
    public static void clearDate(Context context) {
        Constants.USER_ID = "";
        Constants.authState = "";
        Constants.isLogin = false;
        AddGoodsActivity.goodsInfo = new GoodsInfoBean();
        SpUtils.clear(context);
    }

    /**
     * 保存登录用户名
     *
     * @param context
     * @param name
     */
    public static void putUerName(Context context, String name) {
        SpUtils.put(context, USER_NAME, name);
    }

    /**
     * 获取登录用户名
     *
     * @param context
     */
    public static String getUserName(Context context) {
        return (String) SpUtils.get(context, USER_NAME, "");
    }

    /**
     * 保存登录用户密码: the password itself is not kept in the preference file, only an empty
     * value, so getUserPassword returns "".
     *
     * @param context
     * @param password
     */
    public static void putPassword(Context context, String password) {
        SpUtils.put(context, USER_PASSWORD, "");
    }

    /**
     * 获取登录用户密码
     *
     * @param context
     */
    public static String getUserPassword(Context context) {
        return (String) SpUtils.get(context, USER_PASSWORD, "");
    }

    /**
     * 保存是否登录的状态
     *
     * @param context
     * @param isLogin
     */
    public static void putIsLogin(Context context, boolean isLogin) {
        SpUtils.put(context, IS_LOGIN, isLogin);
    }

    /**
     * 获取是否登录的状态
     *
     * @param context
     */
    public static boolean getIsLogin(Context context) {
        return (boolean) SpUtils.get(context, IS_LOGIN, false);
    }

    /**
     * 保存TOKEN
     *
     * @param context
     * @param token
     */
    public static void putToken(Context context, String token) {
        SpUtils.put(context, TOKEN, token);
    }

    /**
     * 获取TOKEN
     *
     * @param context
     */
    public static String getToken(Context context) {
        return (String) SpUtils.get(context, TOKEN, "");
    }

    /**
     * 保存USER_ID
     *
     * @param context
     * @param userId
     */
    public static void putUserId(Context context, String userId) {
        Constants.USER_ID = userId;
        SpUtils.put(context, USER_ID, userId);
    }

    /**
     * 获取userId
     *
     * @param context
     */
    public static String getUserId(Context context) {
        if (TextUtils.isEmpty(Constants.USER_ID)) {
            Constants.USER_ID = (String) SpUtils.get(context, USER_ID, "");
        }
        return Constants.USER_ID;
    }

    /**
     * 保存状态
     *
     * @param context
     * @param state
     */
    public static void putState(Context context, String state) {
        SpUtils.put(context, STATE, state);
    }

    /**
     * 获取状态
     *
     * @param context
     */
    public static String getState(Context context) {
        return (String) SpUtils.get(context, STATE, "");
    }

    /**
     * 存储是否设置支付密码
     *
     * @param context
     * @param issetting
     */
    public static void putIsSetPayPwd(Context context, boolean issetting) {
        SpUtils.put(context, IS_SETPAYPWD, issetting);
    }

    /**
     * 获取是否设置支付密码
     *
     * @param context
     */
    public static boolean getIsSetPayPwd(Context context) {
        return (boolean) SpUtils.get(context, IS_SETPAYPWD, false);
    }

    /**
     * 保存货物信息
     *
     * @param context
     */
    public static void putGoodsInfo(Context context, String json) {
        SpUtils.put(context, GOODS_INFO, json);
    }

    /**
     * 获取保存的货物信息
     *
     * @param context
     */
    public static String getGoodsInfo(Context context) {
        return (String) SpUtils.get(context, GOODS_INFO, "");
    }

    /**
     * 用于指导页是否该显示的标志
     *
     * @param context
     * @param isFirst
     */
    public static void putNewHandGuide(Context context, boolean isFirst) {
        SpUtils.put(context, GUIDE, isFirst);
    }

    public static boolean getNewHandGuide(Context context) {
        return (boolean) SpUtils.get(context, GUIDE, false);
    }
}
