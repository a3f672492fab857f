/*
 * Pays for an order or tops up the wallet through the app wallet (with pay-password checks),
 * WeChat Pay, Alipay, or a union order number (tn), reporting outcomes to the view interface.
 * Server requests go through model objects, which answer a per-request Handler with what 101
 * (answered) or 102 (failed). The WeChat and Alipay paths build their own requests instead. WeChat
 * first posts a unified-order XML body, parses the reply into beautyList, then signs a PayReq and
 * sends it through the IWXAPI stored by payWeChat. Alipay runs the blocking PayTask on a new
 * thread and posts its result map to payTreasureHandler, whose wording depends on the source flag
 * set by payTreasure.
 */
package com.belvavan.shipper.presenter.mine;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import com.alipay.sdk.app.PayTask;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.belvavan.shipper.entity.Beauty;
import com.belvavan.shipper.shipper.pay.alipay.result.PayResult;
import com.belvavan.shipper.entity.SendNoResult;
import com.belvavan.shipper.entity.TopUp;
import com.belvavan.shipper.model.remote.MyOrderDetailModelAble;
import com.belvavan.shipper.model.remote.MyOrderPayModelAble;
import com.belvavan.shipper.model.remote.PayPassWordModelAble;
import com.belvavan.shipper.model.remote.RememberPayPwdModelAble;
import com.belvavan.shipper.model.remote.TopUpModelAble;
import com.belvavan.shipper.model.remote.mine.MyOrderDetailModel;
import com.belvavan.shipper.model.remote.mine.MyOrderPayModel;
import com.belvavan.shipper.model.remote.mine.PayPassWordModel;
import com.belvavan.shipper.model.remote.mine.RememberPayPwdModel;
import com.belvavan.shipper.model.remote.mine.TopUpModel;
import com.belvavan.shipper.shipper.utils.NumberUtils;
import com.belvavan.shipper.utils.OrderInfoUtils;
import com.belvavan.shipper.utils.xmlsax.XmlJoinString;
import com.belvavan.shipper.utils.xmlsax.XmlSAXHandler;
import com.belvavan.shipper.view.mine.MyOrderPayActivityAble;

import java.io.StringReader;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Map;

