/*
 * Data-access contract used by PaymentPresenter; each method reports its result asynchronously
 * through the supplied Callback instead of returning a value.
 */
package com.belvavan.shipper.shipper.home.mine.payment;

import com.zhy.http.okhttp.callback.Callback;
import com.belvavan.shipper.shipper.base.MainModelAble;

public interface PaymentModelAble extends MainModelAble {
    void getPayList(String personnalId,Callback callback);

    void getPayMentWallet(String shipperid,Callback callback);
    /**
     * pageNo counts from 1, as the presenter uses it, and pageCount is the number of rows per
     * page.
     */
    void hzpayFreightBills(String shipperid,int pageNo,int pageCount,Callback callback);
    void updateHzpayFreightRepayment(String shipperid,String orderid,Callback callback);

}
