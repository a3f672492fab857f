/*
 * One call registers the app id with WeChat and sends a single PayReq.
 */
package com.belvavan.shipper.shipper.pay.wxpay;

import android.content.Context;

import com.belvavan.shipper.shipper.entity.Beauty;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * 微信支付：用服务端返回并签名的参数组装PayReq发给微信
 */
public class WXPayUtils {

    public void WeChatPay(Context context, Beauty.ResultBean beauty) {
        // A new IWXAPI is created and registered with the order's appid on each call, so the app
        // id always comes from the server response.
        IWXAPI api = WXAPIFactory.createWXAPI(context, beauty.getAppid());
        api.registerApp(beauty.getAppid());
        PayReq req = new PayReq();
        // Each field is copied exactly as received; nothing is computed or signed on the client.
        req.appId = beauty.getAppid();
        req.partnerId = beauty.getPartnerid();
        req.prepayId = beauty.getPrepayid();
        req.packageValue = beauty.getPackageX();
        req.nonceStr = beauty.getNoncestr();
        req.timeStamp = beauty.getTimestamp();
        req.sign = beauty.getSign();
        api.sendReq(req);
    }
}
