/*
 * Declares the network calls the cashier flow needs: checking and verifying a shipper's payment
 * password, wallet payment, and order creation and status queries for WeChat Pay, Alipay and the
 * Allinpay (通联) channel. Every method takes its request fields as strings and reports back
 * asynchronously through the OkHttp Callback it is given, so callers act on the reply inside that
 * callback rather than on a return value.
 */
package com.belvavan.shipper.shipper.pay;

import com.zhy.http.okhttp.callback.Callback;
import com.belvavan.shipper.shipper.base.MainModelAble;

/**
 * CashierPresenter reaches the model only through this interface, holding a CashierModel instance
 * behind it.
 */
public interface CashierModelAble extends MainModelAble {

    //判断该账号是否设置支付密码
    void vertifySetPayPwd(String shipper_id,Callback callback);

    //发送订单数据
    void postWXPayParms(String out_trade_no, String total_fee, String spbill_create_ip, String body, String type, String usertype, String unionparam, String userid, String withdrawmoney, String state, Callback callback);

    //发送钱包付款
    void walletPay(String personalid,String money,String type,String unionid, String withdrawmoney, String state,Callback callback);

    //查询微信订单信息
    void QueryOrderState(String order_id,String usertype,Callback callback);

    //支付宝签名数据
    void postPayOrderData(String out_trade_no,String subject,String total_fee,String type,String usertype, String unionparam, String userid, String withdrawmoney, String state,Callback callback);

    //支付宝返回信息数据提交
    void alireturnMessage(String resultStatus,String result,String memo,String out_trade_no,String amount,Callback callback);

    //验证支付密码
    void vertifyPayPwd(String shipperid,String pwd,Callback callback);
    //获取通联支付的tn
    void getTn(String orderid,String total_fee,String reqtime, String type, String usertype, String unionparam, Callback callback);
    //通联支付查询
    void allinpayGetOrderState(String txnamt, String trandatetime, Callback callback);
    //请求通联支付
    void allinpayMessage(String total_fee, String usertype, String userid, String type, String unionparam, String state, String withdrawmoney, String body, Callback callback);
}
