/*
 * Callbacks ForgetPsdPresenter invokes on both password-reset screens once a request succeeds.
 */
package com.belvavan.shipper.shipper.home.mine.setting.changepsd.unremberpwd;

import com.belvavan.shipper.shipper.base.MainViewAble;

public interface ForgetPsdActivityAble extends MainViewAble {

    void startgetcode();

    void startCountDown();

    void next();

    void back();
}
