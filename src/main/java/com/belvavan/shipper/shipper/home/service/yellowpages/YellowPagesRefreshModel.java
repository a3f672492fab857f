/*
 * Posts a JSON request to the yellowpages updateOperation endpoint with the given id as
 * "personid", and hands the response to the caller's callback for YellowPagesRefreshPresenter.
 */
package com.belvavan.shipper.shipper.home.service.yellowpages;

import com.zhy.http.okhttp.callback.Callback;
import com.belvavan.shipper.shipper.constants.ApiUrl;
import com.belvavan.shipper.shipper.network.HttpUtils;
import com.belvavan.shipper.shipper.utils.StringUtils;

public class YellowPagesRefreshModel implements YellowPagesRefreshModelAble {
    @Override
    public void getId(String cardid, Callback callback) {
        String url = StringUtils.appand(ApiUrl.BASE_API_APP, "/yellowpages/updateOperation");
        HttpUtils.postJson().addParams("personid", cardid).url(url).build().execute(callback);
    }
}
