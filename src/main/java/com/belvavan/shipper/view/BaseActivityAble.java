/*
 * Implementers show short messages and a loading indicator.
 */
package com.belvavan.shipper.view;

public interface BaseActivityAble {
    void showToast(String msg);

    void showLoadingCircle();

    void hideLoadingCircle();
}
