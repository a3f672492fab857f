/*
 * Verifies a person's current payment password and changes it to a new one, each as a separate
 * asynchronous request. Both parse the body as SendNoResult and post it to the caller's Handler as
 * what 101, or post what 102 with no obj on failure. Nothing here makes the change wait for the
 * verification; any ordering between the two is left to the caller.
 */
package com.belvavan.shipper.model.remote.mine;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.google.gson.Gson;
import com.belvavan.shipper.constants.ApiUrl;
import com.belvavan.shipper.entity.SendNoResult;
import com.belvavan.shipper.model.remote.RememberPayPwdModelAble;
import com.belvavan.shipper.utils.HttpUtils;

import java.util.HashMap;
import java.util.Map;

import org.xutils.common.Callback;

/**
 * @类描述: 判断（修改）支付密码
 */

public class RememberPayPwdModel implements RememberPayPwdModelAble {
	private Context context;

	@Override
	public void judgePayPWD(Context context, String personalid, String oldpwd, Handler handler) {
		this.context = context;
		judgePaypwd(personalid,oldpwd,handler);
	}

	@Override
	public void putPayPWD(Context context,String personalid,String oldpwd,String newpwd,Handler handler) {
		this.context = context;
		putPaypwd(personalid, oldpwd, newpwd, handler);
	}

	/**
	 * Sends a GET to the verification path with the old password as the payPWD parameter.
	 */
	private void judgePaypwd(String personalid, String oldpwd, final Handler handler) {
		String url = ApiUrl.BASE_API_URL_V1 + "/mine/paysecret/verification/" + personalid;
		Map<String, String> map = new HashMap<>();
		map.put("payPWD", oldpwd);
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

			// Cancellation posts nothing, so the handler receives neither 101 nor 102.
			@Override
			public void onCancelled(CancelledException e) {

			}

			@Override
			public void onFinished() {

			}
		});

	}

	private void putPaypwd(String personalid, String oldpwd, String newpwd, final Handler handler) {
		// Sends a POST to forgetpwd with both the old and new password, as oldPwd and newPwd. This
		// code does not compare them itself; the outcome is whatever SendNoResult the server
		// returns.
		String url = ApiUrl.BASE_API_URL_V1 + "/mine/paysecret/forgetpwd/" + personalid;
		Map<String, String> map = new HashMap<>();
		map.put("oldPwd", oldpwd);
		map.put("newPwd", newpwd);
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
