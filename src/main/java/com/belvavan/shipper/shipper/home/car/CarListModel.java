/*
 * Sends the car search to the server's /source/searchCars endpoint with all eight paging and
 * filter values as named parameters. The reply is delivered to the caller's callback.
 */
package com.belvavan.shipper.shipper.home.car;

import com.zhy.http.okhttp.callback.Callback;
import com.belvavan.shipper.shipper.constants.ApiUrl;
import com.belvavan.shipper.shipper.network.HttpUtils;
import com.belvavan.shipper.shipper.utils.StringUtils;

public class CarListModel implements CarListModelAble {
    @Override
    public void searchCars(String shipperid,
                           String pageCount,
                           String pageNo,
                           String startcode,
                           String stopingcode,
                           String carmodel,
                           String carlength,
                           String transportype,
                           Callback callback) {
        // The path is appended to the base API address. Every argument is added as given,
        // including filter values the user never set.
        String url = StringUtils.appand(ApiUrl.BASE_API_APP, "/source/searchCars");
        HttpUtils.getJson()
                .url(url)
                .addParams("shipperid", shipperid)
                .addParams("pageCount", pageCount)
                .addParams("pageNo", pageNo)
                .addParams("startcode", startcode)
                .addParams("stopingcode", stopingcode)
                .addParams("carmodel", carmodel)
                .addParams("carlength", carlength)
                .addParams("transportype", transportype)
                .build()
                .execute(callback);
    }
}
