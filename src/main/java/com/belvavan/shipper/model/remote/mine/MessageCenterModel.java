/*
 * Loads one page of a person's messages. getMessage records the context and passes personnelId,
 * pageNo and pageCount to queryMessage, which sends a GET to queryMessage under
 * BASE_API_V1_MESSAGE. The parsed MessageCenter reaches the Handler as what 101; an error posts
 * what 102 with no obj, and a cancelled request posts nothing.
 */
package com.belvavan.shipper.model.remote.mine;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.google.gson.Gson;
import com.belvavan.shipper.constants.ApiUrl;
import com.belvavan.shipper.entity.MessageCenter;
import com.belvavan.shipper.model.remote.MessageCenterModelAble;
import com.belvavan.shipper.utils.HttpUtils;

import java.util.HashMap;
import java.util.Map;

import org.xutils.common.Callback;

/**
 * @类描述: 消息中心列表（分页）
 */

public class MessageCenterModel implements MessageCenterModelAble {
	private Context context;

	@Override
	public void getMessage(Context context, String personnelId, String pageNo, String pageCount, Handler handler) {
		this.context = context;
		queryMessage(personnelId, pageNo, pageCount, handler);
	}

	private void queryMessage(String personnelId, String pageNo, String pageCount, final Handler handler) {
		String url = ApiUrl.BASE_API_V1_MESSAGE + "/queryMessage";
		Map<String, String> map = new HashMap<>();
		// The person id travels as a parameter here rather than as a path segment as in the /mine
		// endpoints; the paging values are passed on unchecked.
		map.put("personnelId", personnelId);
		map.put("pageNo", pageNo);
		map.put("pageCount", pageCount);
		HttpUtils.sendGet(url, map, new Callback.CommonCallback<String>() {
			@Override
			public void onSuccess(String result) {
				MessageCenter messageCenter = new Gson().fromJson(result, MessageCenter.class);
				Message msg = new Message();
				msg.what = 101;
				msg.obj = messageCenter;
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
