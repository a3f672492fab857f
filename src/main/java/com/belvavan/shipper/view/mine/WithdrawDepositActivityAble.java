/*
 * Callbacks for a withdrawal screen: the view supplies two text values through getEdt and getEdtS,
 * and receives a BankResult, a success signal and a sendMyServer trigger.
 */
package com.belvavan.shipper.view.mine;

import com.belvavan.shipper.entity.BankResult;

public interface WithdrawDepositActivityAble {
    void showToast(String result);

    void showLoadingCircle();

    void hideLoadingCircle();

    void sendBankEntity(BankResult bankResult);

    void sendSuccess();

    void sendMyServer();

    String getEdt();

    String getEdtS();
}
