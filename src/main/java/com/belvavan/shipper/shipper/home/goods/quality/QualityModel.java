/*
 * Requests the goods type list by posting JSON to the source/types path under the app API base,
 * passing the caller's callback straight to the request.
 */
package com.belvavan.shipper.shipper.home.goods.quality;

import com.zhy.http.okhttp.callback.Callback;
import com.belvavan.shipper.shipper.constants.ApiUrl;
import com.belvavan.shipper.shipper.network.HttpUtils;
import com.belvavan.shipper.shipper.utils.StringUtils;

public class QualityModel {

    public void getGoodsTypes(Callback callback) {
        String url = StringUtils.appand(ApiUrl.BASE_API_APP, "/source/types");
        HttpUtils.postJson().url(url).build().execute(callback);
    }
}
