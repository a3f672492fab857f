/*
 * Sends the same product query as CheModel, adding type and code as parameters to the fixed
 * product path on the app API base. The reply goes untouched to HuoPresenter's callback.
 */
package com.belvavan.shipper.shipper.home.service.guarantee;

import com.zhy.http.okhttp.callback.Callback;
import com.belvavan.shipper.shipper.constants.ApiUrl;
import com.belvavan.shipper.shipper.network.HttpUtils;
import com.belvavan.shipper.shipper.utils.StringUtils;

public class HuoModel implements GuaranteeModelAble {
    @Override
    public void sendGuaranteeWeb(String type, String code, Callback callback) {

        String url = StringUtils.appand(ApiUrl.BASE_API_APP, "/common/insurance/queryProduct");

        HttpUtils.getJson()
                .addParams("type", type)
                .addParams("code", code)
                .url(url)
                .build()
                .execute(callback);

    }
}
