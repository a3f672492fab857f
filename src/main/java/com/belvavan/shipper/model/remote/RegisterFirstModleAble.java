/*
 * Declares one call that takes a Context, a phone number and an Android Handler.
 */
package com.belvavan.shipper.model.remote;

import android.content.Context;
import android.os.Handler;

public interface RegisterFirstModleAble {

    /**注册的第一步进行获取验证码
     * @param phone
     * @param handler
     */

    void getPhone(Context context, String phone, Handler handler);
}
