package com.belvavan.shipper.shipper.home.mine.login;

import com.zhy.http.okhttp.callback.Callback;
import com.belvavan.shipper.shipper.constants.ApiUrl;
import com.belvavan.shipper.shipper.network.HttpUtils;
import com.belvavan.shipper.shipper.utils.StringUtils;

/**
 * Logs in with phone + password, or with the saved token (then the password is empty).
 */
public class LoginModel {

    public void login(String phoneNum, String password, String token, String alias, String phone_type, String ipadres, String down_channel, Callback callback) {
        String url = StringUtils.appand(ApiUrl.BASE_API_APP, ApiUrl.LOGIN);
        HttpUtils.postJson().url(url)
                .addParams("phoneNum", phoneNum)
                .addParams("password", password)
                .addParams("token", token)
                .addParams("alias", alias)
                .addParams("phone_type", phone_type)
                .addParams("ipadres", ipadres)
                .addParams("down_channel", down_channel)
                .build().execute(callback);
    }
}
