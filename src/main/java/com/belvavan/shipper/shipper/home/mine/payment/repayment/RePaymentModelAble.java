/*
 * Model contract for fetching one page of repayment orders, with the result delivered to a
 * callback.
 */
package com.belvavan.shipper.shipper.home.mine.payment.repayment;

import com.zhy.http.okhttp.callback.Callback;
import com.belvavan.shipper.shipper.base.MainModelAble;

public interface RePaymentModelAble extends MainModelAble {
    void queryHzpayFreightRepayment(String shipperid,int pageNum,int pageCount,Callback callback);
}
