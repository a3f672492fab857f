package com.belvavan.shipper.model.remote;

import android.content.Context;
import android.os.Handler;

/**
 * Takes only the new password, not the old one. The result comes through the Handler.
 */
public interface ForgetPayPwdSecondModelAble {
    /**
     * 忘记支付密码第二步
     *
     * @param context
     * @param userId  用户id
     * @param pwd     新密码
     * @param handler
     */
    void putChangePayPWD(final Context context, String userId, String pwd, Handler handler);
}
