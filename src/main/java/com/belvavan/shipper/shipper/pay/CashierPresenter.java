/*
 * Connects the cashier screen to the payment model: each public method forwards its arguments to
 * one CashierModelAble call and turns the asynchronous reply into calls on the attached
 * CashierActivityAble view. Successful replies hand the view what the chosen channel needs next
 * (WeChat parameters, an Alipay signed string, an Allinpay entity or a union tn) or finish the
 * screen; most failures show the server message via showMsg. Apart from the model the presenter
 * keeps no state, so its requests are independent and need no particular call order.
 */
package com.belvavan.shipper.shipper.pay;

import android.text.TextUtils;

import com.belvavan.shipper.shipper.base.MainPresenter;
import com.belvavan.shipper.shipper.entity.AliPayEntity;
import com.belvavan.shipper.shipper.entity.AllinpayEntity;
import com.belvavan.shipper.shipper.entity.BaseEntity;
import com.belvavan.shipper.shipper.entity.Beauty;
import com.belvavan.shipper.shipper.entity.UnionOrder;
import com.belvavan.shipper.shipper.network.MyCallback;

/**
 * Every handler checks isViewAttached before touching the view, so a response that arrives after
 * the screen has detached is dropped.
 */
public class CashierPresenter extends MainPresenter<CashierActivityAble> {

    /**
     * The only collaborator, created together with the presenter, so every request goes through
     * the same CashierModel instance.
     */
    CashierModelAble cashierModelAble = new CashierModel();

    //发送该账号是否设置密码
    public void idPassward(String shipperid){
        // The outcome, not the payload, decides the next step: a successful reply sends the view
        // on to wallet payment, a failed one asks it to prompt for setting a payment password.
        cashierModelAble.vertifySetPayPwd(shipperid, new MyCallback<BaseEntity>() {
            @Override
            public void onSuccessed(BaseEntity result, int id) {
                if (isViewAttached()){
                    getMvpView().walletpay();
                }
            }

            @Override
            public void onFailed(String msg, int id) {
                if (isViewAttached()){
                    getMvpView().idSetPassward();
                }
            }
        });
    }

    public void getWXpayParm(final String out_trade_no, String total_fee, String spbill_create_ip, String body, String type, String usertype, String unionparam, String userid, String withdrawmoney, String state){
        // out_trade_no is final so the callback can hand the same order number back to the view
        // together with the parameters from the reply.
        cashierModelAble.postWXPayParms(out_trade_no, total_fee, spbill_create_ip, body, type, usertype,  unionparam,  userid,  withdrawmoney,  state,new MyCallback<Beauty>(){
            @Override
            public void onSuccessed(Beauty result, int id) {
                if (isViewAttached()){
                    getMvpView().WXparm(result.getResult(),out_trade_no);
                }
            }

            @Override
            public void onFailed(String msg, int id) {
                if (isViewAttached()){
                    getMvpView().showMsg(msg);
                }
            }
        });
    }

    public void getQueryWXOrderState(String order_id,String usertype){
        cashierModelAble.QueryOrderState(order_id,usertype,new MyCallback<BaseEntity>(){
            @Override
            public void onSuccessed(BaseEntity result, int id) {
                if (isViewAttached()){
                    // Shows the server's message first, then lets the view react to the queried
                    // order state.
                    getMvpView().showMsg(result.getMessage());
                    getMvpView().queryOrderState();
                }
            }

            @Override
            public void onFailed(String msg, int id) {
                if (isViewAttached()){
                    getMvpView().showMsg(msg);
                }
            }
        });
    }


