/*
 * Builds each car mall endpoint by appending a path to the base REST URL. It sends the request
 * through HttpUtils.getJson and passes the response to the caller's callback.
 */
package com.belvavan.shipper.shipper.home.service.car;

import com.zhy.http.okhttp.callback.Callback;
import com.belvavan.shipper.shipper.constants.ApiUrl;
import com.belvavan.shipper.shipper.network.HttpUtils;
import com.belvavan.shipper.shipper.utils.StringUtils;

public class CarMallModel implements CarMallModelAble {

    @Override
    public void getCarShopHomePage(Callback callback) {
        String url = StringUtils.appand(ApiUrl.BASE_API_REST, "/carshop/shop/homepagedata");
        // The response is handled only by the given callback, and nothing is returned or kept
        // here.
        HttpUtils.getJson().url(url).build().execute(callback);
    }

    @Override
    public void getImages(Callback callback) {
        String url = StringUtils.appand(ApiUrl.BASE_API_REST, "/carshop/shop/homepagelogo");
        HttpUtils.getJson().url(url).build().execute(callback);
    }

}
