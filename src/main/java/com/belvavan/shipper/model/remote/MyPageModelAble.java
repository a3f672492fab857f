package com.belvavan.shipper.model.remote;

import android.content.Context;
import android.os.Handler;

/**
 * getNameOrPhone takes userId before Context, the reverse of logOut and the other interfaces.
 */
public interface MyPageModelAble {

    /**
     * 退出登录
     *
     * @param context
     * @param userId
     * @param handler
     */
    void logOut(Context context, String userId, Handler handler);

    /**
     * 获取用户名或电话
     * @param userId
     * @param context
     */
    void getNameOrPhone(String userId, Context context, Handler handler);
}
