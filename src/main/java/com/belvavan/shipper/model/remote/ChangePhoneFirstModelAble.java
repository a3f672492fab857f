package com.belvavan.shipper.model.remote;

import android.content.Context;
import android.os.Handler;

/**
 * judgePWD has the same signature as in ChangePassWordModelAble and EnterPwdModelAble. The result
 * comes through the Handler.
 */
public interface ChangePhoneFirstModelAble {

    /**
     * 请求输入密码
     *
     * @param context
     * @param userId  用户ID
     * @param pwd     密码
     * @param handler
     */
    void judgePWD(final Context context, String userId, String pwd, Handler handler);

}
