package com.belvavan.shipper.model.remote;

import android.content.Context;
import android.os.Handler;

/**
 * judgePWD has the same arguments as the other password checks. The result comes through the
 * Handler.
 */
public interface EnterPwdModelAble {

    /**
     *短信验证
     *
     * @param context
     * @param userId  用户ID
     * @param pwd     密码
     * @param handler
     */
    void judgePWD(final Context context, String userId, String pwd, Handler handler);

}
