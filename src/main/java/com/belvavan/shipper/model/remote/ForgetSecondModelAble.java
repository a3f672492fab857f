package com.belvavan.shipper.model.remote;

import android.content.Context;
import android.os.Handler;

/**
 * Takes the password twice and no user id or phone.
 */
public interface ForgetSecondModelAble {

    /**
     * 设置密码
     * @param context
     * @param pwd
     * @param pwd2
     * @param handler
     */
    void setLoad(Context context, String pwd, String pwd2, Handler handler);
}