    //支付宝获得签名数据
    public void AliPayOrderData(final String out_trade_no,String subject,final String total_fee,String type,String usertype, String unionparam, String userid, String withdrawmoney, String state){
        // out_trade_no and total_fee are captured by the callback so the view receives them
        // alongside the signed data.
        cashierModelAble.postPayOrderData(out_trade_no, subject, total_fee, type, usertype,  unionparam,  userid,  withdrawmoney,  state,new MyCallback<AliPayEntity>(){
            @Override
            public void onSuccessed(AliPayEntity result, int id) {
                if (isViewAttached()){
                    // An empty signed string is ignored: the view is neither given data nor shown
                    // a message in that case.
                    if (!TextUtils.isEmpty(result.getResult())){
                        getMvpView().AliPayData(result.getResult(),out_trade_no,total_fee);
                    }
                }
            }

            @Override
            public void onFailed(String msg, int id) {
                if (isViewAttached()){
                    getMvpView().showMsg(msg);
                }
            }
        });
    }
    //支付宝返回信息处理
    public void alireturnMessage(String resultStatus,String result,String memo,String out_trade_no,String amount){
        // Sends the Alipay client result fields to the server; on success the server message is
        // shown before the view's own follow-up step.
        cashierModelAble.alireturnMessage(resultStatus,result,memo,out_trade_no,amount,new MyCallback<BaseEntity>(){

            @Override
            public void onSuccessed(BaseEntity result, int id) {
                if (isViewAttached()){
                    getMvpView().showMsg(result.getMessage());
                    getMvpView().alireturnMessage();
                }
            }

            @Override
            public void onFailed(String msg, int id) {
                if (isViewAttached()){
                    getMvpView().showMsg(msg);
                }
            }
        });
    }
    //获得通联支付产生的签名
    public void allinPay(final String total_fee,String usertype,String userid,String type,String unionparam,String state,String withdrawmoney,String body){
        cashierModelAble.allinpayMessage(total_fee, usertype, userid, type, unionparam, state, withdrawmoney, body,new MyCallback<AllinpayEntity>(){

            @Override
            public void onSuccessed(AllinpayEntity result, int id) {
                if (isViewAttached()){
                    // The whole AllinpayEntity is passed to the view unchanged.
                    getMvpView().allinPay(result);
                }
            }

            @Override
            public void onFailed(String msg, int id) {
                if (isViewAttached()){
                    getMvpView().showMsg(msg);
                }
            }
        });
    }
    //客户端支付数据查询
    public void allinpayGetOrderState(String orderNo, String orderDatetime){
        // The two arguments are passed straight through as the model's txnamt and trandatetime
        // parameters.
        cashierModelAble.allinpayGetOrderState(orderNo, orderDatetime, new MyCallback<BaseEntity>(){
            @Override
            public void onSuccessed(BaseEntity result, int id) {
                if (isViewAttached()){
                    // Success shows a fixed success text rather than the server message and then
                    // leaves through ReturnActivity.
                    getMvpView().showMsg("支付成功！");
                    getMvpView().ReturnActivity();
                }
            }

            @Override
            public void onFailed(String msg, int id) {
                if (isViewAttached()){
                    getMvpView().showMsg(msg);
                }
            }
        });
    }


    public void getTn( String orderid,String total_fee ,String reqtime, String type, String usertype, String unionparam){
        cashierModelAble.getTn(orderid,total_fee,reqtime,type,usertype,unionparam,new MyCallback<UnionOrder>(){

            @Override
            public void onSuccessed(UnionOrder result, int id) {
                if (isViewAttached()){
                    // The transaction number sits nested under getResult(); a non-empty tn goes to
                    // the view, otherwise the respMsg from the same object is shown instead.
                    if (!TextUtils.isEmpty(result.getResult().getTn())){
                        getMvpView().setTn(result.getResult().getTn());
                    }else {
                        getMvpView().showMsg(result.getResult().getRespMsg());
                    }
                }
            }

            @Override
            public void onFailed(String msg, int id) {
                if (isViewAttached()){
                    getMvpView().showMsg(msg);
                }
            }
        });
    }



    //验证支付密码
    public void vertifyPayPwd(String shipperid,String pwd){
        // Unlike the other handlers this callback overrides onSuccess itself and leaves
        // onSuccessed and onFailed empty, so it inspects the status field directly: status "0"
        // calls isStart(true) on the view, any other status shows the server message.
        cashierModelAble.vertifyPayPwd(shipperid, pwd, new MyCallback<BaseEntity>() {
            @Override
            public void onSuccessed(BaseEntity result, int id) {

            }

            @Override
            public void onFailed(String msg, int id) {

            }

            @Override
            public void onSuccess(BaseEntity result, int id) {
                if (isViewAttached()){
                    if (result.getStatus().equals("0")){
                        getMvpView().isStart(true);
                    }else {
                        getMvpView().showMsg(result.getMessage());
                    }

                }
            }
        });
    }

    /**
     * 发起钱包支付
     */
    public void walletPay(String personalid,String money, String type, String unionparam, String withdrawmoney, String state){
        // Unlike the other payment channels, success needs no further step from the view: the
        // server message is shown and ReturnActivity is called at once.
        cashierModelAble.walletPay(personalid, money, type, unionparam, withdrawmoney, state, new MyCallback<BaseEntity>() {
            @Override
            public void onSuccessed(BaseEntity result, int id) {
                if (isViewAttached()){
                    getMvpView().showMsg(result.getMessage());
                    getMvpView().ReturnActivity();
                }
            }

            @Override
            public void onFailed(String msg, int id) {
                if (isViewAttached()){
                    getMvpView().showMsg(msg);
                }
            }
        });
    }
}
