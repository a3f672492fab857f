/*
 * Stand-in for the old WeChat SDK (com.tencent.mm.sdk, not served) in this project: its pay
 * request is the served WeChat OpenSDK's, with the same fields.
 */
package com.tencent.mm.sdk.modelpay;

public class PayReq extends com.tencent.mm.opensdk.modelpay.PayReq {
}
