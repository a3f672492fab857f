/*
 * Builds one HTTP request per cashier step on HttpUtils, joining ApiUrl.BASE_API_APP with an
 * endpoint path, adding the given values as params and handing the response to the caller's
 * Callback. The postJson builder serves WX pay parameters, Alipay order data and wallet payment.
 * The getJson builder serves the token, password checks, order-state queries, the Alipay result
 * report and the Allinpay order calls. No state is kept between calls, so the order of calls is
 * set by the caller alone.
 */
package com.belvavan.shipper.shipper.pay;

import com.zhy.http.okhttp.callback.Callback;
import com.belvavan.shipper.shipper.constants.ApiUrl;
import com.belvavan.shipper.shipper.network.HttpUtils;
import com.belvavan.shipper.shipper.utils.StringUtils;

public class CashierModel implements CashierModelAble {

    /**
     * 微信支付
     * 参数的传递
     *
     * @param out_trade_no
     * @param total_fee
     * @param spbill_create_ip
     * @param body
     * @param type
     * @param usertype
     * @param unionparam
     * @param userid
     * @param withdrawmoney
     * @param state
     * @param callback
     */
    @Override
    public void postWXPayParms(String out_trade_no, String total_fee, String spbill_create_ip, String body, String type, String usertype, String unionparam, String userid, String withdrawmoney, String state, Callback callback) {
        // Values go out exactly as given. Nothing is formatted or checked here, so total_fee
        // arrives as the caller's text, e.g. "12.50".
        HttpUtils.postJson().url(
                StringUtils.appand(ApiUrl.BASE_API_APP, "/weixinpay/payparm")
        ).addParams("out_trade_no", out_trade_no)
                .addParams("total_fee", total_fee)
                .addParams("spbill_create_ip", spbill_create_ip)
                .addParams("body", body)
                .addParams("type", type)
                .addParams("usertype", usertype)
                .addParams("unionparam", unionparam)
                .addParams("userid", userid)
                .addParams("withdrawmoney", withdrawmoney)
                .addParams("state", state)
                .build()
                .execute(callback);
    }

    @Override
    public void postPayOrderData(String out_trade_no, String switch_payType, String total_fee, String type, String usertype, String unionparam, String userid, String withdrawmoney, String state, Callback callback) {
        // switch_payType is sent under the key subject, where the WX request uses body.
        HttpUtils.postJson().url(
                StringUtils.appand(ApiUrl.BASE_API_APP, "/aliPay/payOrderData")
        ).addParams("out_trade_no", out_trade_no)
                .addParams("subject", switch_payType)
                .addParams("total_fee", total_fee)
                .addParams("type", type)
                .addParams("usertype", usertype)
                .addParams("unionparam", unionparam)
                .addParams("userid", userid)
                .addParams("withdrawmoney", withdrawmoney)
                .addParams("state", state)
                .build()
                .execute(callback);
    }

    /**
     * 银联支付的参数
     *
     * @param txnAmt
     * @param orderId
     * @param txnTime
     * @param callback
     */
    @Override
    public void getTn(String txnAmt, String orderId, String txnTime, String type, String usertype, String unionparam, Callback callback) {
        // Unlike the WX and Alipay requests, this one sends no userid, withdrawmoney or state.
        HttpUtils.getJson().url(
                ApiUrl.BASE_API_APP + "/unionPay/getTN"
        ).addParams("txnAmt", txnAmt)
                .addParams("orderId", orderId)
                .addParams("txnTime", txnTime)
                .addParams("type", type)
                .addParams("usertype", usertype)
                .addParams("unionparam", unionparam)
                .build()
                .execute(callback);
    }

    @Override
    public void vertifySetPayPwd(String userId, Callback callback) {
        // The user id key is userid here, personnalId in vertifyPayPwd and personalid in
        // walletPay. Keep each spelling as written, since they differ per endpoint.
        HttpUtils.getJson().url(
                ApiUrl.BASE_API_APP + "/mine/hzmine/verifyPayPwd"
        ).addParams(
                "userid", userId
        ).build().execute(callback);
    }

    @Override
    public void vertifyPayPwd(String userId, String payPwd, Callback callback) {
        String url = StringUtils.appand(ApiUrl.BASE_API_APP, "/mine/hzmine/verificationPayPwd");
        HttpUtils.getJson()
                .addParams("personnalId", userId)
                .addParams("payPwd", payPwd)
                .url(url)
                .build().execute(callback);
    }

    @Override
    public void walletPay(String personalid, String money, String type, String unionid, String withdrawMoney, String state, Callback callback) {
        // The unionid key carries whatever the caller passes as unionparam, alongside
        // withdrawmoney and state as in the gateway requests.
        String url = StringUtils.appand(ApiUrl.BASE_API_APP, "/mine/hzmine/walletCustome");
        HttpUtils.postJson()
                .addParams("personalid", personalid)
                .addParams("money", money)
                .addParams("type", type)
                .addParams("unionid", unionid)
                .addParams("withdrawmoney", withdrawMoney)
                .addParams("state", state)
                .url(url).build()
                .execute(callback);
    }

    @Override
    public void QueryOrderState(String out_trade_no, String type, Callback callback) {
        // The type argument is sent under the key usertype, and the order number under order_id.
        String url = StringUtils.appand(ApiUrl.BASE_API_APP, "/weixinpay/queryOrderState");
        HttpUtils.getJson()
                .addParams("order_id", out_trade_no)
                .addParams("usertype", type)
                .url(url)
                .build()
                .execute(callback);

    }

    @Override
    public void alireturnMessage(String resultStatus, String result, String memo, String out_trade_no, String amount, Callback callback) {
        // Forwards the SDK's raw resultStatus, result and memo together with the order number and
        // amount.
        String url = StringUtils.appand(ApiUrl.BASE_API_APP, "/aliPay/returnMessage");
        HttpUtils.getJson()
                .addParams("resultStatus", resultStatus)
                .addParams("result", result)
                .addParams("memo", memo)
                .addParams("out_trade_no", out_trade_no)
                .addParams("amount", amount)
                .url(url)
                .build()
                .execute(callback);
    }

    @Override
    public void allinpayMessage(String payMoney, String usertype, String userid, String type, String unionparam, String state, String withdrawmoney, String productName, Callback callback) {
        // payMoney is sent as total_fee, and the product text goes under productName rather than
        // subject or body.
        String url = StringUtils.appand(ApiUrl.BASE_API_APP, "/unionPay/createOrderDate");
        HttpUtils.getJson()
                .addParams("total_fee", payMoney)
                .addParams("usertype", usertype)
                .addParams("userid", userid)
                .addParams("type", type)
                .addParams("unionparam", unionparam)
                .addParams("state", state)
                .addParams("withdrawmoney", withdrawmoney)
                .addParams("productName", productName)
                .url(url).build()
                .execute(callback);
    }

    @Override
    public void allinpayGetOrderState(String payOrderId, String orderDatetime, Callback callback) {
        // payOrderId is sent under the key orderNo, paired with its orderDatetime.
        String url = StringUtils.appand(ApiUrl.BASE_API_APP, "/unionPay/getOrderState");
        HttpUtils.getJson()
                .addParams("orderNo", payOrderId)
                .addParams("orderDatetime", orderDatetime)
                .url(url)
                .build()
                .execute(callback);
    }

}
