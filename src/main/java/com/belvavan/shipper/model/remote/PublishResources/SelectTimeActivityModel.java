/*
 * Sends a chosen load time for a cargo to the server with an HTTP PUT and relays the answer to a
 * Handler. getId keeps the context and hands the ids and time to getIds. getIds builds the URL
 * from personalid and puts cargoid and loadTime in the request map. On success it parses the body
 * into SendNoResult and posts it as what 101; on error it posts the exception message as what 102.
 */
package com.belvavan.shipper.model.remote.PublishResources;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.google.gson.Gson;
import com.belvavan.shipper.constants.ApiUrl;
import com.belvavan.shipper.entity.SendNoResult;
import com.belvavan.shipper.model.remote.SelectTimeActivityModelAble;
import com.belvavan.shipper.utils.HttpUtils;

import java.util.HashMap;
import java.util.Map;

import org.xutils.common.Callback;

public class SelectTimeActivityModel implements SelectTimeActivityModelAble {
    private Context context;

    @Override
    public void getId(Context context, String personalid, String cargoid, String loadTime,
                      Handler handler) {
        this.context=context;
        getIds(personalid, cargoid, loadTime, handler);
    }

    public void getIds(String personalid, String cargoid, String loadTime,
                       final Handler handler) {
        // personalid fills the last path segment, while cargoid and loadTime travel as request
        // parameters rather than in the path.
        String url= ApiUrl.BASE_API_URL_V1+"/seektruck/cargos/"+personalid;
        Map<String,String> map=new HashMap<>();
        map.put("cargoid",cargoid);
        map.put("loadTime",loadTime);
        HttpUtils.sendPut(url, map, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                SendNoResult sendNoResult
                        = new Gson().fromJson(result, SendNoResult.class);

                Message message = new Message();
                message.what = 101;
                message.obj = sendNoResult;
                handler.sendMessage(message);

            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {

                Message message = new Message();
                message.what = 102;
                // The Handler receives only the message text, never the Throwable, so it cannot
                // inspect the error type.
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
