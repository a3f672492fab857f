/*
 * Sends the logout request: builds the endpoint from ApiUrl.BASE_API_APP with StringUtils.appand,
 * adds the person id and type as parameters, and hands the reply to the caller's callback.
 */
package com.belvavan.shipper.shipper.home.mine.setting;

import com.zhy.http.okhttp.callback.Callback;
import com.belvavan.shipper.shipper.constants.ApiUrl;
import com.belvavan.shipper.shipper.network.HttpUtils;
import com.belvavan.shipper.shipper.utils.StringUtils;

public class SettingModel {
    public void logout(String personid, String personType,  Callback callback) {
        String url = StringUtils.appand(ApiUrl.BASE_API_APP, "/hzuser/logout");
        HttpUtils.postJson()
                .url(url)
                .addParams("personid", personid)
                .addParams("personType", personType)
                .build()
                .execute(callback);
    }
}
