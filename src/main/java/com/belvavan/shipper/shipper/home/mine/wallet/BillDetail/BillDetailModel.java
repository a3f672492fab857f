/*
 * Requests one page of bill records from the billinfos endpoint with user id, type, page number
 * and page size, and passes the response to the given callback.
 */
package com.belvavan.shipper.shipper.home.mine.wallet.BillDetail;

import com.zhy.http.okhttp.callback.Callback;
import com.belvavan.shipper.shipper.constants.ApiUrl;
import com.belvavan.shipper.shipper.network.HttpUtils;

public class BillDetailModel implements BillDetailModelAble {
    @Override
    public void getBillDetail(String personalid, String paytype,int pageNo,int pageSize, Callback callback) {
        // The pageSize argument is sent under the parameter name "pageCount", and both numbers are
        // sent as decimal strings.
        HttpUtils.getJson()
                .url(ApiUrl.BASE_API_APP+"/mine/hzmine/billinfos")
                .addParams("personalid",personalid)
                .addParams("type",paytype)
                .addParams("pageNo",String.valueOf(pageNo))
                .addParams("pageCount",String.valueOf(pageSize))
                .build()
                .execute(callback);
    }
}
