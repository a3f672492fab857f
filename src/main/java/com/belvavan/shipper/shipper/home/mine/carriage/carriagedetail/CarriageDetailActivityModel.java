/*
 * Fetches one payment-detail record: it joins the base API address and the path, sends userid,
 * orderid and bidding as parameters, and hands the response to the given callback.
 */
package com.belvavan.shipper.shipper.home.mine.carriage.carriagedetail;

import com.zhy.http.okhttp.callback.Callback;
import com.belvavan.shipper.shipper.constants.ApiUrl;
import com.belvavan.shipper.shipper.network.HttpUtils;
import com.belvavan.shipper.shipper.utils.StringUtils;

/**
 * 运费详情的model
 */

public class CarriageDetailActivityModel implements CarriageDetailActivityModelAble {
    @Override
    public void getCarriageDetail(String userid,String orderid,String bidding, Callback callback) {
        String url = StringUtils.appand(ApiUrl.BASE_API_APP, "/mine/hzmine/paymentDetail ");
        HttpUtils.getJson()
                .url(url)
                .addParams("userid", userid)
                .addParams("orderid", orderid)
                .addParams("bidding", bidding)
                .build()
                .execute(callback);
    }
}
