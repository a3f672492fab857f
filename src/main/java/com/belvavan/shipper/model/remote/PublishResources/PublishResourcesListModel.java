/*
 * Lists a person's published goods by a GET to seektruck/querygoods, with the person id as the
 * last path segment and type, state and paging as parameters. The public method stores the Context
 * and forwards to a private method that builds the URL and callback. That callback posts a
 * PublishResourcesList with what 101, or an error message with what 102, to the Handler.
 */
package com.belvavan.shipper.model.remote.PublishResources;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.google.gson.Gson;
import com.belvavan.shipper.constants.ApiUrl;
import com.belvavan.shipper.entity.PublishResourcesList;
import com.belvavan.shipper.model.remote.PublishResourcesListModelAble;
import com.belvavan.shipper.utils.HttpUtils;

import java.util.HashMap;
import java.util.Map;

import org.xutils.common.Callback;

public class PublishResourcesListModel implements PublishResourcesListModelAble {
    private Context context;

    @Override
    public void getPublishResources(Context context, String personalid, String type, String state, String pageNo, String pageCount, Handler handler) {
        this.context = context;
        getSelectTruckQueryGoodsList(personalid, type, state, pageNo, pageCount, handler);
    }

    private void getSelectTruckQueryGoodsList(String personalid, String type, String state, String pageNo, String pageCount, final Handler handler) {
        // The trailing slash lets personalid be appended as a path segment, for example personalid
        // "12" gives .../seektruck/querygoods/12; a null id becomes the text "null" through string
        // concatenation.
        String url = ApiUrl.BASE_API_URL_V1+"/seektruck/querygoods/";

        Map<String, String> map = new HashMap<String, String>();
        map.put("pageNo", pageNo);
        map.put("type", type);
        map.put("state", state);
        map.put("pageCount", pageCount);
        HttpUtils.sendGet(url+personalid, map, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                PublishResourcesList publishResourcesList = new Gson().fromJson(result,PublishResourcesList.class);
                Message message = new Message();
                message.what =101;
                message.obj = publishResourcesList;
                handler.sendMessage(message);
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                Message message = new Message();
                message.what =102;
                message.obj = ex.getMessage();
                handler.sendMessage(message);
            }

            // No message is sent on cancel, so the handler gets no reply for a cancelled query.
            @Override
            public void onCancelled(CancelledException cex) {
            }

            @Override
            public void onFinished() {
            }
        });
    }
}
