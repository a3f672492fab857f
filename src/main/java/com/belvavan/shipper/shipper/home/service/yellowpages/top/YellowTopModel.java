/*
 * Sends a top-placement request to the topyellowpages path. It passes person, personal type,
 * money, days, payment type and state, and the callback receives the response.
 */
package com.belvavan.shipper.shipper.home.service.yellowpages.top;

import android.content.Context;

import com.zhy.http.okhttp.callback.Callback;
import com.belvavan.shipper.shipper.constants.ApiUrl;
import com.belvavan.shipper.shipper.network.HttpUtils;
import com.belvavan.shipper.shipper.utils.StringUtils;

public class YellowTopModel implements YellowTopModelAble {
    @Override
    public void toTop(Context context, String personid, String personalType, String money, String days, String paymentType, String state, Callback callback) {
        String url = StringUtils.appand(ApiUrl.BASE_API_APP, "/yellowpages/topyellowpages");
        // Every value is sent as a string parameter, so callers turn numbers such as money into
        // text before calling.
        HttpUtils.postJson().addParams("personid", personid).
                addParams("personalType", personalType).
                addParams("money", money).
                addParams("days", days).
                addParams("paymentType", paymentType).
                addParams("state", state).url(url).build().execute(callback);
    }
}
