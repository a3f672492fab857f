/*
 * Sends the feedback text and the contact string as the params content and contactway to the
 * carshop feedback path under ApiUrl.BASE_API_REST, and delivers the reply to the callback that
 * FeedbackPresenter supplies.
 */
package com.belvavan.shipper.shipper.home.service.car.feedback;

import com.zhy.http.okhttp.callback.Callback;
import com.belvavan.shipper.shipper.constants.ApiUrl;
import com.belvavan.shipper.shipper.network.HttpUtils;
import com.belvavan.shipper.shipper.utils.StringUtils;

public class FeedbackModel implements FeedbackModelAble {
    @Override
    public void feedback(String content, String contactway, Callback callback) {
        String url = StringUtils.appand(ApiUrl.BASE_API_REST, "/carshop/shop/feedback");
             HttpUtils.postJson().url(url).addParams("content", content).addParams("contactway", contactway).build().execute(callback);
    }
}