import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.InputSource;
import org.xml.sax.XMLReader;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class MyOrderPayPresenter{
    /**
     * These merchant identifiers and this key build and sign the unified-order body; mchid also
     * becomes the partnerId of the PayReq.
     */
    private static final String appid ="YOUR_WECHAT_APP_ID";
    private static final String mchid = "YOUR_WECHAT_MCH_ID";
    private static final String APP_KEY = "YOUR_WECHAT_API_KEY";
    private MyOrderPayActivityAble myOrderPayActivityAble;
    private MyOrderPayModelAble myOrderPayModelAble;
    private TopUpModelAble topUpModelAble;
    private RememberPayPwdModelAble rememberPayPwdModelAble;
    private PayPassWordModelAble payPassWordModelAble;
    private MyOrderDetailModelAble myOrderDetailModelAble;
    private String pwd;
    private String personalid;
    /**
     * Set by payWeChat and read later by topUpWeChat, so payWeChat must run before a 405 message
     * is handled.
     */
    private IWXAPI iwxapi;
    /**
     * Filled by doMyMission from the unified-order reply and shared with weChatHandler; only its
     * first entry is used.
     */
    private ArrayList<Beauty> beautyList;
    /**
     * Picks top-up or order-payment wording when an Alipay result arrives; each payTreasure call
     * overwrites it.
     */
    private  boolean source=false;
    private Context context;

    /**
     * All Handler fields are created with the presenter, so they bind to the looper of the thread
     * running this constructor.
     */
    public MyOrderPayPresenter(MyOrderPayActivityAble myOrderPayActivityAble) {
        this.myOrderPayActivityAble = myOrderPayActivityAble;
        this.myOrderPayModelAble = new MyOrderPayModel();
        this.topUpModelAble=new TopUpModel();
        this.rememberPayPwdModelAble=new RememberPayPwdModel();
        this.payPassWordModelAble=new PayPassWordModel();
        this.myOrderDetailModelAble=new MyOrderDetailModel();
        beautyList=new ArrayList<>();
    }

    /**
     * Asks whether the user has a pay password; the answer goes to yesOrNoHandler.
     */
    public void judgePayPWD(Context context, String personalid){
        myOrderPayActivityAble.showLoadingCircle();
        payPassWordModelAble.judgePayPWD(context,personalid,yesOrNoHandler);
    }
    /**
     * Sends pwd for checking against personalid; the answer goes to judgeHandler.
     */
    public void jedgePayPWDQ(Context context,String personalid,String pwd){
        myOrderPayActivityAble.showLoadingCircle();
        rememberPayPwdModelAble.judgePayPWD(context,personalid,pwd,judgeHandler);
    }
    /**
     * Server-side payment of amount; the answer goes to paymentHandler.
     */
    public void payment(Context context,String personnelId,String amount,String operationType,String paymentType){
        myOrderPayActivityAble.showLoadingCircle();
        myOrderDetailModelAble.getPayMent(context,personnelId,amount,operationType,paymentType,paymentHandler);
    }
    /**
     * Wallet payment goes through the detail model's getPayM and answers on walletHandler.
     */
    public void payWallet(Context context,double money,String goodsid,String type){
        myOrderPayActivityAble.showLoadingCircle();
        myOrderDetailModelAble.getPayM(context,goodsid,type,walletHandler);
    }

    /**
     * Builds the unified-order XML from the out trade number, the device IP, a 32-character random
     * nonce, the merchant key, payName and total_fee, with a fixed notify address and trade type
     * "APP". It then posts the XML.
     */
    public void payWeChat(Context context,int total_fee,IWXAPI iwxapi,String payName){
        myOrderPayActivityAble.showLoadingCircle();
        this.iwxapi=iwxapi;
        String nonce_str = NumberUtils.getOutTradeNo();
        String spbill_create_ip = NumberUtils.getIpMassage(context);
        String nonce_str1 = NumberUtils.getRandomString(32);
        String msg = XmlJoinString.xmlToString(appid, mchid, nonce_str1, APP_KEY, payName, nonce_str, total_fee, spbill_create_ip, "http://www.shipper-notify.example", "APP");
        getWeChatResult(msg);
    }

    private void getWeChatResult(String msg) {
        // The XML goes as the raw POST body to WeChat Pay's unified-order endpoint, whose reply is
        // also XML.
        RequestParams params = new RequestParams("https://api.mch.weixin.qq.com/pay/unifiedorder");
        params.setBodyContent(msg);
        x.http().post(params, new org.xutils.common.Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String s) {
                StringReader stringReader = new StringReader(s);
                doMyMission(stringReader);
                Message message=new Message();
                // Parsing finishes before the code is chosen. If parsing throws or yields no
                // entry, the list is empty and 404 is sent, so the 405 branch never calls get(0)
                // on an empty list.
                message.what=beautyList.isEmpty() ? 404 : 405;
                weChatHandler.sendMessage(message);
            }
            @Override
            public void onError(Throwable throwable, boolean b) {
                Message message=new Message();
                message.what=404;
                // The error text rides along in obj, but the 404 branch only shows a generic
                // network toast.
                message.obj=throwable.toString();
                weChatHandler.sendMessage(message);
            }
            @Override
            public void onCancelled(CancelledException e) {
                // Cancellation is only logged; the loading circle is not hidden on this path.
                Log.e("weixin",e.toString());
            }
            @Override
            public void onFinished() {
            }
        });
    }
    /**
     * Clears the list first so a previous reply cannot mix into this one. Any parse exception
     * clears it again, so callers see either a complete parse or an empty list.
     */
    private void doMyMission(StringReader stringReader) {
        beautyList.clear();
        try {
            InputSource inputSource=new InputSource(stringReader);
            SAXParserFactory spf=SAXParserFactory.newInstance();
            SAXParser sp=spf.newSAXParser();
            XMLReader xr=sp.getXMLReader();
            // Refuse external entities where the parser supports switching them off
            try {
                xr.setFeature("http://xml.org/sax/features/external-general-entities", false);
                xr.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
            } catch (Exception ignored) {
            }
            // The SAX handler appends parsed entries straight into beautyList.
            XmlSAXHandler msh=new XmlSAXHandler(beautyList);
            xr.setContentHandler(msh);
            xr.parse(inputSource);
        } catch (Exception e) {
            e.printStackTrace();
            beautyList.clear();
        }
    }
    // 405: unified order answered with an order, 404: request failed or its answer unreadable
    private Handler weChatHandler =new Handler(){
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what){
                case 405:
                    // Reached only when the list is non-empty; the first parsed reply supplies the
                    // prepay data.
                    topUpWeChat(beautyList.get(0));
                    break;
                case 404:
                    myOrderPayActivityAble.hideLoadingCircle();
                    myOrderPayActivityAble.showToast("网络不给力，请检查网络设置");
                    break;
            }
        }
    };
    /**
     * Fills the app-side pay request from the reply. appId, prepay_id and nonce come from the
     * reply, partnerId is mchid, and the timestamp is epoch seconds (12345678 ms gives "12345").
     * The package is fixed to "Sign=WXPay", and the sign is computed over those values. Any
     * exception hides the circle and shows its message. On success this method leaves the circle
     * showing.
     */
    private void topUpWeChat(Beauty be) {
        try {
            PayReq req = new PayReq();
            String time = NumberUtils.longToString(System.currentTimeMillis() / 1000);
            String sign = XmlJoinString.appPayParameter(be.getAppid(), mchid, be.getPrepay_id(), be.getNonce_str(), time);
            req.appId = be.getAppid();
            req.partnerId = mchid;
            req.prepayId = be.getPrepay_id();
            req.nonceStr = be.getNonce_str();
            req.timeStamp = time;
            req.packageValue = "Sign=WXPay";
            req.sign = sign;
            iwxapi.sendReq(req);
        } catch (Exception e) {
            Log.e("PAY_GET", "异常：" + e.getMessage());
            myOrderPayActivityAble.hideLoadingCircle();
            myOrderPayActivityAble.showToast("异常：" + e.getMessage());
        }

    }

    /**
     * The trade number comes from the current time via NumberUtils.getStrTime. source must be
     * stored before the thread starts, because the handler reads it when the result arrives.
     */
    public void  payTreasure(Activity activity,String total_amount,boolean source){
        this.source=source;
        myOrderPayActivityAble.showLoadingCircle();
        String tradeNo = NumberUtils.getStrTime(System.currentTimeMillis());
        topUpPayTreasure(activity,tradeNo,total_amount);
    }

    private void topUpPayTreasure(Activity activity,String tradeNo,String money) {
        // Builds the order parameters, encodes them, and appends the signature after "&" to form
        // the order string PayTask expects.
        Map<String, String> params =OrderInfoUtils.buildOrderParamMyOrderPayMap(tradeNo,money);

        String orderParam = OrderInfoUtils.buildOrderParam(params);
        String sign = OrderInfoUtils.getSign(params);
        final String orderInfo = orderParam + "&" + sign;
        // payV2 blocks until the user finishes, so it runs on a new thread. Its result map is
        // posted to payTreasureHandler, which runs on the presenter's looper and may touch the
        // view.
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                PayTask alipay = new PayTask(activity);
                Map<String, String> result = alipay.payV2(orderInfo, true);
                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                payTreasureHandler.sendMessage(msg);
            }
        };
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }
    private Handler payTreasureHandler =new Handler(){
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG:
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    String result = payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    // Only resultStatus "9000" counts as success; any other code shows a failure
                    // toast and calls sendError.
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // source true means a wallet top-up, which calls setTopUp. false means an
                        // order payment, which calls zhifuchenggong after hiding the circle.
                        if (source) {
                            myOrderPayActivityAble.showToast("充值成功");
                            myOrderPayActivityAble.setTopUp();
                            myOrderPayActivityAble.hideLoadingCircle();
                        } else {
                            myOrderPayActivityAble.showToast("支付成功");
                            myOrderPayActivityAble.hideLoadingCircle();
                            myOrderPayActivityAble.zhifuchenggong();
                        }
                    } else {
                        myOrderPayActivityAble.showToast("支付失败");
                        myOrderPayActivityAble.sendError();
                        myOrderPayActivityAble.hideLoadingCircle();
                    }
                    break;
                default:
                    break;
            }
        }
    };
    /**
     * Message code for Alipay results; as a compile-time constant it can be used in the case label
     * above its declaration.
     */
    private static final int SDK_PAY_FLAG = 1;


    /**
     * The order number is a 32-character random string, and txnTime is the current time formatted
     * by getStrTime; both go to the model with money.
     */
    public void payUnion(Context context,String money){
        myOrderPayActivityAble.showLoadingCircle();
        String orderNumber= NumberUtils.getRandomString(32);
        String txnTime=getStrTime(System.currentTimeMillis());
        topUpModelAble.getUnionOrder(context,money,orderNumber,txnTime,unionHandler);
    }
    /**
     * Formats a millisecond timestamp as 14 digits, yyyyMMddHHmmss, in the device's default time
     * zone. A new formatter is made on each call, so no formatter state is shared between calls.
     */
    public String getStrTime(long cc_time){
        String re_StrTime=null;
        SimpleDateFormat sdf =new SimpleDateFormat("yyyyMMddHHmmss");
        re_StrTime=sdf.format(new Date(cc_time));
        return re_StrTime;
    }
    private Handler unionHandler=new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 101:
                    // On success the tn string goes to setUnionOrder and the circle is not hidden
                    // here; on failure it is hidden with a toast.
                    myOrderPayActivityAble.setUnionOrder((String) msg.obj);
                    break;
                case 102:
                    myOrderPayActivityAble.showToast("获取tn失败");
                    myOrderPayActivityAble.hideLoadingCircle();
                    break;
            }
        }
    };
    private Handler judgeHandler=new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what){
                case 101:
                    SendNoResult sendNoResult= (SendNoResult) msg.obj;
                    // Status "4" means a wrong password: a toast plus mimacuowucishu. Status "5"
                    // reports wallet order success with "2". Any other status only hides the
                    // circle.
                    switch (sendNoResult.getStatus()){
                        case "4":
                            myOrderPayActivityAble.showToast("密码错误");
                            myOrderPayActivityAble.mimacuowucishu();
                            break;
                        case "5":
                            myOrderPayActivityAble.setWalletOrderSuccess("2");
                            break;
                    }
                    myOrderPayActivityAble.hideLoadingCircle();
                    break;
                case 102:
                    myOrderPayActivityAble.hideLoadingCircle();
                    myOrderPayActivityAble.showToast("网络不给力，请检查网络设置");
                    break;
            }
        }
    };
    /**
     * Answers payment. Unlike walletHandler, a failed request here also calls sendError before the
     * toast.
     */
    private Handler paymentHandler=new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what){
                case 101:
                    SendNoResult sendNoResult= (SendNoResult) msg.obj;
                    if (sendNoResult.getStatus().equals("0")){
                        myOrderPayActivityAble.showToast("支付成功");
                        myOrderPayActivityAble.paySuccess();
                    }else {
                        myOrderPayActivityAble.showToast(sendNoResult.getMessage());
                    }
                    myOrderPayActivityAble.hideLoadingCircle();
                    break;
                case 102:
                    myOrderPayActivityAble.sendError();
                    myOrderPayActivityAble.showToast("支付失败");
                    myOrderPayActivityAble.hideLoadingCircle();
                    break;
            }
        }
    };
    /**
     * Answers payWallet. Status "0" calls paySuccess; other statuses show the server's message.
     */
    private Handler walletHandler =new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what){
                case 101:
                    SendNoResult sendNoResult= (SendNoResult) msg.obj;
                    if (sendNoResult.getStatus().equals("0")){
                        myOrderPayActivityAble.showToast("支付成功");
                        myOrderPayActivityAble.paySuccess();
                    }else {
                        myOrderPayActivityAble.showToast(sendNoResult.getMessage());
                    }
                    myOrderPayActivityAble.hideLoadingCircle();
                    break;
                case 102:
                    myOrderPayActivityAble.showToast("支付失败");
                    myOrderPayActivityAble.hideLoadingCircle();
                    break;
            }
        }
    };
    private Handler yesOrNoHandler=new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what){
                case 101:
                    SendNoResult sendNoResult= (SendNoResult) msg.obj;
                    // The circle is hidden before the status is read, so it goes away for every
                    // answered request.
                    myOrderPayActivityAble.hideLoadingCircle();
                    // "2" asks the view for the password via getPayPwd. "3" and any other status
                    // need nothing further.
                    switch (sendNoResult.getStatus().toString()){
                        case "3":
                            break;
                        case "2":
                            myOrderPayActivityAble.getPayPwd();
                            break;
                    }
                    break;
                case 102:
                    myOrderPayActivityAble.hideLoadingCircle();
                    myOrderPayActivityAble.showToast("网络不给力，请检查网络设置");
                    break;
            }
        }
    };
    /**
     * Server-side wallet top-up of money for personalid; the answer goes to topUpHandler.
     */
    public void postTopUp(Context context, String personalid,String money){
        myOrderPayActivityAble.showLoadingCircle();
        topUpModelAble.setTopUp(context,personalid,money,topUpHandler);
    }
    private Handler topUpHandler=new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what){
                case 101:
                    TopUp topUp= (TopUp) msg.obj;
                    // Status "0" calls topUpSuccess. Any other status shows a generic failure
                    // toast rather than the server's message.
                    if (topUp.getStatus().equals("0")){
                        myOrderPayActivityAble.showToast("充值成功");
                        myOrderPayActivityAble.topUpSuccess();
                    }else {
                        myOrderPayActivityAble.showToast("充值失败");
                    }
                    myOrderPayActivityAble.hideLoadingCircle();
                    break;
                case 102:
                    myOrderPayActivityAble.hideLoadingCircle();
                    myOrderPayActivityAble.showToast("充值失败");
                    break;
            }
        }
    };

}
