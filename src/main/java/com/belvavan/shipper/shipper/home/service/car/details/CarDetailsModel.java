/*
 * Requests one car's details from the REST endpoint, sending the car id and person id as
 * parameters, and hands the response to the caller's callback; nothing is returned directly.
 */
package com.belvavan.shipper.shipper.home.service.car.details;

import com.zhy.http.okhttp.callback.Callback;
import com.belvavan.shipper.shipper.constants.ApiUrl;
import com.belvavan.shipper.shipper.network.HttpUtils;
import com.belvavan.shipper.shipper.utils.StringUtils;

public class CarDetailsModel  implements  CarDetailsModelAble{

    @Override
    public void getCarDetails(String personid, String carid, Callback callback) {
        String url=StringUtils.appand(ApiUrl.BASE_API_REST,"/carshop/shop/carDetailByCarId");
        HttpUtils.getJson().addParams("carid",carid).addParams("personid",personid).url(url).build().execute(callback);
    }

}
