/*
 * Loads a page of trucks for a given goods id with a GET to seektruck/truck and reports the result
 * to a Handler. The public entry stores the Context in a field and hands everything else to a
 * private method that builds the request and its callback. The stored Context is the only state
 * the object keeps between calls.
 */
package com.belvavan.shipper.model.remote.PublishResources;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.google.gson.Gson;
import com.belvavan.shipper.constants.ApiUrl;
import com.belvavan.shipper.entity.SelectTruckInfo;
import com.belvavan.shipper.model.remote.PublishResourcesCarDemandActivityModelAble;
import com.belvavan.shipper.utils.HttpUtils;

import java.util.HashMap;
import java.util.Map;

import org.xutils.common.Callback;

public class PublishResourcesCarDemandActivityModel implements PublishResourcesCarDemandActivityModelAble {
    private Context context;

    @Override
    public void getPublishResourcesCarDemand(Context context, String personid, String currentPage, String paging, String goodsId,Handler handler) {
        // Overwritten on each call, so the field holds the Context of the latest request.
        this.context = context;
        getPublishResourcesCarDemands(personid, currentPage, paging, goodsId,handler);
    }

    private void getPublishResourcesCarDemands(String personid, String currentPage, String paging, String goodsId,final Handler handler) {
        String url = ApiUrl.BASE_API_URL_V1+"/seektruck/truck";
        Map<String, String> map = new HashMap<String, String>();
        // Paging values travel as strings under the server keys pageNo and pageCount; the caller
        // formats them.
        map.put("pageNo", currentPage);
        map.put("pageCount", paging);
        map.put("goodsid", goodsId);
        HttpUtils.sendGet(url, map, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
               // Success gives what 101 with a SelectTruckInfo in obj; failure gives what 102 with
               // the exception message.
               SelectTruckInfo selectTruckInfo = new Gson().fromJson(result, SelectTruckInfo.class);
                Message message = new Message();
                message.what =101;
                message.obj = selectTruckInfo;
                handler.sendMessage(message);
            }
            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                Message message = new Message();
                message.what =102;
                message.obj = ex.getMessage();
                handler.sendMessage(message);
            }
            @Override
            public void onCancelled(CancelledException cex) {
            }
            @Override
            public void onFinished() {
            }
        });
    }
}
