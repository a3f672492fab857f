/*
 * Queries the truck list for a shipper with optional filters and returns the parsed page through a
 * Handler. getSelectTruck passes every argument on to getSelectTruckList. That method always sends
 * the shipper id and paging values, and adds each filter only when the caller chose one. It then
 * parses a success body into SelectTruckInfo and posts it as what 101, or posts the error message
 * as what 102.
 */
package com.belvavan.shipper.model.remote.SelectTruck;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.belvavan.shipper.constants.ApiUrl;
import com.belvavan.shipper.entity.SelectTruckInfo;
import com.belvavan.shipper.model.remote.SelectTruckModelAble;
import com.belvavan.shipper.utils.HttpUtils;

import java.util.HashMap;
import java.util.Map;

import org.xutils.common.Callback;

public class SelectTruckModel implements SelectTruckModelAble {
    private Context context;

    @Override
    public void getSelectTruck(Context context, String personalid, String pageNo, String pageCount,
                               String starting, String stoping, String loadtime, String load, String trucklenght, String scutcheon,
                               String startcode, String stopingcode, Handler handler) {
        getSelectTruckList(context,personalid, pageNo, pageCount, starting, stoping, loadtime,
                load, trucklenght, scutcheon, startcode, stopingcode, handler);
        this.context=context;
    }

    /**
     * The parameter names differ from those of the public method: trctime is loadtime, treLength
     * is load, seracar is trucklenght and sercarlen is scutcheon, matching the keys they are sent
     * under.
     */
    private void getSelectTruckList(Context context, String id, String pageNo, String pageCount,
                                    String strating, String stoping, String trctime,
                                    String treLength, String seracar, String sercarlen,
                                    String startcode, String stopingcode, final Handler handler) {
        String url = ApiUrl.BASE_API_URL_V1+"/seektruck/truck";//接口
        final Map<String, String> map = new HashMap<>();
        map.put("hzbPersonalid", id);
        map.put("pageNo", pageNo);
        map.put("pageCount", pageCount);
        // The "不限" value switches a filter off and leaves its key out; loadtime is also dropped
        // when null or empty, so passing "" or "不限" both omit it.
        if (!"不限".equals(trctime)&&!TextUtils.isEmpty(trctime)) {
            map.put("loadtime", trctime);
        }

        // Unlike loadtime, these three checks do not test for empty, so a null or "" value still
        // gets an entry in the map.
        if (!"不限".equals(treLength)) {
            map.put("load", treLength);
        }

        if (!"不限".equals(seracar)) {
            map.put("trucklenght", seracar);
        }

        if (!"不限".equals(sercarlen)) {
            map.put("scutcheon", sercarlen);
        }
        // The region codes have no "不限" marker; they are sent only when non-empty, so a null or ""
        // code leaves that key out of the request.
        if (!TextUtils.isEmpty(startcode)) {
            map.put("startcode", startcode);
        }
        if (!TextUtils.isEmpty(stopingcode)) {
            map.put("stopingcode", stopingcode);
        }
        HttpUtils.sendGet(url, map ,new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                SelectTruckInfo selectTruckInfo = new Gson().fromJson(result, SelectTruckInfo.class);
                Message message = new Message();
                message.what = 101;
                message.obj = selectTruckInfo;
                handler.sendMessage(message);
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                Message message = new Message();
                message.what = 102;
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
