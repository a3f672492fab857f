/*
 * Changes the phone number of a shipper. setPhoneNumber records the context and calls putPhone,
 * which sends a PUT to /mine/myinformation/phone/{personalid} with the new number under
 * phoneNumber. Any parseable answer is posted as a SendNoResult with what 101, so whether the
 * change was accepted must be read from that object; an error posts what 102 with no obj.
 */
package com.belvavan.shipper.model.remote.mine;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.google.gson.Gson;
import com.belvavan.shipper.constants.ApiUrl;
import com.belvavan.shipper.entity.SendNoResult;
import com.belvavan.shipper.model.remote.ChangePhoneSecondModelAble;
import com.belvavan.shipper.utils.HttpUtils;

import java.util.HashMap;
import java.util.Map;

import org.xutils.common.Callback;

/**
 * @类描述: 修改电话号码
 */

public class ChangePhoneSecondModel implements ChangePhoneSecondModelAble {
	private Context context;

	@Override
	public void setPhoneNumber(Context context, String personalid, String phoneNumber, Handler handler) {
		this.context = context;
		putPhone(personalid, phoneNumber, handler);
	}

	private void putPhone(String personalid, String phoneNumber, final Handler handler) {
		String url = ApiUrl.BASE_API_URL_V1 + "/mine/myinformation/phone/" + personalid;
		Map<String, String> map = new HashMap<>();
		map.put("phoneNumber", phoneNumber);
		// PUT, as for the address change in MyInformationModel; a cancelled request reaches
		// neither message.
		HttpUtils.sendPut(url, map, new Callback.CommonCallback<String>() {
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
