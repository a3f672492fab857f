/*
 * Contract for the order network calls used by the order screens; OrderModel sends each as one
 * HTTP request and reports through the given Callback.
 */
package com.belvavan.shipper.shipper.home.order;

import com.zhy.http.okhttp.callback.Callback;

public interface OrderModelAble {
    /**
     * In the callers shown, pageNo starts at 1, with pageCount orders per page.
     */
    void getOrderListByStatus(String personId, String type, int pageCount, int pageNo, Callback callback);

    void getOrderDetails(String orderId, Callback callback);

    void cancelOrder(String personId, String sourceId, String orderId,String reason,String remarks, Callback callback);

    void agreeCancelOrder(String orderId, String agree,String user, Callback callback);

    void startLoad(String personId, String orderId, String carLenth, Callback callback);

    void getOrderStatusCount(String personId, Callback callback);

    void getCancelOrderDetails(String orderId, Callback callback);

    void getCancelOrderReasons(Callback callback);

    void qureyCargoElecReport(String orderId, Callback elecCallback);
}
