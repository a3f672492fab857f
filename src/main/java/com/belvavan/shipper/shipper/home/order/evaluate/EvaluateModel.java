/*
 * Wraps three evaluation requests: one POST that submits an evaluation, and two GETs that fetch
 * the selectable tags or an existing evaluation. Each method joins ApiUrl.BASE_API_APP with its
 * path, adds its arguments as named parameters and runs the request with the caller's callback.
 * Results reach the caller only through that callback; nothing is cached or checked here.
 */
package com.belvavan.shipper.shipper.home.order.evaluate;

import com.zhy.http.okhttp.callback.Callback;
import com.belvavan.shipper.shipper.constants.ApiUrl;
import com.belvavan.shipper.shipper.network.HttpUtils;
import com.belvavan.shipper.shipper.utils.StringUtils;

/**
 * 描    述：评价
 */

public class EvaluateModel {
    /**
     * Every value is sent as a string, so callers convert the grade and the anonymous flag, for
     * example 4.0 becomes "4.0".
     */
    public void evaluate(String personid, String orderid, String score, String anonymous, String points, String content, Callback callback) {
        // The base URL and path are joined into the endpoint for submitting the evaluation.
        String url = StringUtils.appand(ApiUrl.BASE_API_APP, "/source/shipperAssess");
        HttpUtils.postJson().url(url).addParams("personid", personid).addParams("orderid", orderid).addParams("anonymous", anonymous).addParams("score", score).addParams("points", points).addParams("content", content).build().execute(callback);
    }

    /**
     * The type and order id select which tags and avatar the server returns.
     */
    public void getEvaluateTags(String type, String orderid, Callback callback) {
        String url = StringUtils.appand(ApiUrl.BASE_API_APP, "/message/messages/assessData");
        HttpUtils.getJson().url(url).addParams("type", type).addParams("orderid", orderid).build().execute(callback);
    }

    /**
     * The person id and order id identify the evaluation to fetch.
     */
    public void getEvaluateDetails(String personid, String orderid, Callback callback) {
        String url = StringUtils.appand(ApiUrl.BASE_API_APP, "/source/queryOrderAssess");
        HttpUtils.getJson().url(url).addParams("personid", personid).addParams("orderid", orderid).build().execute(callback);
    }

}
