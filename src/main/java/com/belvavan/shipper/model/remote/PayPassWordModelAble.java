package com.belvavan.shipper.model.remote;

import android.content.Context;
import android.os.Handler;

/**
 * judgePayPWD takes no password argument, only the user id and the Handler.
 */
public interface PayPassWordModelAble {

    /**
     * 输入支付密码
     *
     * @param context
     * @param userId  用户ID
     * @param handler
     */
    void judgePayPWD(final Context context, String userId, Handler handler);


}
