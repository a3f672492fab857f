/*
 * View contract driven by PaymentPresenter: wallet data arrives in setdata, bill pages go into the
 * list from getPayList, and yesMessage and noMessage switch between that list and an empty state.
 */
package com.belvavan.shipper.shipper.home.mine.payment;

import com.belvavan.shipper.shipper.base.MainViewAble;
import com.belvavan.shipper.shipper.entity.PayMentWalletEntity;
import com.belvavan.shipper.shipper.view.XRecyclerView;

public interface PaymentActivityAble extends MainViewAble {

    void setdata(PayMentWalletEntity payMentWalletEntity);
    /**
     * The presenter calls methods on this result for bill loading, so an implementation used for
     * bills must return a real list.
     */
    XRecyclerView getPayList();
    void gotopaymentDetail();
    void gotorepayment();

    void yesMessage();
    void noMessage();



}
