/*
 * Fetches the vehicle-type and vehicle-length option lists. Each uses a parameterless POST to its
 * own path under ApiUrl.BASE_API_APP and hands the response to the caller's Callback.
 */
package com.belvavan.shipper.shipper.home.goods.carneed;

import android.text.TextUtils;

import com.zhy.http.okhttp.callback.Callback;
import com.belvavan.shipper.shipper.constants.ApiUrl;
import com.belvavan.shipper.shipper.network.HttpUtils;
import com.belvavan.shipper.shipper.utils.StringUtils;

public class CarNeedModel {

    /**
     * Static caches shared by every instance. When one is non-empty, the matching getter passes
     * the stored string straight to callback.onResponse with id 0 and sends no request.
     */
    public static String car_type = "";
    public static String car_length = "";

    public void getCarType(Callback callback) {
        // An empty or null cache falls through to the network call.
        if (!TextUtils.isEmpty(car_type)) {
            callback.onResponse(car_type, 0);
        } else {
            String url = StringUtils.appand(ApiUrl.BASE_API_APP, "/source/carTypes");
            HttpUtils.postJson().url(url)
                    .build()
                    .execute(callback);
        }

    }

    public void getCarLength(Callback callback) {
        if (!TextUtils.isEmpty(car_length)) {
            callback.onResponse(car_length, 0);
        } else {
            String url = StringUtils.appand(ApiUrl.BASE_API_APP, "/source/carLengths");
            HttpUtils.postJson().url(url)
                    .build()
                    .execute(callback);
        }
    }
}
