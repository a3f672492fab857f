/*
 * Sends a GET to the app API's queryHzIfPayFreight path with the shipper id as a query parameter
 * and hands the asynchronous response to the caller's Callback; the class keeps no state.
 */
package com.belvavan.shipper.shipper.home.mine;

import com.zhy.http.okhttp.callback.Callback;
import com.belvavan.shipper.shipper.constants.ApiUrl;
import com.belvavan.shipper.shipper.network.HttpUtils;
import com.belvavan.shipper.shipper.utils.StringUtils;

public class MineModel {


    public void queryHzIfPayFreight(String shipperid, Callback callback) {
        String url = StringUtils.appand(ApiUrl.BASE_API_APP, "/source/queryHzIfPayFreight");
        HttpUtils.getJson()
                .url(url)
                .addParams("shipperid", shipperid)
                .build()
                .execute(callback);

    }
}
