/*
 * Receives the outcome of a WeChat payment from the WeChat SDK and forwards it to CashierActivity.
 * The IWXAPI created in onCreate with the app id from Constants parses both the launching intent
 * and any later one delivered to onNewIntent, and calls back onResp.
 */
package com.belvavan.shipper.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.belvavan.shipper.shipper.constants.Constants;
import com.belvavan.shipper.shipper.pay.CashierActivity;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * 微信支付结果回调
 * 微信支付后把结果交回收银台(CashierActivity)，由收银台向服务器查询订单状态
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {
    private IWXAPI api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        api = WXAPIFactory.createWXAPI(this, Constants.WX_PAY_APP_ID);
        api.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent keeps getIntent in step with the newest delivery before that delivery is
        // parsed.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        // Only pay responses are forwarded. errCode travels as a string extra, so 0 becomes "0".
        // CLEAR_TOP with SINGLE_TOP reuses a cashier instance already in the task instead of
        // opening a second one.
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            Intent intent = new Intent(this, CashierActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            intent.putExtra("msg", String.valueOf(resp.errCode));
            startActivity(intent);
        }
        // The screen closes after any response, whether forwarded or not.
        finish();
    }
}
