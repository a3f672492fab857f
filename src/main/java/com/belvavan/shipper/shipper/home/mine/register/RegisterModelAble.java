/*
 * Contract for the registration network calls; each call reports its result only through the given
 * callback.
 */
package com.belvavan.shipper.shipper.home.mine.register;

import com.zhy.http.okhttp.callback.Callback;

public interface RegisterModelAble {
    void getMsgCode(String phone, String member_type, String sms_type, String type, Callback callback);
    void checkMsgCode(String phone,String code, String usertype, Callback callback);
    void register(String phoneNum, String password, String alias,String referee,String identifycode, String phone_type,String ipadres, String down_channel, Callback callback);
    void checkReferee(String phone, Callback callback);
}
