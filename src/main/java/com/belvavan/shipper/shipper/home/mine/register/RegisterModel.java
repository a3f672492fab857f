/*
 * Sends the registration HTTP requests: each method appends an endpoint path to the base API URL,
 * adds the arguments as request parameters and runs the request asynchronously through HttpUtils.
 * The outcome goes only to the supplied callback. Three requests use the GET-style builder, and
 * register uses the POST builder.
 */
package com.belvavan.shipper.shipper.home.mine.register;

import com.zhy.http.okhttp.callback.Callback;
import com.belvavan.shipper.shipper.constants.ApiUrl;
import com.belvavan.shipper.shipper.network.HttpUtils;
import com.belvavan.shipper.shipper.utils.StringUtils;

public class RegisterModel implements RegisterModelAble{
    @Override
    public void getMsgCode(String phone, String member_type, String sms_type, String type, Callback callback) {
        String url = StringUtils.appand(ApiUrl.BASE_API_APP,"/message/shortMessage");
        HttpUtils.getJson().url(url)
                .addParams("phone",phone)
                .addParams("member_type",member_type)
                .addParams("sms_type",sms_type)
                .addParams("type",type)
                .build().execute(callback);
    }

    @Override
    public void checkMsgCode(String phone,String code,String usertype, Callback callback) {
        String url = StringUtils.appand(ApiUrl.BASE_API_APP,"/message/verificationMessage");
        HttpUtils.getJson().url(url)
                .addParams("phone",phone)
                .addParams("code",code)
                .addParams("usertype",usertype)
                .build().execute(callback);
    }

    @Override
    public void register(String phoneNum, String password, String alias,String referee , String identifycode, String phone_type, String ipadres, String down_channel, Callback callback) {
        String url = StringUtils.appand(ApiUrl.BASE_API_APP,"/hzuser/register");
        HttpUtils.postJson().url(url)
                .addParams("phoneNum",phoneNum)
                .addParams("password",password)
                .addParams("alias",alias)
                .addParams("referee",referee)
                .addParams("identifycode",identifycode)
                .addParams("phone_type",phone_type)
                .addParams("ipadres",ipadres)
                .addParams("down_channel",down_channel)
                .build().execute(callback);
    }

    @Override
    public void checkReferee(String phone,  Callback callback) {
        String url = StringUtils.appand(ApiUrl.BASE_API_APP,"/hzuser/queryRefree");
        HttpUtils.getJson().url(url)
                .addParams("phone",phone)
                .build().execute(callback);
    }
}
