/*
 * View callbacks: toast, loading show or hide, a BankResult to display, hideBankCard, plus the
 * sendBank and showWuKa hooks.
 */
package com.belvavan.shipper.view.mine;

import com.belvavan.shipper.entity.BankResult;

public interface BankActivityAble {
    void showToast(String result);

    void showLoadingCircle();

    void hideLoadingCircle();

    void sendBank();

    void showWuKa();

    void showBankCard(BankResult bankResult);

    void hideBankCard();

}
