/*
 * Callbacks a presenter uses to report back: a toast, either a BillDetail or sendError, and
 * loading show or hide.
 */
package com.belvavan.shipper.view.mine;

import com.belvavan.shipper.entity.BillDetail;

public interface BillDetailActivityAble {
    void showToast(String result);

    void showLoadingCircle();

    void hideLoadingCircle();


    void sendError();

    void sendEntity(BillDetail billDetail);
}
