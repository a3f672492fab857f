/*
 * Confirms payment for a goods order with a GET to the confirmPayment path. It forwards the raw
 * response string to the caller's Handler as what 101, or posts an empty what 102 on failure.
 */
package com.belvavan.shipper.model.remote.mine;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.belvavan.shipper.constants.ApiUrl;
import com.belvavan.shipper.model.remote.MyOrderPayModelAble;
import com.belvavan.shipper.utils.HttpUtils;

import java.util.HashMap;
import java.util.Map;

import org.xutils.common.Callback;

/**
 * @类描述: 给司机、车货匹配司机付款
 */

public class MyOrderPayModel implements MyOrderPayModelAble {
	private Context context;

	@Override
	public void postOrderMoney(Context context, String goodid, String type,Handler handler) {
		this.context = context;
		postUnionOrder(goodid,type,handler);
	}

	private void postUnionOrder(String goodid,String type, final Handler handler) {
		String url= ApiUrl.BASE_API_URL_V1+"/seektruck/confirmPayment/"+goodid;
		Map<String,String> map=new HashMap<>();
		map.put("type",type);
		HttpUtils.sendGet(url, map, new Callback.CommonCallback<String>() {
			@Override
			public void onSuccess(String result) {
				// The body is not parsed here: msg.obj is the response String itself, so the
				// handler must decode it.
				Message msg=new Message();
				msg.what=101;
				msg.obj=result;
				handler.sendMessage(msg);

			}

			@Override
			public void onError(Throwable throwable, boolean b) {
				Message msg=new Message();
				msg.what=102;
				handler.sendMessage(msg);
			}

			// A cancelled request posts no message, so a waiting handler hears nothing.
			@Override
			public void onCancelled(CancelledException e) {
			}

			@Override
			public void onFinished() {
			}
		});


	}
}
