/*
 * Builds the carousel query address by joining the app API base with a fixed path. It then sends
 * the request through the shared JSON request builder, and response handling is left to the
 * caller's callback.
 */
package com.belvavan.shipper.shipper.home.service.guarantee;

import com.zhy.http.okhttp.callback.Callback;
import com.belvavan.shipper.shipper.constants.ApiUrl;
import com.belvavan.shipper.shipper.network.HttpUtils;
import com.belvavan.shipper.shipper.utils.StringUtils;

public class CarouselModel implements CarouselModelAble {
    @Override
    public void getID(Callback callback) {
        String url = StringUtils.appand(ApiUrl.BASE_API_APP, "/common/insurance/queryCarousel");
        HttpUtils.getJson()
                .url(url).build()
                .execute(callback);
    }
}
