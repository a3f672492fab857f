/*
 * Network layer for password recovery. Sending and checking SMS codes is handed off to a new
 * RegisterModel on each call. The reset itself posts the phone number, new password and code to
 * the forgetPwd endpoint. validatePhone, UpdatePawd and updatePhone have empty bodies, so their
 * callbacks are never invoked.
 */
package com.belvavan.shipper.shipper.home.mine.login.getback;

import com.zhy.http.okhttp.callback.Callback;
import com.belvavan.shipper.shipper.constants.ApiUrl;
import com.belvavan.shipper.shipper.home.mine.register.RegisterModel;
import com.belvavan.shipper.shipper.network.HttpUtils;
import com.belvavan.shipper.shipper.utils.StringUtils;

public class GetBackPswdModel implements GetbackPswdModelAble {

    @Override
    public void getMsgCode(String phone, String member_type, String sms_type, String type, Callback callback) {
        // A fresh instance per call means no state is carried between requests. The caller's
        // callback is passed through unchanged.
        RegisterModel registerModel=new RegisterModel();
        registerModel.getMsgCode(phone,member_type,sms_type,type,callback);
    }

    @Override
    public void checkMsgCode(String phone, String code,String usertype,Callback callback) {
        RegisterModel registerModel=new RegisterModel();
        registerModel.checkMsgCode(phone,code,usertype,callback);
    }

    @Override
    public void validatePhone(String phone, Callback callback) {

    }

    @Override
    public void getBackPawd(String phone, String password, String identifycode,Callback callback) {
        // The endpoint path is appended to the shared API base URL.
        String url= StringUtils.appand(ApiUrl.BASE_API_APP,"/hzuser/forgetPwd");
        // The response is delivered only through the caller's callback; this method returns before
        // the request completes.
        HttpUtils.postJson()
                .url(url)
                .addParams("phone",phone)
                .addParams("password",password)
                .addParams("identifycode",identifycode)
                .build()
                .execute(callback);
    }

    @Override
    public void UpdatePawd(String userid, String newLoginPwd, String phoneNum, String identifycode, Callback callback) {

    }

    @Override
    public void updatePhone(String userid, String newPhone, String oldPhone, String identifycode, Callback callback) {

    }
}
