/*
 * Revokes a goods order in cargo matching by sending a DELETE with the person id in the path and
 * six descriptive fields as parameters. The parsed SendNoResult is posted to the caller's Handler
 * as what 101. A failed request posts what 102 with no obj, and a cancelled one posts nothing.
 */
package com.belvavan.shipper.model.remote.mine;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.google.gson.Gson;
import com.belvavan.shipper.constants.ApiUrl;
import com.belvavan.shipper.entity.SendNoResult;
import com.belvavan.shipper.model.remote.RevocationOrderModelAble;
import com.belvavan.shipper.utils.HttpUtils;

import java.util.HashMap;
import java.util.Map;

import org.xutils.common.Callback;

/**
 * @类描述: 车货匹配中撤销订单模块
 */

public class RevocationOrderModel implements RevocationOrderModelAble {
	private Context context;

	@Override
	public void setRemoveCargo(Context context, String personalid, String personnelType, String vehicleId, String goodsid, String content, String operationType, String state, Handler handler) {
		this.context = context;
		// The arguments pass straight through in the same order. None is checked here, so a null
		// goes into the parameter map as is.
		clearCargoOrder(personalid,personnelType,vehicleId,goodsid,content,operationType,state,handler);
	}

	private void clearCargoOrder(String personalid, String personnelType, String vehicleId, String goodsid, String content, String operationType, String state, final Handler handler) {
		String url = ApiUrl.BASE_API_URL_V1 + "/seektruck/revoke/" + personalid;
		Map<String, String> map = new HashMap<>();
		map.put("personnelType", personnelType);
		map.put("vehicleId", vehicleId);
		// The key here is lowercase goodsid, while the other models send goodsId.
		map.put("goodsid", goodsid);
		map.put("content", content);
		map.put("operationType", operationType);
		map.put("state", state);
		HttpUtils.sendDelete(url, map, new Callback.CommonCallback<String>() {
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
