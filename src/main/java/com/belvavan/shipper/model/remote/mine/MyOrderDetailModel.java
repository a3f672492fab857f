/*
 * Issues three asynchronous requests about one goods order: fetching its detail, confirming its
 * payment, and recording a payment by a person. Each public method stores the context and passes
 * to a private method, which builds the URL and parameter map and hands them to HttpUtils with an
 * xUtils callback. Results reach the caller only through the Handler it passes in: what 101
 * carries the parsed response as obj, and what 102 signals failure with no obj.
 */
package com.belvavan.shipper.model.remote.mine;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.google.gson.Gson;
import com.belvavan.shipper.constants.ApiUrl;
import com.belvavan.shipper.entity.MyOrderDetail;
import com.belvavan.shipper.entity.SendNoResult;
import com.belvavan.shipper.model.remote.MyOrderDetailModelAble;
import com.belvavan.shipper.utils.HttpUtils;

import java.util.HashMap;
import java.util.Map;

import org.xutils.common.Callback;

/**
 * @类描述: 我的订单详情
 */

public class MyOrderDetailModel implements MyOrderDetailModelAble {
	private Context context;

	@Override
	public void getMyOrderDetail(Context context, String goodsid, Handler handler) {
		this.context = context;
		loadMyOrderDetail(goodsid, handler);
	}

	@Override
	public void getPayM(Context context, String goodsId, String type, Handler handler) {
		this.context = context;
		getPayM(goodsId, type, handler);
	}

	@Override
	public void getPayMent(Context context, String personnelId, String amount, String operationType, String paymentType,
			Handler handler) {
		this.context = context;
		getPayment(personnelId, amount, operationType, paymentType, handler);
	}

	/**
	 * Uses PUT on the message API's payment path rather than the seektruck base. All four
	 * arguments go as parameters, and the response is parsed as a SendNoResult.
	 */
	private void getPayment(String personnelId, String amount, String operationType, String paymentType,
			final Handler handler) {
		String url = ApiUrl.BASE_API_V1_MESSAGE + "/payment";
		Map<String, String> map = new HashMap<>();
		map.put("personnelId", personnelId);
		map.put("amount", amount);
		map.put("operationType", operationType);
		map.put("paymentType", paymentType);
		HttpUtils.sendPut(url, map, new Callback.CommonCallback<String>() {
			@Override
			public void onSuccess(String result) {
				// Gson throws on a body that is not valid JSON for the target type, so a malformed
				// success body never reaches the handler as a 101 message.
				SendNoResult sendNoResult = new Gson().fromJson(result, SendNoResult.class);
				Message msg = new Message();
				msg.what = 101;
				msg.obj = sendNoResult;
				handler.sendMessage(msg);

			}

			// The error message carries no obj and no cause, so a handler must not read obj when
			// what is 102.
			@Override
			public void onError(Throwable throwable, boolean b) {
				Message msg = new Message();
				msg.what = 102;
				handler.sendMessage(msg);
			}

			// A cancelled request posts nothing, so the handler gets neither 101 nor 102 for it.
			@Override
			public void onCancelled(CancelledException e) {
			}

			@Override
			public void onFinished() {
			}
		});

	}

	/**
	 * Sends a GET to queryCar with the goods id as the goodsId parameter; the whole response
	 * becomes a MyOrderDetail in msg.obj.
	 */
	private void loadMyOrderDetail(String goodsid, final Handler handler) {
		String url = ApiUrl.BASE_API_URL_V1 + "/seektruck/queryCar";
		Map<String, String> map = new HashMap<>();
		map.put("goodsId", goodsid);
		HttpUtils.sendGet(url, map, new Callback.CommonCallback<String>() {
			@Override
			public void onSuccess(String result) {
				MyOrderDetail myOrderDetail = new Gson().fromJson(result, MyOrderDetail.class);
				Message msg = new Message();
				msg.what = 101;
				msg.obj = myOrderDetail;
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

	/**
	 * Hits the same confirmPayment endpoint as MyOrderPayModel, with the goods id in the path and
	 * type as a parameter. Here the body is parsed to SendNoResult instead of being passed on as a
	 * raw string.
	 */
	private void getPayM(String goodsId, String type, final Handler handler) {
		String url = ApiUrl.BASE_API_URL_V1 + "/seektruck/confirmPayment/" + goodsId;
		Map<String, String> map = new HashMap<>();
		map.put("type", type);
		HttpUtils.sendGet(url, map, new Callback.CommonCallback<String>() {
			@Override
			public void onSuccess(String result) {
				SendNoResult sendNoResult = new Gson().fromJson(result, SendNoResult.class);
				Message msg = new Message();
				msg.what = 101;
				msg.obj = sendNoResult;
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
