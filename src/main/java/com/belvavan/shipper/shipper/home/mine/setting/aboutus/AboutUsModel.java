/*
 * Fetches the server's version information with a GET to the version endpoint under
 * ApiUrl.BASE_API_APP, passing the person type and delivering the reply to the given callback.
 */
package com.belvavan.shipper.shipper.home.mine.setting.aboutus;

import com.zhy.http.okhttp.callback.Callback;
import com.belvavan.shipper.shipper.constants.ApiUrl;
import com.belvavan.shipper.shipper.network.HttpUtils;

public class AboutUsModel implements AboutUsModelAble {


    @Override
    public void getVersionNum(String personType, Callback callback) {
        HttpUtils.getJson()
                .url(ApiUrl.BASE_API_APP + "/mine/hzmine/vesionNum")
                .addParams("personType", personType)
                .build()
                .execute(callback);
    }
}
