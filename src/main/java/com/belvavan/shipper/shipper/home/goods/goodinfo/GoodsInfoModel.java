/*
 * Fetches the packing-type list by posting, with no parameters, to "/source/packings" under
 * ApiUrl.BASE_API_APP through HttpUtils.postJson(). The response goes to the caller's callback,
 * which GoodsInfoActivity reads as a CarNeedEntity.
 */
package com.belvavan.shipper.shipper.home.goods.goodinfo;

import com.zhy.http.okhttp.callback.Callback;
import com.belvavan.shipper.shipper.constants.ApiUrl;
import com.belvavan.shipper.shipper.network.HttpUtils;
import com.belvavan.shipper.shipper.utils.StringUtils;

public class GoodsInfoModel {
    public void getGoodsType(Callback callback){
        String url = StringUtils.appand(ApiUrl.BASE_API_APP, "/source/packings");
        HttpUtils.postJson()
                .url(url)
                .build()
                .execute(callback);
    }
}
