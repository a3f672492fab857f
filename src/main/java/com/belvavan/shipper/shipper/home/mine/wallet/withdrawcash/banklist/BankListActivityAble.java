package com.belvavan.shipper.shipper.home.mine.wallet.withdrawcash.banklist;

import com.belvavan.shipper.shipper.base.MainViewAble;
import com.belvavan.shipper.shipper.entity.BankResult;
import com.belvavan.shipper.shipper.view.XRecyclerView;

/**
 * View contract for the bank list screen: it gives the presenter the list widget to fill and
 * receives the card the user picked.
 */
public interface BankListActivityAble extends MainViewAble {


    XRecyclerView getbanklistXRV();
    void gotonext(BankResult.ResultBean result);
}
