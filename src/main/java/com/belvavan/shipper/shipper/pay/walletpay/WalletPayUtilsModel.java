/*
 * Sends the user id and pay password as request parameters to the verificationPayPwd path under
 * the app's base API address. The response is passed to the caller's callback.
 */
package com.belvavan.shipper.shipper.pay.walletpay;

import com.zhy.http.okhttp.callback.Callback;
import com.belvavan.shipper.shipper.constants.ApiUrl;
import com.belvavan.shipper.shipper.network.HttpUtils;
import com.belvavan.shipper.shipper.utils.StringUtils;

public class WalletPayUtilsModel implements WalletPayUtilsModelAble {

    @Override
    public void getPayPwd(String personnalId, String payPwd, Callback callback) {
        String url = StringUtils.appand(ApiUrl.BASE_API_APP,"/mine/hzmine/verificationPayPwd");
        HttpUtils.getJson()
                .addParams("personnalId", personnalId)
                .addParams("payPwd", payPwd)
                .url(url)
                .build()
                .execute(callback);
    }
}
