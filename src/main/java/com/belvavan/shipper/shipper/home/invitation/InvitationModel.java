package com.belvavan.shipper.shipper.home.invitation;

import com.zhy.http.okhttp.callback.Callback;
import com.belvavan.shipper.shipper.constants.ApiUrl;
import com.belvavan.shipper.shipper.network.HttpUtils;
import com.belvavan.shipper.shipper.utils.StringUtils;

public class InvitationModel implements InvitationModelAble{

    @Override
    public void getH5Info(String userid, Callback callback) {
        // GET with the user id. The callback receives the invitation data, including the share
        // URL.
        String url= StringUtils.appand(ApiUrl.BASE_API_APP, "/mine/invatationUrl.do");
        HttpUtils.getJson().url(url).addParams("userid", userid).build().execute(callback);
    }
}
