/*
 * Acts on one message of the message center. setMessageState sends a PUT to updateMessageState
 * under BASE_API_V1_MESSAGE and drops every callback. setMessage records the context and calls
 * consentRevocation, which lets OrderKillModel.setState send the answer to an owner's revocation
 * request and supplies the callback that posts a SendNoResult as what 101 or an empty what 102.
 */
package com.belvavan.shipper.model.remote.mine;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.google.gson.Gson;
import com.belvavan.shipper.constants.ApiUrl;
import com.belvavan.shipper.entity.SendNoResult;
import com.belvavan.shipper.model.remote.MessageCenterDetailModelAble;
import com.belvavan.shipper.utils.HttpUtils;
import com.belvavan.shipper.view.mine.myorder.killorder.OrderKillModel;

import java.util.HashMap;
import java.util.Map;

import org.xutils.common.Callback;

/**
 * @类描述: 消息详情：标记已读，同意或拒绝车主撤单
 */

public class MessageCenterDetailModel implements MessageCenterDetailModelAble {
	private Context context;

	/**
	 * Marks one message read; the answer is not reported.
	 */
	@Override
	public void setMessageState(Context context, String messageid) {
		this.context = context;
		String url = ApiUrl.BASE_API_V1_MESSAGE + "/updateMessageState";
		Map<String, String> map = new HashMap<>();
		map.put("messageid", messageid);
		HttpUtils.sendPut(url, map, new Callback.CommonCallback<String>() {
			@Override
			public void onSuccess(String result) {
			}

			@Override
			public void onError(Throwable throwable, boolean b) {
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
	 * The same answer to a revocation request as the cancellation screen sends: type "1" agrees,
	 * "2" refuses.
	 */
	@Override
	public void setMessage(Context context, String goodsId, String type, String revokeid, Handler handler) {
		// Must run before consentRevocation, which passes this field rather than a parameter to
		// OrderKillModel.
		this.context = context;
		consentRevocation(goodsId, type, revokeid, handler);
	}

	private void consentRevocation(String goodsId, String type, String revokeid, final Handler handler) {
		// A new OrderKillModel per call; the request is built there, while parsing and the Handler
		// messages come from this callback.
		new OrderKillModel().setState(context, goodsId, type, revokeid, new Callback.CommonCallback<String>() {
			@Override
			public void onSuccess(String result) {
				// A parse failure throws here and neither message is posted.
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
