package com.belvavan.shipper.model.remote;

import android.content.Context;
import android.os.Handler;

/**
 * Sends only the user and order ids. The amount is not an argument.
 */
public interface MyOrderPayModelAble {


    /**
     *现金支付
     * @param userId
     * @param orderId
     * @param handler
     * @param context
     */
    void postOrderMoney(final Context context, String userId, String orderId, Handler handler);
}
