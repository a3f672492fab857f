/*
 * Network operations for recovery and related account changes, called by the model and presenter
 * layer. Results arrive asynchronously through the okhttputils Callback passed in.
 */
package com.belvavan.shipper.shipper.home.mine.login.getback;

import com.zhy.http.okhttp.callback.Callback;

public interface GetbackPswdModelAble {
    /**
     * member_type receives the presenter's usertype value.
     */
    public void getMsgCode(String phone, String member_type, String sms_type, String type, Callback callback);
    public void checkMsgCode(String phone, String code,String usertype, Callback callback);
    public void validatePhone(String phone, Callback callback);
    public void getBackPawd(String phone, String password,String identifycode,Callback callback);
    public void UpdatePawd(String userid, String newLoginPwd, String phoneNum,String identifycode,Callback callback);
    public void updatePhone(String userid, String newPhone, String oldPhone,String identifycode,Callback callback);
}
