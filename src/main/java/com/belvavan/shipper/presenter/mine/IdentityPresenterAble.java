/*
 * View callback used by IdentityPresenter when the status check returns "0".
 */
package com.belvavan.shipper.presenter.mine;

public interface IdentityPresenterAble {
    void showNoIdCardDialog();
}
