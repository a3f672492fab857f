/*
 * Issues the wallet's bank card requests through HttpUtils and hands each response to the caller's
 * callback without reading it. Card listing and the pay password check use getJson, and adding a
 * card uses postJson with its five fields.
 */
package com.belvavan.shipper.shipper.home.mine.wallet.bank;

import com.zhy.http.okhttp.callback.Callback;
import com.belvavan.shipper.shipper.constants.ApiUrl;
import com.belvavan.shipper.shipper.network.HttpUtils;
import com.belvavan.shipper.shipper.utils.StringUtils;

public class BankModel implements BankModelAble {
    @Override
    public void getBank(String walletid, Callback callback) {
        // The wallet id is the only parameter; the card list comes back through callback.
        HttpUtils.getJson().url(ApiUrl.BASE_API_APP + "/mine/hzmine/bankCardList").addParams("walletid", walletid).build().
                execute(callback);
    }

    @Override
    public void getPayPwd(String personalid, String payPwd, Callback callback) {

        // The user id goes out under the key "personnalId", alongside payPwd.
        String url = StringUtils.appand(ApiUrl.BASE_API_APP, "/mine/hzmine/verificationPayPwd");
        HttpUtils.getJson().addParams("personnalId", personalid).addParams("payPwd", payPwd).url(url).build().
                execute(callback);
    }

    @Override
    public void addBank(String walletid, String cardnum, String bankname, String area, String phone, Callback callback) {
        String url = StringUtils.appand(ApiUrl.BASE_API_APP, "/mine/hzmine/addBankCard");
        HttpUtils.postJson().addParams("walletid", walletid).addParams("cardnum", cardnum).addParams("bankname", bankname)
                .addParams("area", area).addParams("phone", phone).url(url).build().
                execute(callback);
    }

}
