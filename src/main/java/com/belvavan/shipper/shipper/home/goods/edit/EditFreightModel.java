/*
 * Builds the two freight-update requests. Each one posts cargoid and freight to a path appended to
 * ApiUrl.BASE_API_APP through HttpUtils.postJson(), and hands the response to the caller's
 * callback. The two differ only in the endpoint path.
 */
package com.belvavan.shipper.shipper.home.goods.edit;

import com.zhy.http.okhttp.callback.Callback;
import com.belvavan.shipper.shipper.constants.ApiUrl;
import com.belvavan.shipper.shipper.network.HttpUtils;
import com.belvavan.shipper.shipper.utils.StringUtils;

public class EditFreightModel {
    /**
     * freight is passed on as the caller's raw string; no parsing or validation happens here.
     */
    public void updateFreight(String cargoid, String freight, Callback callback){
        String url = StringUtils.appand(ApiUrl.BASE_API_APP, "/source/updatefreight");
        HttpUtils.postJson()
                .addParams("cargoid", cargoid)
                .addParams("freight", freight)
                .url(url)
                .build()
                .execute(callback);
    }

    /**
     * 修改运费，并将运单变更为线上支付方式
     */
    public void updateFreightAndPayType(String cargoid, String freight, Callback callback){
        // EditFreightActivity calls this only from the confirmation dialog, after the plain update
        // reported one of the four listed statuses.
        String url = StringUtils.appand(ApiUrl.BASE_API_APP, "/source/updateCargoToSxpay");
        HttpUtils.postJson()
                .addParams("cargoid", cargoid)
                .addParams("freight", freight)
                .url(url)
                .build()
                .execute(callback);
    }
}
