/*
 * Requests one page of a shipper's repayment orders from the repayment query endpoint, sending
 * shipperid, pageNo and pageCount as strings, and hands the response to callback.
 */
package com.belvavan.shipper.shipper.home.mine.payment.repayment;

import com.zhy.http.okhttp.callback.Callback;
import com.belvavan.shipper.shipper.constants.ApiUrl;
import com.belvavan.shipper.shipper.network.HttpUtils;

public class RePaymentModel implements RePaymentModelAble {
    @Override
    public void queryHzpayFreightRepayment(String shipperid,int pageNum,int pageCount,Callback callback) {
        HttpUtils.getJson().url(ApiUrl.BASE_API_APP + "/payfreight/queryHzpayFreightRepayment")
                .addParams("shipperid",shipperid)
                .addParams("pageNo",String.valueOf(pageNum))
                .addParams("pageCount",String.valueOf(pageCount))
                .build().execute(callback);
    }
}
