/*
 * Fetches the yellow-pages tag list with a GET request to the tags endpoint under the app API
 * base, and hands the response to the caller's callback. The request carries no parameters, so any
 * choice by feature happens outside this model.
 */
package com.belvavan.shipper.shipper.home.service.yellowpages;

import com.zhy.http.okhttp.callback.Callback;
import com.belvavan.shipper.shipper.base.MainModel;
import com.belvavan.shipper.shipper.constants.ApiUrl;
import com.belvavan.shipper.shipper.network.HttpUtils;
import com.belvavan.shipper.shipper.utils.StringUtils;

public class YellowPagesdetailsActivityModel extends MainModel implements YellowPagesdetailsActivityModelAble {

    @Override
    public void getTags(Callback callback) {
        String url = StringUtils.appand(ApiUrl.BASE_API_APP, "/yellowpages/yellowpages/tags");
        HttpUtils.getJson()
                .url(url)
                .build()
                .execute(callback);
    }
}
