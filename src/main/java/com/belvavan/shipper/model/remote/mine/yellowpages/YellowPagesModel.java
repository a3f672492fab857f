/*
 * Queries yellow-pages listings and one member's listing state. getId sends a filtered, paged GET
 * and reports through a Handler: a reply that parses as YellowPages is posted as what 101, and if
 * that parse throws, the same text is parsed again as SendNoResult and posted as 111. A transport
 * error posts 102 with the exception's message text. getState sends a one-parameter GET and passes
 * the caller's xUtils callback straight through, so the caller does its own parsing.
 */
package com.belvavan.shipper.model.remote.mine.yellowpages;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.google.gson.Gson;
import com.belvavan.shipper.constants.ApiUrl;
import com.belvavan.shipper.entity.SendNoResult;
import com.belvavan.shipper.entity.YellowPages;
import com.belvavan.shipper.utils.HttpUtils;

import java.util.HashMap;
import java.util.Map;

import org.xutils.common.Callback;

public class YellowPagesModel implements YellowPagesModelAble {
    @Override
    public void getId(Context context, String personalType, String personid, String originCode, String destinationCode, String goodsType, String pageCount, String pageNo, final Handler handler) {
        String url = ApiUrl.BASE_API_PUBLIC_V1 + "/yellowpages/queryYellowpages";
        Map<String, String> map = new HashMap<>();
        map.put("personalType", personalType);
        map.put("personid", personid);
        map.put("originCode", originCode);
        map.put("destinationCode", destinationCode);
        map.put("goodsType", goodsType);
        // Paging values arrive as strings and are sent exactly as the caller formatted them.
        map.put("pageCount", pageCount);
        map.put("pageNo", pageNo);
        HttpUtils.sendGet(url, map, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String s) {
                // One Message is created before the try and filled by whichever branch runs, so it
                // is sent once.
                Message message = new Message();
                try {
                    YellowPages yellowPages = new Gson().fromJson(s, YellowPages.class);
                    message.obj = yellowPages;
                    message.what = 101;
                    handler.sendMessage(message);
                } catch (Exception e) {
                    // If this second parse also throws, the exception leaves onSuccess and no
                    // message is sent.
                    SendNoResult sendNoResult = new Gson().fromJson(s, SendNoResult.class);
                    message.obj = sendNoResult;
                    message.what = 111;
                    handler.sendMessage(message);
                }

            }

            @Override
            public void onError(Throwable throwable, boolean b) {
                Message message = new Message();
                message.what = 102;
                // obj holds the error's message text, which can be null, not the Throwable itself.
                message.obj = throwable.getMessage();
                handler.sendMessage(message);
            }

            @Override
            public void onCancelled(CancelledException e) {

            }

            @Override
            public void onFinished() {

            }
        });
    }

    @Override
    public void getState(Context context, String personid, Callback.CommonCallback commonCallback) {
        String url = ApiUrl.BASE_API_PUBLIC_V1 + "/yellowpages/queryByIdYellowpages";
        Map<String, String> map = new HashMap<>();
        map.put("personid", personid);
        // The callback has the raw CommonCallback type, so its result type is not checked here.
        HttpUtils.sendGet(url, map, commonCallback);
    }
}
