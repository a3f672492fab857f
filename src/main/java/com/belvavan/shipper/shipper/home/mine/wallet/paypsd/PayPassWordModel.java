/*
 * Sends the two pay-password requests to the app API. Each method builds a JSON POST on
 * ApiUrl.BASE_API_APP plus a fixed path, adds its arguments as named parameters and runs the
 * request with the caller's callback. The reply therefore reaches the caller through that callback
 * rather than as a return value.
 */
package com.belvavan.shipper.shipper.home.mine.wallet.paypsd;

import com.zhy.http.okhttp.callback.Callback;
import com.belvavan.shipper.shipper.constants.ApiUrl;
import com.belvavan.shipper.shipper.network.HttpUtils;

public class PayPassWordModel implements PayPassWordModelAble {
    @Override
    public void resetPassPwd(String personnalId, String newPwd, String phoneNumber, String identifycode, Callback callback) {
        // Reset sends the phone number and identifycode along with the new password; no old
        // password is sent.
        HttpUtils.postJson().url(ApiUrl.BASE_API_APP+"/mine/hzmine/ResetPassWord")
                .addParams("personnalId",personnalId)
                .addParams("newPwd",newPwd)
                .addParams("phoneNumber",phoneNumber)
                .addParams("identifycode",identifycode)
                .build().execute(callback);
    }

    @Override
    public void setPassPwd(String personnalId, String payPassword, Callback callback) {
        // Setting a password sends only the person id and the new password.
        HttpUtils.postJson().url(ApiUrl.BASE_API_APP + "/mine/hzmine/setPayPwd")
                .addParams("personnalId", personnalId)
                .addParams("payPassword", payPassword)
                .build()
                .execute(callback);
    }
}
