/*
 * Contract for the pay-password network calls. The presenter depends on this interface and not on
 * PayPassWordModel, and results come back through the passed Callback.
 */
package com.belvavan.shipper.shipper.home.mine.wallet.paypsd;

import com.zhy.http.okhttp.callback.Callback;

public interface PayPassWordModelAble {
    void resetPassPwd(String personnalId, String newPwd, String phoneNumber, String identifycode, Callback callback);

    void setPassPwd(String personnalId, String payPassword, Callback callback);
}
