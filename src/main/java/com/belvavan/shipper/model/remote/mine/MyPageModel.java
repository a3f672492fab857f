/*
 * Fetches the profile info shown on the personal page and logs the user out, each as one
 * asynchronous request whose outcome goes to the caller's Handler. Success posts what 101 with a
 * parsed MyPageInfo or SendNoResult as obj; failure posts what 102 with no obj. The two requests
 * are independent and can be issued in any order.
 */
package com.belvavan.shipper.model.remote.mine;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.google.gson.Gson;
import com.belvavan.shipper.constants.ApiUrl;
import com.belvavan.shipper.entity.MyPageInfo;
import com.belvavan.shipper.entity.SendNoResult;
import com.belvavan.shipper.model.remote.MyPageModelAble;
import com.belvavan.shipper.utils.HttpUtils;

import java.util.HashMap;
import java.util.Map;

import org.xutils.common.Callback;

/**
 * @类描述: 我的界面
 */

public class MyPageModel implements MyPageModelAble {
	private Context context;

	@Override
	public void getNameOrPhone(String personalid,Context context,Handler handler) {
		this.context = context;
		getName(personalid,handler);
	}

	private void getName(String personalid, final Handler handler) {
		// Sends a GET to mypageinfo with the id under the lowercase key personalid.
		String url= ApiUrl.BASE_API_URL_V1+"/mine/mypageinfo";
		Map<String,String> map=new HashMap<>();
		map.put("personalid",personalid);
		HttpUtils.sendGet(url, map, new Callback.CommonCallback<String>() {
			@Override
			public void onSuccess(String result) {
				MyPageInfo myPageInfo = new Gson().fromJson(result, MyPageInfo.class);
				Message msg=new Message();
				msg.what=101;
				msg.obj=myPageInfo;
				handler.sendMessage(msg);

			}

			@Override
			public void onError(Throwable throwable, boolean b) {
				Message msg=new Message();
				msg.what=102;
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

	@Override
	public void logOut(Context context, String personalid, Handler handler) {
		this.context = context;
		loginOut(personalid,handler);
	}

	private void loginOut(String personalid, final Handler handler) {
		// Logout uses PUT, and its message API path is appended directly to BASE_API_URL rather
		// than to BASE_API_URL_V1.
		String url = ApiUrl.BASE_API_URL + "belvavan_app/rest/message/v1/universal/logout";
		Map<String, String> map = new HashMap<>();
		// The keys are spelled personnalId and personnalType as they stand, and the type is always
		// the fixed value shipper.
		map.put("personnalId", personalid);
		map.put("personnalType", "shipper");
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
