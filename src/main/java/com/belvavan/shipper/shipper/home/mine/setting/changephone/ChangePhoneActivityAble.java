/*
 * View contract that ChangePhonePresenter uses to move on once the login password is accepted.
 */
package com.belvavan.shipper.shipper.home.mine.setting.changephone;

import com.belvavan.shipper.shipper.base.MainViewAble;

public interface ChangePhoneActivityAble extends MainViewAble {

    void gotonextActivity();
}
