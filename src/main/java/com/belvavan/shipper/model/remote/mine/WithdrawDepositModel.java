/*
 * Sends two money-related requests for a member and reports each result to the caller's Handler.
 * setDaiFu forwards to a private overload that sends a GET to the daiFu endpoint with member id,
 * order id, amount and time. setTopUp forwards to putTopUp, which POSTs to the recharge endpoint.
 * Both callbacks parse the reply with Gson, as SendNoResult or TopUp, and post it as what 101, or
 * post an empty what 102 on error. A handler shared by both calls must check obj's type to tell a
 * 101 from one request apart from the other.
 */
package com.belvavan.shipper.model.remote.mine;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.google.gson.Gson;
import com.belvavan.shipper.constants.ApiUrl;
import com.belvavan.shipper.entity.SendNoResult;
import com.belvavan.shipper.entity.TopUp;
import com.belvavan.shipper.model.remote.WithdrawDepositModelAble;
import com.belvavan.shipper.utils.HttpUtils;

import java.util.HashMap;
import java.util.Map;

import org.xutils.common.Callback;

public class WithdrawDepositModel implements WithdrawDepositModelAble {
    /**
     * Overwritten by each public call; neither request reads it.
     */
    private Context context;


    @Override
    public void setDaiFu(Context context, String personalid, String txnAmt, String orderId, String txnTime, Handler handler) {
        this.context = context;
        // This calls the private overload of the same name without a Context parameter; Java picks
        // it by argument count, so this is not recursion.
        setDaiFu(personalid, txnAmt, orderId, txnTime, handler);
    }

    private void setDaiFu(String personalid, String txnAmt, String orderId, String txnTime, final Handler handler) {
        // Built from BASE_API_URL, while the recharge URL uses BASE_API_URL_V1.
        String url = ApiUrl.BASE_API_URL + "belvavan_app/rest/daifu/daiFu";
        Map<String, String> map = new HashMap<>();
        // The personalid argument is sent under the key memberId here, but under personalid in the
        // recharge request.
        map.put("memberId", personalid);
        map.put("txnTime", txnTime);
        map.put("orderId", orderId);
        map.put("txnAmt", txnAmt);
        HttpUtils.sendGet(url, map, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String s) {
                SendNoResult sendNoResult = new Gson().fromJson(s, SendNoResult.class);
                Message msg = new Message();
                msg.what = 101;
                msg.obj = sendNoResult;
                handler.sendMessage(msg);
            }

            @Override
            public void onError(Throwable throwable, boolean b) {
                Message msg = new Message();
                // Like the success path, this posts to the handler passed in; no obj is attached.
                msg.what = 102;
                handler.sendMessage(msg);
            }

            @Override
            public void onCancelled(CancelledException e) {

            }

            @Override
            public void onFinished() {

            }
        });
    }

    @Override
    public void setTopUp(Context context, String personalid, String money, Handler handler) {
        this.context = context;
        putTopUp(personalid, money, handler);
    }

    private void putTopUp(String personalid, String money, final Handler handler) {
        String url = ApiUrl.BASE_API_URL_V1 + "/mine/recharge";
        Map<String, String> map = new HashMap<>();
        map.put("personalid", personalid);
        // withdrawNum is always sent as an empty string alongside the recharge amount.
        map.put("withdrawNum", "");
        map.put("rechargeNum", money);
        // This request is a POST, unlike the GET used for daiFu.
        HttpUtils.sendPost(url, map, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String s) {
                TopUp topUp = new Gson().fromJson(s, TopUp.class);
                Message msg = new Message();
                msg.what = 101;
                msg.obj = topUp;
                handler.sendMessage(msg);
            }

            @Override
            public void onError(Throwable throwable, boolean b) {
                Message msg = new Message();
                msg.what = 102;
                handler.sendMessage(msg);
            }

            @Override
            public void onCancelled(CancelledException e) {

            }

            @Override
            public void onFinished() {

            }
        });
    }
}
