/*
 * Requests the user's wallet from the wallet endpoint and delivers the response to the caller's
 * callback.
 */
package com.belvavan.shipper.shipper.home.mine.wallet;

import com.zhy.http.okhttp.callback.Callback;
import com.belvavan.shipper.shipper.constants.ApiUrl;
import com.belvavan.shipper.shipper.network.HttpUtils;

public class MyWalletModel implements MyWalletModelAble {
    @Override
    public void getWalletMoney(String personalid, Callback callback) {
        // The id is sent under the parameter name "userid".
        HttpUtils.getJson()
                .url(ApiUrl.BASE_API_APP +"/mine/hzmine/wallet")
                .addParams("userid",personalid)
                .build()
                .execute(callback);

    }
}
