/*
 * Requests the policy list from the app API's queryPolicy endpoint, sending the member, date
 * range, insured, page size and page number as request parameters and handing the response to the
 * caller's callback.
 */
package com.belvavan.shipper.shipper.home.service.guarantee.mypolicy;

import com.zhy.http.okhttp.callback.Callback;
import com.belvavan.shipper.shipper.constants.ApiUrl;
import com.belvavan.shipper.shipper.network.HttpUtils;
import com.belvavan.shipper.shipper.utils.StringUtils;

public class MyPolicyModel implements MyPolicyModelAble {
    @Override
    public void getInfo(String memberId, String betweenDate, String endDate, String insured,
                        String pageCount, String pageNo, Callback callback) {
        String url = StringUtils.appand(ApiUrl.BASE_API_APP,"/common/insurance/queryPolicy");
        // Each value is added exactly as passed; execute with a callback delivers the response
        // later, so getInfo returns before any result exists.
        HttpUtils.getJson()
                .addParams("memberId",memberId)
                .addParams("betweenDate",betweenDate)
                .addParams("endDate",endDate)
                .addParams("insured",insured)
                .addParams("pageCount",pageCount)
                .addParams("pageNo",pageNo)
                .url(url)
                .build()
                .execute(callback);

    }
}
