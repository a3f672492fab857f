/*
 * Loads the bank cards bound to a shipper. getBank records the context and calls loadBank, which
 * sends a GET to /mine/bankcard/{personalid}. Success posts the parsed BankResult to the Handler
 * as what 101; failure posts what 102 with no obj, and cancellation posts nothing.
 */
package com.belvavan.shipper.model.remote.mine;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.google.gson.Gson;
import com.belvavan.shipper.constants.ApiUrl;
import com.belvavan.shipper.entity.BankResult;
import com.belvavan.shipper.model.remote.BankModelAble;
import com.belvavan.shipper.utils.HttpUtils;

import java.util.HashMap;
import java.util.Map;

import org.xutils.common.Callback;

/**
 * @类描述: 获取绑定的银行卡
 */

public class BankModel implements BankModelAble {
	private Context context;

	@Override
	public void getBank(Context context, String personalid, Handler handler) {
		this.context = context;
		loadBank(personalid, handler);
	}

	private void loadBank(String personalid, final Handler handler) {
		String url = ApiUrl.BASE_API_URL_V1 + "/mine/bankcard/" + personalid;
		// The map stays empty because the shipper id in the path is the request's only input;
		// EnterNoteModel POSTs to the same path to add a card.
		Map<String, String> map = new HashMap<>();
		HttpUtils.sendGet(url, map, new Callback.CommonCallback<String>() {
			@Override
			public void onSuccess(String result) {
				BankResult bankResult = new Gson().fromJson(result, BankResult.class);
				Message msg = new Message();
				msg.what = 101;
				msg.obj = bankResult;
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
