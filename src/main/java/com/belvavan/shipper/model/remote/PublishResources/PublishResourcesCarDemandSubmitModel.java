/*
 * Sends a vehicle id, goods id and money amount to seektruck/aboutCar by GET and reports the reply
 * to a Handler. getSubmit records the Context in a field and forwards the other arguments to the
 * private getSubmits, which builds the request. The reply comes back as what 101 with a
 * SendNoResult, or what 102 with an error message.
 */
package com.belvavan.shipper.model.remote.PublishResources;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.google.gson.Gson;
import com.belvavan.shipper.constants.ApiUrl;
import com.belvavan.shipper.entity.SendNoResult;
import com.belvavan.shipper.model.remote.PublishResourcesCarDemandSubmitModelAble;
import com.belvavan.shipper.utils.HttpUtils;

import java.util.HashMap;
import java.util.Map;

import org.xutils.common.Callback;

public class PublishResourcesCarDemandSubmitModel implements PublishResourcesCarDemandSubmitModelAble {
    private Context context;

    @Override
    public void getSubmit(Context context, String vehicleid, String goodsid, String money, Handler handler) {
        // Replaced on every call; only the most recent Context is held.
        this.context = context;
        getSubmits(vehicleid, goodsid, money, handler);
    }

    /**
     * The parameter is goodsId but the server key is goodsid in lower case.
     */
    private void getSubmits(String vehicleid, String goodsId, String money, final Handler handler) {
        String url = ApiUrl.BASE_API_URL_V1 + "/seektruck/aboutCar";
        Map<String, String> map = new HashMap<String, String>();
        map.put("vehicleid", vehicleid);
        map.put("goodsid", goodsId);
        map.put("money", money);

        HttpUtils.sendGet(url, map, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                SendNoResult sendNoResult = new Gson().fromJson(result, SendNoResult.class);
                Message message = new Message();
                message.what = 101;
                message.obj = sendNoResult;
                handler.sendMessage(message);
            }


            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                Message message = new Message();
                message.what = 102;
                message.obj = ex.getMessage();
                handler.sendMessage(message);
            }

            // No message on cancel, so the handler hears nothing back.
            @Override
            public void onCancelled(CancelledException cex) {
            }

            @Override
            public void onFinished() {
            }
        });
    }
}
