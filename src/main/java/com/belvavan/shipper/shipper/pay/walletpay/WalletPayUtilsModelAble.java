/*
 * Model contract for the pay-password check; the result comes through the given callback, not a
 * return value.
 */
package com.belvavan.shipper.shipper.pay.walletpay;

import com.zhy.http.okhttp.callback.Callback;
import com.belvavan.shipper.shipper.base.MainModelAble;

public interface WalletPayUtilsModelAble extends MainModelAble {
    public void getPayPwd(String personnalId, String payPwd, Callback callback);
}
