/*
 * Callbacks a presenter uses to report back: a toast, either an AdvancePayment result or
 * sendError, and loading show or hide.
 */
package com.belvavan.shipper.view.mine;

import com.belvavan.shipper.entity.AdvancePayment;

public interface AdvancePaymentActivityAble {

    /**
     * 显示Toast
     */
    void showToast(String result);


    void sendError();

    void sendEntity(AdvancePayment advancePayment);

    void showLoadingCircle();

    void hideLoadingCircle();
}
