/*
 * Saves and clears the login session. loginPutData stores the server's login result in SpDataUtils
 * preferences and registers a JPush alias. logoutClearData wipes all preferences but then writes
 * back the user name and the new-hand-guide flag.
 */
package com.belvavan.shipper.shipper.utils;

import android.content.Context;

import cn.jpush.android.api.JPushInterface;

import com.belvavan.shipper.shipper.constants.Constants;
import com.belvavan.shipper.shipper.entity.LoginEntity;
import com.belvavan.shipper.shipper.utils.jpush.JPushUtils;

public class LogInOutUtils {

    /**
     * 登录时保存数据
     */
    public static void loginPutData(Context context, String userName, String pswd, LoginEntity result) {
        // Reads token, shipper id and state from result.getResult(), so a login result with a null
        // inner result would throw here.
        SpDataUtils.putToken(context, result.getResult().getToken());

        SpDataUtils.putUerName(context, userName);
        SpDataUtils.putPassword(context, pswd);
        SpDataUtils.putIsLogin(context, true);
        SpDataUtils.putUserId(context, result.getResult().getShipperId());
        SpDataUtils.putState(context, result.getResult().getState());
        // Uses this device's JPush registration id as the push alias.
        JPushUtils.setAlias(context, JPushInterface.getRegistrationID(context));
    }

    // 退出清除数据
    public static void logoutClearData(Context context) {
        // Reads the user name and guide flag before the clear. clearDate erases them, and reading
        // them afterwards would return cleared values.
        String phone = SpDataUtils.getUserName(context);
        Constants.headphoto = "";
        boolean newHandGuide = SpDataUtils.getNewHandGuide(context);
        // Everything is erased here, so only the two values saved above are written back.
        SpDataUtils.clearDate(context);// 必须clear一次，所有缓存都清理了
        SpDataUtils.putUerName(context, phone);// 保留用户手机号
        SpDataUtils.putNewHandGuide(context,newHandGuide);
        JPushUtils.clearAlias(context);
    }
}
