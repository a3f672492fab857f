/*
 * Sends a car booking as a POST to the carshop bookCar endpoint. The car and person ids, deposit,
 * name, phone and booking time go as parameters, and the response is handed to the caller's
 * callback.
 */
package com.belvavan.shipper.shipper.home.service.car.order;

import com.zhy.http.okhttp.callback.Callback;
import com.belvavan.shipper.shipper.constants.ApiUrl;
import com.belvavan.shipper.shipper.network.HttpUtils;
import com.belvavan.shipper.shipper.utils.StringUtils;

public class CarOrderModel implements CarOrderModelAble {
    @Override
    public void orderCar(String personid, String carid, String deposit, String name, String phone, String booktime, Callback callback) {
        // The endpoint path is appended to the shared REST base URL.
        String url = StringUtils.appand(ApiUrl.BASE_API_REST, "/carshop/shop/bookCar");
        HttpUtils.postJson()
                .url(url)
                .addParams("carid", carid)
                .addParams("personid", personid)
                .addParams("deposit", deposit)
                .addParams("name", name)
                .addParams("phone", phone)
                .addParams("booktime", booktime)
                .build()
                .execute(callback);
    }
}
