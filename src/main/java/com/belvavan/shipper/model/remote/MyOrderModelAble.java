package com.belvavan.shipper.model.remote;

import android.content.Context;
import android.os.Handler;

/**
 * pageNum comes before userId here, the reverse of BillDetailModelAble. billState comes last,
 * after the Handler.
 */
public interface MyOrderModelAble {

    /**
     * 未支付订单的数据请求
     * @param pageNum
     * @param userId
     * @param type
     * @param total
     * @param handler
     * @param context
     */
    void getBillDetail(final Context context,
                       String pageNum,
                       String userId,
                       String type,
                       String total, Handler handler, String billState);
}
