/*
 * Sends the two yellow-pages queries through the shared HttpUtils JSON request builder and gives
 * each reply to the caller's callback. getId sends the paged list query with the person and route
 * filters, and getState looks up one entry by personid.
 */
package com.belvavan.shipper.shipper.home.service.yellowpages;

import com.zhy.http.okhttp.callback.Callback;
import com.belvavan.shipper.shipper.base.MainModel;
import com.belvavan.shipper.shipper.constants.ApiUrl;
import com.belvavan.shipper.shipper.network.HttpUtils;
import com.belvavan.shipper.shipper.utils.StringUtils;

public class YellowPagesModel extends MainModel implements YellowPagesModelAble {

    @Override
    public void getId(String pageCount, String pageNo, String personalType, String personid, String originCode, String destinationCode, String goodsType, Callback callback) {
        String url = StringUtils.appand(ApiUrl.BASE_API_APP, "/yellowpages/queryYellowpages");
        // Every filter, including the page size and page number, goes as a string parameter;
        // execute gives the reply to the callback instead of returning it.
        HttpUtils.getJson()
                .addParams("personalType",personalType)
                .addParams("personid",personid)
                .addParams("originCode",originCode)
                .addParams("destinationCode",destinationCode)
                .addParams("goodsType",goodsType)
                .addParams("pageCount",pageCount)
                .addParams("pageNo",pageNo)
                .url(url)
                .build()
                .execute(callback);
    }

    @Override
    public void getState(String personid, Callback callback) {
        String url = StringUtils.appand(ApiUrl.BASE_API_APP,"/yellowpages/queryByIdYellowpages");
        HttpUtils.getJson()
                .addParams("personid",personid)
                .url(url)
                .build()
                .execute(callback);
    }
}
