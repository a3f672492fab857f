/*
 * Fetches a car's parameters with a GET to the carshop carParamByCarId endpoint, passing carid and
 * handing the response to the callback.
 */
package com.belvavan.shipper.shipper.home.service.car.parameter;

import com.zhy.http.okhttp.callback.Callback;
import com.belvavan.shipper.shipper.constants.ApiUrl;
import com.belvavan.shipper.shipper.network.HttpUtils;
import com.belvavan.shipper.shipper.utils.StringUtils;

public class ParameterModel implements ParameterModelAble {
    @Override
    public void getParameterDetails(String carid, Callback callback) {
        String url = StringUtils.appand(ApiUrl.BASE_API_REST,"/carshop/shop/carParamByCarId");
        HttpUtils.getJson()
                .url(url)
                .addParams("carid",carid)
                .build()
                .execute(callback);
    }
}
