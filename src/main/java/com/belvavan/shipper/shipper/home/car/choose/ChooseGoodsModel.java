/*
 * Sends the booking request for a chosen listing and passes payment-type updates on to
 * MatchingModel. Both calls are asynchronous, and results come back only through the given
 * callback.
 */
package com.belvavan.shipper.shipper.home.car.choose;

import com.zhy.http.okhttp.callback.Callback;
import com.belvavan.shipper.shipper.constants.ApiUrl;
import com.belvavan.shipper.shipper.home.goods.matching.MatchingModel;
import com.belvavan.shipper.shipper.network.HttpUtils;
import com.belvavan.shipper.shipper.utils.StringUtils;

public class ChooseGoodsModel implements ChooseGoodsModelAble {

    /**
     * 选择货源后调用
     *
     * @param carid
     * @param cargoid
     * @param searchCars
     * @param money
     * @param callback
     */
    @Override
    public void orderCar(String carid, String cargoid, String searchCars, String money, Callback callback) {
        // The activity passes its adrid extra as searchCars, and money is empty for listings
        // booked without a price.
        String url = StringUtils.appand(ApiUrl.BASE_API_APP, "/source/orderCar");

        HttpUtils
                .postJson()
                .url(url)
                .addParams("carid",carid)
                .addParams("cargoid",cargoid)
                .addParams("money", money)
                .addParams("searchCars",searchCars)
                .build()
                .execute(callback);

    }

    @Override
    public void updateCargoPayType(String shipperid, String cargoid, String carid, String money, String type, Callback callback) {
       // Builds a new MatchingModel on each call and forwards every argument unchanged.
       new MatchingModel().updateCargoPayType(shipperid, cargoid, carid, money, type, callback);
    }
}
