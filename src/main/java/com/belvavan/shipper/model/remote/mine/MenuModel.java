/*
 * Fetches the counts shown as badges on the main menu. getCoast records the context and passes its
 * userId to getOrderNumber, where it becomes the last segment of /seektruck/ordernumber/. Success
 * posts the parsed OrderNumber as what 101; an error posts what 102 with no obj, and a cancelled
 * request posts nothing.
 */
package com.belvavan.shipper.model.remote.mine;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.google.gson.Gson;
import com.belvavan.shipper.constants.ApiUrl;
import com.belvavan.shipper.entity.OrderNumber;
import com.belvavan.shipper.model.remote.MenuModelAble;
import com.belvavan.shipper.utils.HttpUtils;

import org.xutils.common.Callback;

/**
 * @类描述: 主菜单角标（各状态订单数、未读消息数）
 */

public class MenuModel implements MenuModelAble {
	private Context context;

	@Override
	public void getCoast(Context context, String userId, Handler handler) {
		this.context = context;
		getOrderNumber(userId, handler);
	}

	private void getOrderNumber(String personalid, final Handler handler) {
		String url = ApiUrl.BASE_API_URL_V1 + "/seektruck/ordernumber/" + personalid;
		// null instead of a map because the id in the path is the only input.
		HttpUtils.sendGet(url, null, new Callback.CommonCallback<String>() {
			@Override
			public void onSuccess(String result) {
				OrderNumber orderNumber = new Gson().fromJson(result, OrderNumber.class);
				Message msg = new Message();
				msg.what = 101;
				msg.obj = orderNumber;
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
