/*
 * Callbacks SelectTimeActivity implements: navigating onward, toggling a loading indicator and
 * showing toast messages.
 */
package com.belvavan.shipper.view.publishresources;

public interface SelectTimeActivityAble {
    void startIntent();
    void showLoadingCircle();
    void showToast(String s);
    void hideLoadingCircle();
}
