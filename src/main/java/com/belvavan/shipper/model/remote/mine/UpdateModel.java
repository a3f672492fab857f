/*
 * Asks the server for update data and reports the result through an Android Handler.
 * getUpdateModel stores the context and calls getUpdate, which sends a GET with a fixed
 * personnelType parameter. The xUtils callback parses the reply with Gson into an UpdateEntity and
 * posts it as what 101, or posts an empty what 102 on error.
 */
package com.belvavan.shipper.model.remote.mine;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.google.gson.Gson;
import com.belvavan.shipper.constants.ApiUrl;
import com.belvavan.shipper.entity.UpdateEntity;
import com.belvavan.shipper.model.remote.UpdateModelAble;
import com.belvavan.shipper.utils.HttpUtils;

import java.util.HashMap;
import java.util.Map;

import org.xutils.common.Callback;

public class UpdateModel implements UpdateModelAble {
    /**
     * Set on each getUpdateModel call; the request path here does not read it.
     */
    private Context context;

    @Override
    public void getUpdateModel(Context context, final Handler handler) {
        this.context = context;
        getUpdate(handler);
    }

    private void getUpdate(final Handler handler) {
        String url = ApiUrl.BASE_API_V1_VESIONDATE;
        Map<String, String> map = new HashMap<>();
        map.put("personnelType", "1");
        HttpUtils.sendGet(url, map, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String s) {
                // If Gson cannot parse the reply it throws here, before any Message is built, so
                // the handler receives neither 101 nor 102.
                UpdateEntity updateEntity = new Gson().fromJson(s, UpdateEntity.class);
                Message msg = new Message();
                msg.what = 101;
                msg.obj = updateEntity;
                handler.sendMessage(msg);
            }

            @Override
            public void onError(Throwable throwable, boolean b) {
                Message msg = new Message();
                // The error message carries no obj, so a receiver must not cast obj for code 102.
                msg.what = 102;
                handler.sendMessage(msg);
            }

            // A cancelled request posts nothing, so the handler is not told about it.
            @Override
            public void onCancelled(CancelledException e) {

            }

            @Override
            public void onFinished() {

            }
        });
    }
}
