/*
 * Fetches one page of a person's goods orders, filtered by state and type. It delivers the parsed
 * MyOrder to the caller's Handler as what 101, or what 102 with no obj on failure.
 */
package com.belvavan.shipper.model.remote.mine;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.google.gson.Gson;
import com.belvavan.shipper.constants.ApiUrl;
import com.belvavan.shipper.entity.MyOrder;
import com.belvavan.shipper.model.remote.MyOrderModelAble;
import com.belvavan.shipper.utils.HttpUtils;

import java.util.HashMap;
import java.util.Map;

import org.xutils.common.Callback;

/**
 * @类描述: 我的订单（账单明细）
 */

public class MyOrderModel implements MyOrderModelAble {
	private Context context;

	@Override
	public void getBillDetail(Context context,String personalid,String state,String pageNo, String pageCount,Handler handler,String type) {
		this.context = context;
		// The public signature takes state before pageNo, but the private one takes it after
		// pageCount. This call reorders the arguments, so keep both in step when editing either.
		loadMyOrder(personalid,pageNo,pageCount,state,handler,type);
	}


	private void loadMyOrder(String personalid,String pageNo, String pageCount,String state,final Handler handler,String type) {
		// The person id goes in the path. Paging, type and state go as parameters, passed through
		// unchanged as strings.
		String url= ApiUrl.BASE_API_URL_V1+"/seektruck/querygoods/"+personalid;
		Map<String,String> map=new HashMap<>();
		map.put("pageNo",pageNo);
		map.put("pageCount",pageCount);
		map.put("type",type);
		map.put("state",state);
		HttpUtils.sendGet(url, map, new Callback.CommonCallback<String>() {
			@Override
			public void onSuccess(String result) {
				MyOrder myOrder = new Gson().fromJson(result, MyOrder.class);
				Message msg=new Message();
				msg.what=101;
				msg.obj=myOrder;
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
}
