/*
 * Requests the insurance carousel with a GET to the queryCarousel endpoint and passes the response
 * to the caller's callback.
 */
package com.belvavan.shipper.view.serverfuncation.guarantee.insurednew;

import com.belvavan.shipper.constants.ApiUrl;
import com.belvavan.shipper.utils.HttpUtils;

import java.util.HashMap;
import java.util.Map;

import org.xutils.common.Callback;

public class CarouselModel implements CarouselModelAble {

    @Override
    public void getID(Callback.CommonCallback commonCallback) {
        String Url= ApiUrl.BASE_API_URL_PUBLIC_V1+"/insurance/queryCarousel";
        // No query parameters are needed, but HttpUtils.sendGet takes a map, so an empty one is
        // passed.
        Map<String,String> map= new HashMap<>();
        HttpUtils.sendGet(Url,map,commonCallback);
    }
}
