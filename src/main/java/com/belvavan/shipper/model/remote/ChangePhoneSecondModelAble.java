package com.belvavan.shipper.model.remote;

import android.content.Context;
import android.os.Handler;

/**
 * The new phone number is a plain String, and this signature enforces no format.
 */
public interface ChangePhoneSecondModelAble {

    /**
     * 修改电话号码
     *
     *
     * @param context
     * @param userId  用户ID
     * @param phone     电话号码
     * @param handler
     */
    void setPhoneNumber(final Context context, String userId, String phone, Handler handler);

}
