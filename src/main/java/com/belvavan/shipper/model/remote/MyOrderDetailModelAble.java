package com.belvavan.shipper.model.remote;

import android.content.Context;
import android.os.Handler;

/**
 * getMyOrderDetail takes no userId. getPayMent adds arrears and unEarnest after orderId, and since
 * all are Strings a swap still compiles.
 */
public interface MyOrderDetailModelAble {


    /**
     * 获取订单详情
     * @param billID
     * @param handler
     */
    void getMyOrderDetail(final Context context, String billID, Handler handler);

    /**
     * 订单管理获取现金付款
     *
     * @param context
     * @param userId
     * @param orderId
     * @param handler
     */
    void getPayM(final Context context, String userId, String orderId, Handler handler);

    /**
     * 订单管理中的支付货款
     * @param userId
     * @param orderId
     * @param arrears
     * @param unEarnest
     * @param handler
     */
    void getPayMent(final Context context, String userId, String orderId, String arrears, String unEarnest, Handler handler);
}
