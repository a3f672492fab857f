/*
 * Sends the wallet-withdrawal requests to the server: submit a withdrawal, list bank cards, verify
 * the payment password and query the withdrawal rate. Each method builds one request from
 * ApiUrl.BASE_API_APP plus an endpoint path and adds its string arguments as parameters. It then
 * executes the request with the caller's callback, so results reach the caller only through that
 * callback. No state is held between calls.
 */
package com.belvavan.shipper.shipper.home.mine.wallet.withdrawcash;

import com.zhy.http.okhttp.callback.Callback;
import com.belvavan.shipper.shipper.constants.ApiUrl;
import com.belvavan.shipper.shipper.network.HttpUtils;
import com.belvavan.shipper.shipper.utils.StringUtils;

public class WithDrawCashModel implements WithDrawCashModelAble {


    @Override
    public void withdrawcash(String personalid, String bankCardNum, String money, String withdrawmoney, Callback callback) {
        // This request is built with postJson, while the other three use getJson.
        HttpUtils.postJson().url(ApiUrl.BASE_API_APP+"/mine/hzmine/rechargeCash")
                .addParams("personalid",personalid)
                .addParams("bankCardNum",bankCardNum)
                .addParams("money",money)
                .addParams("withdrawmoney",withdrawmoney)
                .build().execute(callback);
    }

    @Override
    public void getBankList(String personalid, Callback callback) {

        // The personalid argument is sent under the parameter name walletid.
        HttpUtils.getJson().url(ApiUrl.BASE_API_APP + "/mine/hzmine/bankCardList")
                .addParams("walletid", personalid).build().execute(callback);
    }

    @Override
    public void getPayPwd(String personalid, String payPwd,Callback callback) {
        String url = StringUtils.appand(ApiUrl.BASE_API_APP, "/mine/hzmine/verificationPayPwd");
        // The id goes out as personnalId, spelled this way, so each endpoint's parameter names
        // have to match what the server expects.
        HttpUtils.getJson().addParams("personnalId", personalid)
                .addParams("payPwd",payPwd)
                .url(url).build().execute(callback);
    }

    @Override
    public void getwithdrawrate(String personalid, String withdrewmoney,String  usertype, String cardnum ,Callback callback) {
        String url = StringUtils.appand(ApiUrl.BASE_API_APP, "/mine/rate/withDrawRate");
        // Here the same id is sent as userid, and the amount as withdrewmoney.
        HttpUtils.getJson().addParams("userid",personalid)
                .addParams("withdrewmoney",withdrewmoney)
                .addParams("usertype",usertype)
                .addParams("cardnum",cardnum)
                .url(url).build().execute(callback);
    }
}
