package com.belvavan.shipper.model.remote.Certification;

import android.content.Context;

import org.xutils.common.Callback;

/**
 * Both calls report to the given callback, not to a Handler. getNote needs the key that belongs
 * with the code being checked.
 */
public interface SendNoteModelAble {

    /**
     * @param context control caller
     * @param phone   获取手机号码
     */
    void getPhone(Context context, String token, String phone, Callback.CommonCallback commonCallback);

    /**
     * @param context control caller
     * @param key     获取的验证码key
     * @param code    获取验证码
     */
    void getNote(Context context, String key, String code, Callback.CommonCallback commonCallback);
}
