/*
 * View contract that BankPresenter drives: showing or hiding the card list, opening a tapped card,
 * exposing the list widget, and donext after a verified password.
 */
package com.belvavan.shipper.shipper.home.mine.wallet.bank;

import com.belvavan.shipper.shipper.base.MainViewAble;
import com.belvavan.shipper.shipper.entity.BankResult;
import com.belvavan.shipper.shipper.view.XRecyclerView;

public interface BankActivityAble extends MainViewAble {
   void donext();
   void  hideBankCard();
   void showBankCard(BankResult.ResultBean dataBean);

   void showBank();
    XRecyclerView getBankListXRV();
}
