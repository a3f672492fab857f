/*
 * Builds the order-related HTTP requests. Each method joins ApiUrl.BASE_API_APP with a fixed path,
 * adds its arguments as named parameters and runs the request, handing the response to the
 * caller's callback. Most calls use HttpUtils.getJson, while cancelOrder and startLoad use
 * postJson. Only the list request is tagged, with its status type, which BaseOrderFragment uses to
 * cancel it.
 */
package com.belvavan.shipper.shipper.home.order;

import com.zhy.http.okhttp.callback.Callback;
import com.belvavan.shipper.shipper.constants.ApiUrl;
import com.belvavan.shipper.shipper.network.HttpUtils;
import com.belvavan.shipper.shipper.utils.StringUtils;

public class OrderModel implements OrderModelAble {
    @Override
    public void getOrderListByStatus(String personid, String type, int pageCount, int pageNo, Callback callback) {
        String url = StringUtils.appand(ApiUrl.BASE_API_APP, "/source/queryOrderData");
        // Numbers are sent as strings; for example, pageCount 10 and pageNo 2 go out as "10" and
        // "2".
        HttpUtils.getJson()
                .url(url)
                .tag(type)
                .addParams("personid", personid)
                .addParams("type", type)
                .addParams("pageCount", String.valueOf(pageCount))
                .addParams("pageNo", String.valueOf(pageNo))
                .build()
                .execute(callback);
    }

    @Override
    public void getOrderDetails(String orderId, Callback callback) {
        String url = StringUtils.appand(ApiUrl.BASE_API_APP, "/source/queryOrderDetailById");
        HttpUtils.getJson()
                .url(url)
                .addParams("orderid", orderId)
                .build()
                .execute(callback);
    }

    @Override
    public void cancelOrder(String personId, String sourceId,String orderId,String reason, String remarks, Callback callback) {
        String url = StringUtils.appand(ApiUrl.BASE_API_APP, "/source/addCancleOrder");
        HttpUtils.postJson()
                .url(url)
                .addParams("personid", personId)
                .addParams("cargoid", sourceId)
                .addParams("orderid", orderId)
                .addParams("content", reason)
                .addParams("remark", remarks)
                .build()
                .execute(callback);
    }

    @Override
    public void agreeCancelOrder(String orderId, String agree, String user, Callback callback) {
        String url = StringUtils.appand(ApiUrl.BASE_API_APP, "/source/agreeCancleOrder");
        HttpUtils.getJson()
                .url(url)
                .addParams("orderid", orderId)
                .addParams("type", agree)
                .addParams("content", user)
                .build()
                .execute(callback);
    }

    @Override
    public void startLoad(String personId, String orderId, String carLenth, Callback callback) {
        String url = StringUtils.appand(ApiUrl.BASE_API_APP, "/source/loadingCargo");
        HttpUtils.postJson()
                .url(url)
                .addParams("orderid", orderId)
                .addParams("shipperid", personId)
                .addParams("type", carLenth)
                .build()
                .execute(callback);
    }

    @Override
    public void getOrderStatusCount(String personId, Callback callback) {
        String url = StringUtils.appand(ApiUrl.BASE_API_APP, "/source/orderStatusCount");
        HttpUtils.getJson()
                .url(url)
                .addParams("personid", personId)
                .build()
                .execute(callback);
    }

    @Override
    public void getCancelOrderDetails(String orderId, Callback callback) {
        String url = StringUtils.appand(ApiUrl.BASE_API_APP, "/source/queryCancleDetailById");
        HttpUtils.getJson()
                .url(url)
                .addParams("orderid", orderId)
                .build()
                .execute(callback);
    }

    @Override
    public void getCancelOrderReasons(Callback callback) {
        String url = StringUtils.appand(ApiUrl.BASE_API_APP, "/source/queryCancleReasons");
        HttpUtils.getJson()
                .url(url)
                .build()
                .execute(callback);
    }

    @Override
    public void qureyCargoElecReport(String orderId, Callback callback) {
        String url = StringUtils.appand(ApiUrl.BASE_API_APP, "/source/queryCargoElecReport");
        HttpUtils.getJson()
                .url(url)
                .addParams("orderid", orderId)
                .build()
                .execute(callback);
    }

}
