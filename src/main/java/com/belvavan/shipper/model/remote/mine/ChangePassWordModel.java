/*
 * Checks a shipper's current login password and sets a new one. judgePWD sends the password to the
 * verification endpoint with GET, putPWD sends the new password to the changepwd endpoint with
 * POST, and ChangePhoneFirstModel inherits both unchanged. Each parses the body into a
 * SendNoResult posted as what 101, or posts an empty what 102 on error.
 */
package com.belvavan.shipper.model.remote.mine;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.google.gson.Gson;
import com.belvavan.shipper.constants.ApiUrl;
import com.belvavan.shipper.entity.SendNoResult;
import com.belvavan.shipper.model.remote.ChangePassWordModelAble;
import com.belvavan.shipper.utils.HttpUtils;

import java.util.HashMap;
import java.util.Map;

import org.xutils.common.Callback;

/**
 * @类描述: 判断（修改）登录密码
 */

public class ChangePassWordModel implements ChangePassWordModelAble {
	private Context context;

	/**
	 * Both public methods post the same what codes, so a caller that shares one Handler between
	 * them cannot tell a check result from a change result by what.
	 */
	@Override
	public void judgePWD(Context context, String personalid, String password, Handler handler) {
		this.context = context;
		judgePwd(personalid, password, handler);
	}

	@Override
	public void putPWD(Context context, String personalid, String password, Handler handler) {
		this.context = context;
		putPwd(personalid, password, handler);
	}

	/**
	 * Any parseable answer is posted as 101, whatever it says about the password, so the caller
	 * must read the verdict from the SendNoResult.
	 */
	private void judgePwd(String personalid, String password, final Handler handler) {
		String url = ApiUrl.BASE_API_URL_V1 + "/mine/myinformation/verification/" + personalid;
		Map<String, String> map = new HashMap<>();
		map.put("password", password);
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

	private void putPwd(String personalid, String password, final Handler handler) {
		String url = ApiUrl.BASE_API_URL_V1 + "/mine/myinformation/changepwd/" + personalid;
		Map<String, String> map = new HashMap<>();
		map.put("password", password);
		// POST here, unlike the GET of the check above.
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
