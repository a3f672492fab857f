/*
 * Sends a PUT to the yellow-pages updateOperation endpoint for one member and reports back through
 * a Handler. getId sends its cardid argument as the memberId parameter. On success the reply is
 * parsed with Gson as YellowPages and posted as what 101; on a transport error the exception's
 * message text is posted as what 102.
 */
package com.belvavan.shipper.model.remote.mine.yellowpages;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.google.gson.Gson;
import com.belvavan.shipper.constants.ApiUrl;
import com.belvavan.shipper.entity.YellowPages;
import com.belvavan.shipper.utils.HttpUtils;

import java.util.HashMap;
import java.util.Map;

import org.xutils.common.Callback;

public class YellowPagesRefreshModel implements YellowPagesRefreshModelAble {

    @Override
    public void getId(Context context, String cardid, final Handler handler) {
        String url = ApiUrl.BASE_API_PUBLIC_V1 + "/yellowpages/updateOperation";
        Map<String, String> map = new HashMap<>();
        // The value passed as cardid goes out under the key memberId.
        map.put("memberId", cardid);
        HttpUtils.sendPut(url, map, new Callback.CommonCallback<String>() {

            @Override
            public void onSuccess(String s) {
                Message message = new Message();
                // Unlike YellowPagesModel, there is no SendNoResult fallback: a reply that fails
                // to parse throws here and no message is sent.
                YellowPages yellowPages = new Gson().fromJson(s, YellowPages.class);
                message.obj = yellowPages;
                message.what = 101;
                handler.sendMessage(message);
            }

            @Override
            public void onError(Throwable throwable, boolean b) {
                Message message = new Message();
                message.what = 102;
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
}
