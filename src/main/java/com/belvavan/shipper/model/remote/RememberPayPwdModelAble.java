package com.belvavan.shipper.model.remote;

import android.content.Context;
import android.os.Handler;

/**
 * putPayPWD takes oldpwd before pwd, unlike the javadoc listing. Swapping the two still compiles.
 */
public interface RememberPayPwdModelAble {

    /**
     * 重置支付密码
     *
     * @param context
     * @param userId  用户ID
     * @param pwd     新密码
     * @param oldpwd  旧密码
     * @param handler
     */
    void putPayPWD(Context context, String userId, String oldpwd, String pwd, Handler handler);

    /**
     * 短信验证
     * @param context
     * @param userId
     * @param pwd
     * @param handler
     */
    void judgePayPWD(final Context context, String userId, String pwd, Handler handler);
}
