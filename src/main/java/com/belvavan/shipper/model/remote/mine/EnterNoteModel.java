/*
 * Binds a bank card to a shipper. setBankCard forwards bank name, card type, card number, ID card,
 * phone and holder name to postBankCard, which POSTs them to /mine/bankcard/{personalid}, the same
 * path BankModel reads with GET. The parsed SendNoResult goes to the Handler as what 101; an error
 * posts what 102 with no obj.
 */
package com.belvavan.shipper.model.remote.mine;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.google.gson.Gson;
import com.belvavan.shipper.constants.ApiUrl;
import com.belvavan.shipper.entity.SendNoResult;
import com.belvavan.shipper.model.remote.EnterNoteModelAble;
import com.belvavan.shipper.utils.HttpUtils;

import java.util.HashMap;
import java.util.Map;

import org.xutils.common.Callback;

/**
 * @类描述: 绑定银行卡
 */

public class EnterNoteModel implements EnterNoteModelAble {
	private Context context;

	@Override
	public void setBankCard(Context context, String personalid, String bankName, String cardType, String cardNum,
							String idCard, String phone, String name, Handler handler) {
		this.context = context;
		postBankCard(personalid, bankName, cardType, cardNum, idCard, phone, name, handler);
	}

	private void postBankCard(String personalid, String bankName, String cardType, String cardNum, String idCard,
							  String phone, String name, final Handler handler) {
		String url = ApiUrl.BASE_API_URL_V1 + "/mine/bankcard/" + personalid;
		// HashMap accepts null values, so a missing field is not rejected here and any check of
		// the card data is left to the caller or the server.
		Map<String, String> map = new HashMap<>();
		map.put("bankName", bankName);
		map.put("cardType", cardType);
		map.put("cardNum", cardNum);
		map.put("idCard", idCard);
		map.put("phone", phone);
		map.put("name", name);
		HttpUtils.sendPost(url, map, new Callback.CommonCallback<String>() {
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
