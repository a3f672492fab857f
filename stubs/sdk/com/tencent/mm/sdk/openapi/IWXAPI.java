/*
 * Stand-in for the old WeChat SDK (com.tencent.mm.sdk, not served) in this project: the calls the
 * app makes, answered by the served WeChat OpenSDK (see WXAPIFactory).
 */
package com.tencent.mm.sdk.openapi;

import com.tencent.mm.sdk.modelpay.PayReq;

public interface IWXAPI {
    boolean registerApp(String appId);

    boolean isWXAppInstalled();

    boolean isWXAppSupportAPI();

    boolean sendReq(PayReq req);
}
