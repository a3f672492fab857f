/*
 * Uploads a new head photo for a person. It reports the parsed SendNoResult to the caller's
 * Handler as what 101, or what 102 with no obj on failure.
 */
package com.belvavan.shipper.model.remote.mine;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.google.gson.Gson;
import com.belvavan.shipper.constants.ApiUrl;
import com.belvavan.shipper.entity.SendNoResult;
import com.belvavan.shipper.model.remote.SettingPortraitModelAble;
import com.belvavan.shipper.utils.HttpUtils;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import org.xutils.common.Callback;

/**
 * @类描述: 设置界面的头像请求接口
 */

public class SettingPortraitModel implements SettingPortraitModelAble {
	private Context context;

	@Override
	public void upPhoto(Context context, String personalid, String vipNum, String path, Handler handler) {
		this.context = context;
		upLoad(personalid,vipNum,path,handler);
	}

	private void upLoad(String personalid, String vipNum, String path, final Handler handler) {
		String url = ApiUrl.BASE_API_URL_V1 + "/mine/updateHeadPhoto";
		// Values are Objects, not Strings, so the photo can travel as a File next to the text
		// fields for sendFilePost.
		Map<String, Object> map = new HashMap<>();
		map.put("personnalId", personalid);
		map.put("vipNum", vipNum);
		// new File only wraps the path and does not check that a file exists. A null path throws
		// NullPointerException here, before any request starts.
		map.put("head",new File(path));
		HttpUtils.sendFilePost(url, map, new Callback.CommonCallback<String>() {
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
