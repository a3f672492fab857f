/*
 * Builds the two car-list requests against ApiUrl.BASE_API_REST with HttpUtils.getJson and hands
 * each response to the caller's callback.
 */
package com.belvavan.shipper.shipper.home.service.car.list;

import com.zhy.http.okhttp.callback.Callback;
import com.belvavan.shipper.shipper.base.MainModel;
import com.belvavan.shipper.shipper.constants.ApiUrl;
import com.belvavan.shipper.shipper.network.HttpUtils;
import com.belvavan.shipper.shipper.utils.StringUtils;

public class CarListModel extends MainModel implements CarListModelAble {
    @Override
    public void getCarFilterData(Callback callback) {
        String url = StringUtils.appand(ApiUrl.BASE_API_REST, "/carshop/shop/CarConditionData");
        HttpUtils.getJson().url(url).build().execute(callback);
    }

    @Override
    public void getCarList(String pageCount, String pageNo, String priceId, String cartype, String cardrive, Callback callback) {
        String url = StringUtils.appand(ApiUrl.BASE_API_REST, "/carshop/shop/getCarCondition");
        HttpUtils.getJson().addParams("pageCount", pageCount).addParams("pageNo", pageNo).addParams("priceId", priceId).addParams("cartype", cartype).addParams("cardrive", cardrive).url(url).build().execute(callback);
    }
}
