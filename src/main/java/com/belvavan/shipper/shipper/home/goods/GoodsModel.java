/*
 * Sends a POST for one page of the goods list to /source/cargoList, with shipper id, pageCount,
 * page number, type and car id as form parameters. All values are strings passed through
 * unchanged, and the caller's callback receives the response.
 */
package com.belvavan.shipper.shipper.home.goods;

import com.zhy.http.okhttp.callback.Callback;
import com.belvavan.shipper.shipper.constants.ApiUrl;
import com.belvavan.shipper.shipper.network.HttpUtils;
import com.belvavan.shipper.shipper.utils.StringUtils;

public class GoodsModel implements GoodsModelAble{
    @Override
    public void getGoodsList(String shipperId, String pageCount, String pageNo, String type, String carid, Callback callback) {
        String url = StringUtils.appand(ApiUrl.BASE_API_APP, "/source/cargoList");
        // The parameter names are the keys the server reads, so they must match exactly.
        HttpUtils.postJson().url(url).addParams("shipperId", shipperId).addParams("pageCount", pageCount)
                .addParams("pageNo", pageNo).addParams("type", type).addParams("carid", carid)
                .build()
                .execute(callback);
    }
}
