/*
 * View contract: a loading indicator, with or without a hint, and messages.
 */
package com.belvavan.shipper.base.basemvp;

public interface BaseViewAble {
    void showLoading();

    void showLoading(String hint);

    void hideLoading();

    void showMsg(String msg);
}
