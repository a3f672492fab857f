package com.belvavan.shipper.model.remote;

import android.content.Context;
import android.os.Handler;

/**
 * Sends only the new password. The result comes through the Handler.
 */
public interface SettingPayPassWordModelAble {
    /**
     * 设置支付密码
     *
     * @param context
     * @param userId  用户ID
     * @param pwd     密码
     * @param handler
     */
    void postPayPwd(final Context context, String userId, String pwd, Handler handler);
}
