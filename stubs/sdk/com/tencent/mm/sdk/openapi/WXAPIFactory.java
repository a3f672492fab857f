/*
 * Stand-in for the old WeChat SDK (com.tencent.mm.sdk, not served) in this project: each call is
 * handed on to the served WeChat OpenSDK, which talks to the WeChat app when one is installed.
 */
package com.tencent.mm.sdk.openapi;

import android.content.Context;

import com.tencent.mm.opensdk.constants.Build;
import com.tencent.mm.sdk.modelpay.PayReq;

public class WXAPIFactory {

    public static IWXAPI createWXAPI(Context context, String appId, boolean checkSignature) {
        final com.tencent.mm.opensdk.openapi.IWXAPI api =
                com.tencent.mm.opensdk.openapi.WXAPIFactory.createWXAPI(context, appId, checkSignature);
        return new IWXAPI() {
            @Override
            public boolean registerApp(String appId) {
                return api.registerApp(appId);
            }

            @Override
            public boolean isWXAppInstalled() {
                return api.isWXAppInstalled();
            }

            @Override
            public boolean isWXAppSupportAPI() {
                return api.getWXAppSupportAPI() >= Build.PAY_SUPPORTED_SDK_INT;
            }

            @Override
            public boolean sendReq(PayReq req) {
                return api.sendReq(req);
            }
        };
    }
}
