/*
 * Requests a car's location from the app API. It appends the getLocation path to the base URL and
 * sends the member id, member type and car number as parameters. The response goes to the caller's
 * callback.
 */
package com.belvavan.shipper.shipper.home.order.map;

import com.zhy.http.okhttp.callback.Callback;
import com.belvavan.shipper.shipper.constants.ApiUrl;
import com.belvavan.shipper.shipper.network.HttpUtils;
import com.belvavan.shipper.shipper.utils.StringUtils;

public class MapModel implements MapModelAble {
    @Override
    public void getCarLocation(String member_id, String member_type, String carNum, Callback callback) {
        String url = StringUtils.appand(ApiUrl.BASE_API_APP, "/message/messages/getLocation");
        HttpUtils.getJson()
                .url(url)
                .addParams("member_id",member_id)
                .addParams("member_type",member_type)
                .addParams("carNum",carNum)
                .build()
                .execute(callback);
    }
}
