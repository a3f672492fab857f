/*
 * Asks the server how many top placements exist. It sends personid and state to the queryTopCount
 * path and hands the response to the given callback.
 */
package com.belvavan.shipper.shipper.home.service.yellowpages.top;

import android.content.Context;

import com.zhy.http.okhttp.callback.Callback;
import com.belvavan.shipper.shipper.constants.ApiUrl;
import com.belvavan.shipper.shipper.network.HttpUtils;
import com.belvavan.shipper.shipper.utils.StringUtils;

public class YellowTopCountModel implements YellowTopCountModelAble {
    @Override
    public void toTopCount(Context context, String personid, String state, Callback callback) {
        // The full URL is ApiUrl.BASE_API_APP with the fixed endpoint path appended.
        String url = StringUtils.appand(ApiUrl.BASE_API_APP, "/yellowpages/queryTopCount");
        HttpUtils.getJson().addParams("personid", personid).addParams("state", state).url(url).build().execute(callback);
    }
}
