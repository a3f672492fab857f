/*
 * Starts three kinds of top-up for the view: a bank order through the model, a WeChat payment and
 * an Alipay payment. setTopUpBank passes a random order number and timestamp to the model and
 * forwards the String it gets back to the view. setTopUpWeChat builds an order XML and posts it
 * over HTTP. The reply is parsed into beautyList, and a 405 message to handler then turns the
 * first parsed entry into a signed PayReq, sent through iwxapi. setTopUpPayTreasure runs the
 * Alipay SDK on a worker thread and reports success or failure through payTreasureHandler.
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
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.belvavan.shipper.entity.Beauty;
import com.belvavan.shipper.shipper.pay.alipay.result.PayResult;
import com.belvavan.shipper.shipper.entity.UnionOrder;
import com.belvavan.shipper.model.remote.TopUpModelAble;
import com.belvavan.shipper.model.remote.mine.TopUpModel;
import com.belvavan.shipper.shipper.utils.NumberUtils;
import com.belvavan.shipper.utils.OrderInfoUtils;
import com.belvavan.shipper.utils.xmlsax.XmlJoinString;
import com.belvavan.shipper.utils.xmlsax.XmlSAXHandler;
import com.belvavan.shipper.view.mine.TopUpActivityAble;

import java.io.StringReader;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Map;

import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.InputSource;
import org.xml.sax.SAXException;
import org.xml.sax.XMLReader;
import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * 充值的presenter
 */

