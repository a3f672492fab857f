/*
 * Fetches vehicle details for one goods id by a GET to seektruck/singleVehicle and passes the
 * result to a Handler. The public method keeps the Context in a field and delegates to a private
 * method that builds the request and its callback.
 */
package com.belvavan.shipper.model.remote.PublishResources;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.google.gson.Gson;
import com.belvavan.shipper.constants.ApiUrl;
import com.belvavan.shipper.entity.PublishResourcesListDemandInfo;
import com.belvavan.shipper.model.remote.PublishResourcesListDemandModelAble;
import com.belvavan.shipper.utils.HttpUtils;

import java.util.HashMap;
import java.util.Map;

import org.xutils.common.Callback;

public class PublishResourcesListDemandModel implements PublishResourcesListDemandModelAble {
    private Context context;

    @Override
    public void getPublishResourcesListDemand(Context context, String id,Handler handler) {
        this.context = context;
        getPublishResourcesListDemands(id,handler);
    }

    private void getPublishResourcesListDemands(String id,final Handler handler) {

        String url = ApiUrl.BASE_API_URL_V1+"/seektruck/singleVehicle";

        Map<String, String> map = new HashMap<String, String>();
        // The id goes under the key goodsId with a capital I, unlike the lower-case goodsid used
        // by the other seektruck calls.
        map.put("goodsId", id);
        HttpUtils.sendGet(url, map, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                // On success obj holds a PublishResourcesListDemandInfo with what 101; on error
                // obj holds the exception message with what 102, and that message can be null.
                PublishResourcesListDemandInfo publishResourcesListDemandInfo = new Gson().fromJson(result,PublishResourcesListDemandInfo.class);
                Message message = new Message();
                message.what =101;
                message.obj = publishResourcesListDemandInfo;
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
