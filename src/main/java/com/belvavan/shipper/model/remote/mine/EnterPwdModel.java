package com.belvavan.shipper.model.remote.mine;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.google.gson.Gson;
import com.belvavan.shipper.constants.ApiUrl;
import com.belvavan.shipper.entity.SendNoResult;
import com.belvavan.shipper.model.remote.EnterPwdModelAble;
import com.belvavan.shipper.utils.HttpUtils;

import java.util.HashMap;
import java.util.Map;

import org.xutils.common.Callback;

/**
 * @类描述: 添加银行卡前验证支付密码
 */

public class EnterPwdModel implements EnterPwdModelAble {
	private Context context;

	@Override
	public void judgePWD(Context context, String personalid, String pwd, Handler handler) {
		this.context = context;
		judgePaypwd(personalid, pwd, handler);
	}

	private void judgePaypwd(String personalid, String pwd, final Handler handler) {
		String url = ApiUrl.BASE_API_URL_V1 + "/mine/paysecret/verification/" + personalid;
		Map<String, String> map = new HashMap<>();
		map.put("payPWD", pwd);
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
