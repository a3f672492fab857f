/*
 * Requests one page of a shipper's bill detail. getBillDetail passes id, page number and page size
 * unchanged to loadBillDetail, which sends a GET to /mine/billdetail/{personalid}. The parsed
 * BillDetail reaches the Handler as what 101; an error sends what 102 with an empty obj, so the
 * screen tells the outcomes apart by what alone.
 */
package com.belvavan.shipper.model.remote.mine;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.google.gson.Gson;
import com.belvavan.shipper.constants.ApiUrl;
import com.belvavan.shipper.entity.BillDetail;
import com.belvavan.shipper.model.remote.BillDetailModelAble;
import com.belvavan.shipper.utils.HttpUtils;

import java.util.HashMap;
import java.util.Map;

import org.xutils.common.Callback;

/**
 * @类描述: 账单明细（分页）
 */

public class BillDetailModel implements BillDetailModelAble {
	private Context context;

	/**
	 * The fourth argument is the page size: BillDetailActivity passes its pageCount there.
	 */
	@Override
	public void getBillDetail(Context context, String personalid, String pageNo, String pageCount, Handler handler) {
		this.context = context;
		loadBillDetail(personalid, pageNo, pageCount, handler);
	}

	private void loadBillDetail(String personalid, String pageNo, String pageCount, final Handler handler) {
		String url = ApiUrl.BASE_API_URL_V1 + "/mine/billdetail/" + personalid;
		Map<String, String> map = new HashMap<>();
		// Both paging values are forwarded exactly as the caller's strings, with no check of range
		// or format here; e.g. pageNo "2" with pageCount "10" is sent as those two texts.
		map.put("pageNo", pageNo);
		map.put("pageCount", pageCount);
		HttpUtils.sendGet(url, map, new Callback.CommonCallback<String>() {
			@Override
			public void onSuccess(String result) {
				BillDetail billDetail = new Gson().fromJson(result, BillDetail.class);
				Message msg = new Message();
				msg.what = 101;
				msg.obj = billDetail;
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
