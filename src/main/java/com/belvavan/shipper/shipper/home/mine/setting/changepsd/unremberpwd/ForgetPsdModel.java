/*
 * Sends the HTTP requests for sending and checking SMS codes, resetting the login password and
 * validating or changing the phone number. Code sending and checking are handed to a new
 * RegisterModel on each call. The update and validation calls build requests with HttpUtils
 * against ApiUrl.BASE_API_APP and hand the outcome to the caller's Callback. No state is kept
 * between calls.
 */
package com.belvavan.shipper.shipper.home.mine.setting.changepsd.unremberpwd;

import com.zhy.http.okhttp.callback.Callback;
import com.belvavan.shipper.shipper.base.MainModel;
import com.belvavan.shipper.shipper.constants.ApiUrl;
import com.belvavan.shipper.shipper.home.mine.login.getback.GetbackPswdModelAble;
import com.belvavan.shipper.shipper.home.mine.register.RegisterModel;
import com.belvavan.shipper.shipper.network.HttpUtils;

public class ForgetPsdModel extends MainModel implements GetbackPswdModelAble {

    @Override
    public void getMsgCode(String mobile, String member_type, String sms_type, String token, Callback myCallback) {
        //手机验证码
        RegisterModel registerModel = new RegisterModel();
        // Arguments are forwarded unchanged, so sms_type and token are whatever the presenter
        // supplies.
        registerModel.getMsgCode(mobile, member_type, sms_type, token, myCallback);
    }

    @Override
    public void checkMsgCode(String mobile, String code, String member_type, Callback myCallback) {
        RegisterModel registerModel = new RegisterModel();
        // Same delegation as getMsgCode; the result reaches the caller only through myCallback.
        registerModel.checkMsgCode(mobile, code, member_type, myCallback);
    }

    @Override
    public void getBackPawd(String mobile, String pwd, String code, Callback myCallback) {
    }

    @Override
    public void UpdatePawd(String userid, String newLoginPwd, String phoneNumber, String identifycode, Callback myCallback) {
        // Posts four fields to updateLoginpwd; the verification code goes under the key
        // identifycode, the same key updatePhone uses.
        HttpUtils.postJson()
                .url(ApiUrl.BASE_API_APP+"/mine/hzmine/updateLoginpwd")
                .addParams("userid",userid)
                .addParams("newLoginPwd",newLoginPwd)
                .addParams("phoneNumber", phoneNumber)
                .addParams("identifycode", identifycode)
                .build()
                .execute(myCallback);
    }

    @Override
    public void validatePhone(String phone, Callback myCallback) {
        // Uses the getJson builder with the phone as its only parameter.
        HttpUtils.getJson()
                .url(ApiUrl.BASE_API_APP+"/mine/hzmine/validatePhone")
                .addParams("phone",phone)
                .build()
                .execute(myCallback);
    }

    @Override
    public void updatePhone(String userid, String newPhone, String oldPhone,String code, Callback myCallback) {
        // The code argument is called code here but sent as identifycode, alongside both the new
        // and the old phone.
        HttpUtils.postJson()
                .url(ApiUrl.BASE_API_APP+"/mine/hzmine/updatePhoneNum")
                .addParams("userid",userid)
                .addParams("newPhone",newPhone)
                .addParams("oldPhone",oldPhone)
                .addParams("identifycode", code)
                .build()
                .execute(myCallback);
    }


}
