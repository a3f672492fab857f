/*
 * Broadcast receiver that, on each broadcast delivered to it, creates a WeChat API handle and
 * registers this app's id with it.
 */
package com.belvavan.shipper.wxapi;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * 微信
 * 将该app注册到微信
 */
public class AppRegister extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        final IWXAPI msgApi = WXAPIFactory.createWXAPI(context, null);

        msgApi.registerApp("YOUR_WECHAT_APP_ID");
    }
}
