/*
 * Fetches the freight advance-payment detail of one bill for a shipper and reports it through the
 * caller's Handler. getPayment records the context and hands off to loadPayment, which sends a GET
 * to /mine/advancepayment/{personalid} with billId in the parameter map. Success posts the parsed
 * AdvancePayment as what 101; an error posts an empty what 102, and a cancelled request posts
 * nothing.
 */
package com.belvavan.shipper.model.remote.mine;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.google.gson.Gson;
import com.belvavan.shipper.constants.ApiUrl;
import com.belvavan.shipper.entity.AdvancePayment;
import com.belvavan.shipper.model.remote.AdvancePaymentModelAble;
import com.belvavan.shipper.utils.HttpUtils;

import java.util.HashMap;
import java.util.Map;

import org.xutils.common.Callback;

/**
 * @类描述: 运费垫付明细
 */

public class AdvancePaymentModel implements AdvancePaymentModelAble {
	private Context context;

	@Override
	public void getPayment(Context context, String personalid, String billId, Handler handler) {
		this.context = context;
		loadPayment(personalid, billId, handler);
	}

	private void loadPayment(String personalid, String billId, final Handler handler) {
		String url = ApiUrl.BASE_API_URL_V1 + "/mine/advancepayment/" + personalid;
		Map<String, String> map = new HashMap<>();
		map.put("billId", billId);
		HttpUtils.sendGet(url, map, new Callback.CommonCallback<String>() {
			@Override
			public void onSuccess(String result) {
				// A body Gson cannot parse throws here, before the message is built, so no 101 is
				// posted.
				AdvancePayment advancePayment = new Gson().fromJson(result, AdvancePayment.class);
				Message msg = new Message();
				msg.what = 101;
				msg.obj = advancePayment;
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
