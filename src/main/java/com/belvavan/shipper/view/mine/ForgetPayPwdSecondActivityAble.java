/*
 * Callbacks for this step: a toast, navigation, and two show and hide pairs, one for loading and
 * one for showPro and hidePro.
 */
package com.belvavan.shipper.view.mine;

public interface ForgetPayPwdSecondActivityAble {


    void showToast(String result);

    void startIntent();

    void showLoadingCircle();

    void hideLoadingCircle();

    void showPro();

    void hidePro();
}
