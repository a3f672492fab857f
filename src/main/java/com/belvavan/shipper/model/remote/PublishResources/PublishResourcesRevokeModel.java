/*
 * Revokes a published cargo listing with an HTTP DELETE and reports the outcome to the caller's
 * Handler. getRevoke stores the context and delegates to getRevokes. getRevokes builds the URL
 * from the id and sends the goods id with a fixed state. A success body is parsed with Gson into
 * PublishResourcesRevokeInfo and posted as what 101, and a failure posts the exception message as
 * what 102. The Handler is the only channel back to the caller.
 */
package com.belvavan.shipper.model.remote.PublishResources;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.google.gson.Gson;
import com.belvavan.shipper.constants.ApiUrl;
import com.belvavan.shipper.entity.PublishResourcesRevokeInfo;
import com.belvavan.shipper.model.remote.PublishResourcesRevokeModelAble;
import com.belvavan.shipper.utils.HttpUtils;

import java.util.HashMap;
import java.util.Map;

import org.xutils.common.Callback;

public class PublishResourcesRevokeModel implements PublishResourcesRevokeModelAble {
    private Context context;

    @Override
    public void getRevoke(Context context, String id,String cargoid, Handler handler) {
        this.context=context;
        getRevokes(context,id,cargoid,handler);
    }

    public void getRevokes(Context context, String id,String cargoid, final Handler handler) {
        // The id becomes the last path segment, so an id of "5" targets .../seektruck/revoke/5.
        String url= ApiUrl.BASE_API_URL_V1+"/seektruck/revoke/"+id;
        Map<String,String> map=new HashMap<>();
        map.put("goodsid",cargoid);
        map.put("state","7");
        HttpUtils.sendDelete(url, map, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                PublishResourcesRevokeInfo publishResourcesRevokeInfo = new Gson().fromJson(result, PublishResourcesRevokeInfo.class);

                Message message = new Message();
                message.what = 101;
                message.obj = publishResourcesRevokeInfo;
                handler.sendMessage(message);

            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                Message message = new Message();
                message.what = 102;
                // obj carries only the message text, which can be null if the exception has none.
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
