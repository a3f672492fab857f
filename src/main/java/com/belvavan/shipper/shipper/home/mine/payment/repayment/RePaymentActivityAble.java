/*
 * This is the view contract that RePaymentPresenter drives: it exposes the list widget, receives
 * totals, switches between list and empty view, and opens payment for a tapped order.
 */
package com.belvavan.shipper.shipper.home.mine.payment.repayment;

import com.belvavan.shipper.shipper.base.MainViewAble;
import com.belvavan.shipper.shipper.entity.RePayListEntity;
import com.belvavan.shipper.shipper.view.XRecyclerView;

public interface RePaymentActivityAble extends MainViewAble{
    XRecyclerView getRePaymentListXRV();
    void setdata(RePayListEntity result);
    void noMessage();
    void yesMessage();
    void gotoRePay(RePayListEntity.ResultBean.OrdersBean bean);
}
