/*
 * Posts a login-password change to "/mine/hzmine/modifyLoginpwd" under ApiUrl.BASE_API_APP. The
 * request carries userid, the new password and the old password, and the outcome goes to the
 * caller's callback.
 */
package com.belvavan.shipper.shipper.home.mine.setting.changepsd;

import com.zhy.http.okhttp.callback.Callback;
import com.belvavan.shipper.shipper.base.MainModel;
import com.belvavan.shipper.shipper.constants.ApiUrl;
import com.belvavan.shipper.shipper.network.HttpUtils;

public class RemberPsdModel extends MainModel implements RemberPsdModelAble {
    @Override
    public void modifyLoginpwd(String userid, String password, String oldpassword, Callback callback) {
        HttpUtils.postJson().url(ApiUrl.BASE_API_APP + "/mine/hzmine/modifyLoginpwd")
                .addParams("userid", userid)
                .addParams("password", password)
                .addParams("oldpassword", oldpassword)
                .build().execute(callback);
    }
}
