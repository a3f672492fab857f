/*
 * Holds a PayAble view and creates the PayModel it is paired with at construction.
 */
package com.belvavan.shipper.presenter;

import com.belvavan.shipper.model.remote.PayModelAble;
import com.belvavan.shipper.model.remote.mine.PayModel;
import com.belvavan.shipper.view.PayAble;

public class PayPresenter {
    private PayAble payAble;
    private PayModelAble payModelAble;

    public PayPresenter(PayAble payAble) {
        this.payAble = payAble;
        payModelAble = new PayModel();
    }

}
