/*
 * Sends the matching screen's server requests, each built on ApiUrl.BASE_API_APP plus a /source
 * path. Each method adds its arguments as named params and hands the response to the caller's
 * callback, so parsing and threading are left to that callback. lookCars, lookResponseCars and
 * ensureOrder use getJson; the other three use postJson.
 */
package com.belvavan.shipper.shipper.home.goods.matching;

import com.zhy.http.okhttp.callback.Callback;
import com.belvavan.shipper.shipper.constants.ApiUrl;
import com.belvavan.shipper.shipper.network.HttpUtils;
import com.belvavan.shipper.shipper.utils.StringUtils;

public class MatchingModel implements MatchingModelAble{
    @Override
    public void lookCars(String shipperId, String cargoId, Callback callback) {
        String url = StringUtils.appand(ApiUrl.BASE_API_APP,"/source/queryLookCars");
        HttpUtils.getJson()
                .url(url)
                .addParams("shipperId",shipperId)
                .addParams("cargoId",cargoId)
                .build()
                .execute(callback);
    }

    @Override
    public void lookResponseCars(String shipperId, String goodsId, Callback callback) {
        String url = StringUtils.appand(ApiUrl.BASE_API_APP,"/source/lookResponseCar");
        HttpUtils.getJson()
                .url(url)
                .addParams("shipperId",shipperId)
                .addParams("goodsId",goodsId)
                .build()
                .execute(callback);
    }

    @Override
    public void queryMatchCars(String shipperId, String cargoId, Callback callback) {
        String url = StringUtils.appand(ApiUrl.BASE_API_APP,"/source/queryMatchCars");
        HttpUtils.postJson()
                .url(url)
                .addParams("shipperId",shipperId)
                .addParams("cargoId",cargoId)
                .build()
                .execute(callback);
    }

    @Override
    public void ensureOrder(String carid, String cargoid, String paytype, Callback callback) {
        String url = StringUtils.appand(ApiUrl.BASE_API_APP,"/source/ensureOrder");
        HttpUtils.getJson()
                .url(url)
                .addParams("carid",carid)
                .addParams("cargoid",cargoid)
                .addParams("paytype",paytype)
                .build()
                .execute(callback);
    }

    @Override
    public void updateCargoPayType(String shipperid, String cargoid, String carid, String money, String type, Callback callback) {
        String url = StringUtils.appand(ApiUrl.BASE_API_APP,"/source/updateCargoPayType");
        HttpUtils.postJson()
                .url(url)
                .addParams("shipperid",shipperid)
                .addParams("cargoid",cargoid)
                .addParams("carid",carid)
                .addParams("type",type)
                .addParams("money",money)
                .build()
                .execute(callback);
    }

    @Override
    public void orderCar(String carid, String cargoid, String searchCars, String money, Callback callback) {
        String url = StringUtils.appand(ApiUrl.BASE_API_APP,"/source/orderCar");
        HttpUtils.postJson()
                .url(url)
                .addParams("carid",carid)
                .addParams("cargoid",cargoid)
                .addParams("money",money)
                .addParams("searchCars",searchCars)
                .build()
                .execute(callback);
    }
}
