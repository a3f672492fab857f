package com.belvavan.shipper.model.remote;

import android.content.Context;
import android.os.Handler;

/**
 * userId comes before billId. Both are Strings, so swapping them still compiles.
 */
public interface AdvancePaymentModelAble {
    /**
     * @param context
     * @param userId
     * @param billId  订单ID
     * @param handler
     */

    void getPayment(final Context context, String userId, String billId, Handler handler);
}
