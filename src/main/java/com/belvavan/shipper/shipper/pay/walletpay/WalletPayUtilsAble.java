/*
 * View contract for the pay-password check, adding the isStart result callback.
 */
package com.belvavan.shipper.shipper.pay.walletpay;

import com.belvavan.shipper.shipper.base.MainViewAble;

public interface WalletPayUtilsAble extends MainViewAble {
    public void isStart(boolean isstart);
}
