package com.belvavan.shipper.model.remote;

import android.content.Context;
import android.os.Handler;

/**
 * The order is userId then pageNum. MyOrderModelAble takes pageNum first, and all of them are
 * Strings.
 */
public interface BillDetailModelAble {

    /**
     * 失效或成功的订单
     * @param context
     * @param userId
     * @param pageNum
     * @param type
     * @param handler
     *
     */
    void getBillDetail(final Context context,
                       String userId,
                       String pageNum,
                       String type, Handler handler);
}
