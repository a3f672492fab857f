package com.belvavan.shipper.model.remote;

import android.content.Context;
import android.os.Handler;

/**
 * judgePWD and putPWD share one signature, so calling the wrong one still compiles. Neither
 * returns anything.
 */
public interface ChangePassWordModelAble {

    /**
     * 请求输入密码
     *
     * @param context
     * @param userId  用户ID
     * @param pwd     密码
     * @param handler
     */
    void judgePWD(final Context context, String userId, String pwd, Handler handler);

    /**
     * 请求修改登录密码
     * @param context
     * @param userId  用户ID
     * @param pwd     密码
     * @param handler
     */
    void putPWD(Context context, String userId, String pwd, Handler handler);
}
