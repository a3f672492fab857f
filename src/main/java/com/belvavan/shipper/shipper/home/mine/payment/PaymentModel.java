/*
 * Sends the network requests for the payment screens. Each implemented method builds a request
 * with HttpUtils.getJson() to a path under ApiUrl.BASE_API_APP, adds string parameters and hands
 * the response to the caller's Callback. The class keeps no state, so one instance can serve every
 * request.
 */
package com.belvavan.shipper.shipper.home.mine.payment;

import com.zhy.http.okhttp.callback.Callback;
import com.belvavan.shipper.shipper.constants.ApiUrl;
import com.belvavan.shipper.shipper.network.HttpUtils;

public class PaymentModel implements PaymentModelAble {
    @Override
    public void getPayList(String personnalId, Callback callback) {
        HttpUtils.getJson().url(ApiUrl.BASE_API_APP+"/mine/hzmine/repaymentList")
                .addParams("personnalId",personnalId)
                .build()
                .execute(callback);
    }

    @Override
    public void getPayMentWallet(String shipperid, Callback callback) {
        HttpUtils.getJson().url(ApiUrl.BASE_API_APP+"/payfreight/hzpayFreightWallet")
                .addParams("shipperid",shipperid)
                .build()
                .execute(callback);
    }

    @Override
    public void hzpayFreightBills(String shipperid, int pageNo, int pageCount, Callback callback) {
        // addParams takes strings, so the numbers are converted; the presenter sends pageNo
        // starting at 1 and pageCount 10.
        HttpUtils.getJson().url(ApiUrl.BASE_API_APP+"/payfreight/hzpayFreightBills")
                .addParams("shipperid",shipperid)
                .addParams("pageNo",String.valueOf(pageNo))
                .addParams("pageCount",String.valueOf(pageCount))
                .build()
                .execute(callback);
    }

    @Override
    public void updateHzpayFreightRepayment(String shipperid, String orderid, Callback callback) {

    }
}
