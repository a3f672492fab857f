/*
 * Asks the server to validate a login password. It builds a getJson request to
 * "/mine/hzmine/validateloginpwd" under ApiUrl.BASE_API_APP with userid and loginPwd as params,
 * and hands the outcome to the caller's callback.
 */
package com.belvavan.shipper.shipper.home.mine.setting.changephone;

import com.zhy.http.okhttp.callback.Callback;
import com.belvavan.shipper.shipper.constants.ApiUrl;
import com.belvavan.shipper.shipper.network.HttpUtils;

public class ChangePhoneModel implements ChangePhoneModelAble {
    @Override
    public void validateloginpwd(String userid, String loginPwd, Callback callback) {
        HttpUtils.getJson().url(ApiUrl.BASE_API_APP + "/mine/hzmine/validateloginpwd")
                .addParams("userid", userid)
                .addParams("loginPwd", loginPwd)
                .build().execute(callback);
    }
}
