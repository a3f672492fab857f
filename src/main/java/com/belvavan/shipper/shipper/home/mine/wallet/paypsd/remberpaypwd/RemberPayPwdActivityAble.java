/*
 * View contract for the change-pay-password screen; remfinish is the presenter's success signal.
 */
package com.belvavan.shipper.shipper.home.mine.wallet.paypsd.remberpaypwd;

import com.belvavan.shipper.shipper.base.MainViewAble;

public interface RemberPayPwdActivityAble extends MainViewAble {
    void remfinish();
}
