/*
 * Declares the single request the payment-detail model makes, by user, order and bidding values,
 * with the result delivered to a callback.
 */
package com.belvavan.shipper.shipper.home.mine.carriage.carriagedetail;

import com.zhy.http.okhttp.callback.Callback;
import com.belvavan.shipper.shipper.base.MainModelAble;

/**
 * 运费详情的modelable
 */

public interface CarriageDetailActivityModelAble extends MainModelAble {
    void getCarriageDetail( String userid, String orderid,String bidding, Callback callback);
}