public class TopUpPresenter {
    private TopUpActivityAble topUpActivityAble;
    private TopUpModelAble topUpModelAble;
    /**
     * Assigned only in setTopUpWeChat; topUpWeChat uses it later, so a WeChat payment must start
     * from setTopUpWeChat.
     */
    private IWXAPI iwxapi;
    public TopUpPresenter(TopUpActivityAble topUpActivityAble){
        this.topUpActivityAble = topUpActivityAble;
        // Created here because doMyMission clears and refills it and handler reads it, possibly
        // before any WeChat order has been placed.
        beautyList=new ArrayList<>();
        topUpModelAble = new TopUpModel();
    }
    /**
     * Builds a 32-character random order number and a 14-digit timestamp. The model answers on
     * unionHandler.
     */
    public void setTopUpBank(Context context,String money){
        String orderNumber = NumberUtils.getRandomString(32);
        String txnTime = getStrTime(System.currentTimeMillis());
        topUpModelAble.getUnionOrder(context,money,orderNumber,txnTime,unionHandler);
    }
    private Handler unionHandler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Only code 101 is handled: its object is passed to the view as a String. Any other
            // code is dropped silently, and nothing else happens.
            switch (msg.what){
                case 101:
                    topUpActivityAble.setUnionOrder((String) msg.obj);
                    break;
            }
        }
    };
    /**
     * Formats milliseconds in the device's default time zone as 14 digits: a four-digit year, then
     * two digits each for month, day, 24-hour hour, minute and second.
     */
    public String getStrTime(long cc_time){
        String re_StrTime = null;
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmss");
        re_StrTime = sdf.format(new Date(cc_time));
        return re_StrTime;
    }

    /**
     * Creates and registers the API object first, because topUpWeChat later sends the request
     * through it. total_fee is passed into the XML unchanged as an int.
     */
    public void setTopUpWeChat(Context context,int total_fee){
        iwxapi= WXAPIFactory.createWXAPI(context,"YOUR_WECHAT_APP_ID",false);
        iwxapi.registerApp("YOUR_WECHAT_APP_ID");
        String out_trade_no=NumberUtils.getOutTradeNo();
        String ip=NumberUtils.getIpMassage(context);
        String nonce_str=NumberUtils.getRandomString(32);
        String body="示例货运-货币充值";
        String notify_url="http://www.shipper.example";
        String trade_type="APP";
        //生成xml字符串
        String s = XmlJoinString.xmlToString("YOUR_WECHAT_APP_ID", "YOUR_MCH_ID",nonce_str, "YOUR_API_KEY",body,out_trade_no,total_fee,ip,notify_url,trade_type);
        // Returns at once; the payment screen only opens later, when handler receives the 405
        // message.
        getWeChatResult(s);
    }
    private String xmlstr="https://wx.qq.com/";
    private ArrayList<Beauty> beautyList;
    /**
     * Posts the XML as the request body. Only onSuccess acts: it parses the reply and then signals
     * handler. Errors and cancellation leave empty callbacks, so the view hears nothing in those
     * cases.
     */
    private void getWeChatResult(String postXmlData) {
        RequestParams entity=new RequestParams("https://api.mch.weixin.qq.com/pay/unifiedorder");
        entity.setBodyContent(postXmlData);
            x.http().post(entity, new Callback.CommonCallback<String>() {
                @Override
                public void onSuccess(String s) {
                    StringReader stringReader=new StringReader(s);
                    doMyMission(stringReader);
                    // Sent only after doMyMission has returned, so beautyList already holds the
                    // parse result when handler reads it.
                    Message message=new Message();
                    message.what=405;
                    handler.sendMessage(message);
                }

                @Override
                public void onError(Throwable throwable, boolean b) {

                }

                @Override
                public void onCancelled(CancelledException e) {

                }

                @Override
                public void onFinished() {

                }
            });
    }
    /**
     * Clears the list first so that an entry from an earlier reply is never reused. Any parser
     * exception is printed and swallowed, leaving the list empty or partly filled.
     */
    private void doMyMission(StringReader stringReader) {
        beautyList.clear();
        try{
            InputSource inputSource=new InputSource(stringReader);
            //1、得到SAXParserFactory
            SAXParserFactory factory=SAXParserFactory.newInstance();
            //2、得到SAXParser
            SAXParser parser = factory.newSAXParser();
            //3、得到XMLReader
            XMLReader xmlReader= parser.getXMLReader();
            // 不解析外部实体（解析器不支持时忽略）
            try{
                xmlReader.setFeature("http://xml.org/sax/features/external-general-entities", false);
                xmlReader.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
            }catch(SAXException ignored){
            }
            //4、设置ContentHandler
            XmlSAXHandler contentHandler =new XmlSAXHandler(beautyList);
            // The list is handed to XmlSAXHandler, and handler later takes its first entry.
            xmlReader.setContentHandler(contentHandler);
            //5、执行解析
                xmlReader.parse(inputSource);
        }catch(Exception e){
            e.printStackTrace();
        }

    }
    private Handler handler=new Handler(){
        @Override
        public void handleMessage(Message msg) {
            // Needs a non-empty list: when parsing finds nothing, no payment request is made. Only
            // the first entry is ever used.
            if (msg.what==405 && !beautyList.isEmpty()){
                topUpWeChat(beautyList.get(0));
            }
        }
    };

    /**
     * Fills the PayReq from the parsed appid, prepay id and nonce, plus the current time. It signs
     * those same values and sends the request through iwxapi. Any exception is logged and shown as
     * a toast.
     */
    private void topUpWeChat(Beauty beauty) {
        try{
            PayReq req = new PayReq();
            // Seconds, not milliseconds: 1700000000123 ms becomes 1700000000.
            String timeS=NumberUtils.longToString(System.currentTimeMillis()/1000);
            //二次签名
            String sign=XmlJoinString.appPayParameter(beauty.getAppid(),"YOUR_MCH_ID",beauty.getPrepay_id(),beauty.getNonce_str(),timeS);
            req.appId=beauty.getAppid();
            req.partnerId="YOUR_MCH_ID";
            req.prepayId=beauty.getPrepay_id();
            req.nonceStr =beauty.getNonce_str();
            req.timeStamp =timeS;
            req.packageValue="Sign=WXPay";
            req.sign =sign;
            topUpActivityAble.showToast("正常调起支付");
            iwxapi.sendReq(req);
        }catch(Exception e){
            Log.e("PAY_GET", "异常："+e.getMessage());
            topUpActivityAble.showToast("异常："+e.getMessage());
        }
    }

    /**
     * Links the message posted by payRunnable to the matching case in payTreasureHandler.
     */
    private static final int SDK_PAY_FLAG = 1;
    private Handler payTreasureHandler=new Handler(){
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG:{
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    String resultInfo = payResult.getResult();// 同步返回需要验证的信息
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        topUpActivityAble.showToast("支付成功");
                    } else {
                        // Any other status, including a null one, since TextUtils.equals accepts
                        // null, is reported as a failure.
                        topUpActivityAble.showToast("支付失败");
                    }
                    break;
                }
                default:
                    break;
            }
        };
    };
    public void setTopUpPayTreasure(final Activity activity,String total_amount){
        // Uses NumberUtils.getStrTime, not this class's own getStrTime.
        String time=NumberUtils.getStrTime(System.currentTimeMillis());
        topUpPayTreasure(activity,time,total_amount);
    }

    private void topUpPayTreasure(final Activity activity,String time,String total_amount){
        Map<String, String> params = OrderInfoUtils.buildOrderParamTopUpMap(time,total_amount);
        String orderParam = OrderInfoUtils.buildOrderParam(params);
        String sign = OrderInfoUtils.getSign(params);
        // The order string is the encoded parameters, then "&", then the signature computed from
        // the same map. It is final so the runnable can read it.
        final String orderInfo = orderParam + "&" + sign;
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                PayTask alipay = new PayTask(activity);
                // payV2 returns only when the payment flow ends, which is why it runs off the main
                // thread. The result map is handed back through payTreasureHandler on the
                // presenter's thread.
                Map<String, String> result = alipay.payV2(orderInfo, true);
                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                payTreasureHandler.sendMessage(msg);
            }
        };
        // 在子线程中调起支付
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }
}
