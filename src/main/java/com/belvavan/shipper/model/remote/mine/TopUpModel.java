/*
 * Backs the balance top-up screen with two requests: obtaining a UnionPay transaction number for
 * an order, and recording a recharge amount for a person. Each posts what 101 to the caller's
 * Handler on success, or what 102 with no obj on failure. The 101 payload differs: a bare tn
 * String for the first, a parsed TopUp for the second. The two requests share no state.
 */
package com.belvavan.shipper.model.remote.mine;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.google.gson.Gson;
import com.belvavan.shipper.constants.ApiUrl;
import com.belvavan.shipper.entity.TopUp;
import com.belvavan.shipper.shipper.entity.UnionOrder;
import com.belvavan.shipper.model.remote.TopUpModelAble;
import com.belvavan.shipper.utils.HttpUtils;

import java.util.HashMap;
import java.util.Map;

import org.xutils.common.Callback;

/**
 * @类描述: 余额充值界面
 */

public class TopUpModel implements TopUpModelAble {
	private Context context;

	@Override
	public void getUnionOrder(Context context, String txnAmt, String orderId, String txnTime, Handler handler) {
		this.context = context;
		postUnionOrder(txnAmt,orderId,txnTime,handler);
	}

	private void postUnionOrder(String txnAmt, String orderId, String txnTime, final Handler handler) {
		// The path is appended directly to BASE_API_URL, outside the v1 API. Amount, order id and
		// time are sent unchanged as parameters.
		String url= ApiUrl.BASE_API_URL + "belvavan_app/rest/unionPay/getTN";
		Map<String,String> map=new HashMap<>();
		map.put("txnAmt",txnAmt);
		map.put("orderId",orderId);
		map.put("txnTime",txnTime);
		HttpUtils.sendGet(url, map, new Callback.CommonCallback<String>() {
			@Override
			public void onSuccess(String result) {
				UnionOrder unionOrder = new Gson().fromJson(result, UnionOrder.class);
				Message msg=new Message();
				msg.what=101;
				// Only the tn taken from the result is sent, so the handler receives a String
				// rather than the UnionOrder. A null from getResult() makes this line throw
				// NullPointerException.
				msg.obj=unionOrder.getResult().getTn();
				handler.sendMessage(msg);
			}

			@Override
			public void onError(Throwable throwable, boolean b) {
				Message msg=new Message();
				msg.what=102;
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
		putTopUp(personalid,money,handler);
	}

	private void putTopUp(String personalid, String money, final Handler handler) {
		// Sends a POST to recharge with the person id and amount as parameters, and the response
		// becomes a TopUp in msg.obj.
		String url= ApiUrl.BASE_API_URL_V1+"/mine/recharge";
		Map<String,String> map=new HashMap<>();
		map.put("personalid",personalid);
		map.put("withdrawNum",money);
		map.put("rechargeNum","");
		HttpUtils.sendPost(url, map, new Callback.CommonCallback<String>() {
			@Override
			public void onSuccess(String result) {
				TopUp topUp = new Gson().fromJson(result, TopUp.class);
				Message msg=new Message();
				msg.what=101;
				msg.obj=topUp;
				handler.sendMessage(msg);
			}

			@Override
			public void onError(Throwable throwable, boolean b) {
				Message msg=new Message();
				msg.what=102;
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
