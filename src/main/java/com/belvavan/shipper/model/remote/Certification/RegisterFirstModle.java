/*
 * Sends a phone number to the verifyphonenumber endpoint by GET and reports the reply through a
 * Handler: what 101 with a parsed RegisterFirstInfo on success, what 102 with the exception
 * message on failure.
 */
package com.belvavan.shipper.model.remote.Certification;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.google.gson.Gson;
import com.belvavan.shipper.constants.ApiUrl;
import com.belvavan.shipper.entity.RegisterFirstInfo;
import com.belvavan.shipper.model.remote.RegisterFirstModleAble;
import com.belvavan.shipper.utils.HttpUtils;

import java.util.HashMap;
import java.util.Map;

import org.xutils.common.Callback;

public class RegisterFirstModle implements RegisterFirstModleAble {

    @Override
    public void getPhone(Context context, String phoneNum, final Handler handler) {
        String url = ApiUrl.BASE_API_URL_V1 + "/universal/verifyphonenumber";

        Map<String, String> params = new HashMap<String, String>();
        // The server-side key is phoneNum, the same key the shipper registration upload uses.
        params.put("phoneNum", phoneNum);
        HttpUtils.sendGet(url, params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                // Whatever status the body carries, it is forwarded with what 101; telling
                // accepted numbers from rejected ones is left to the handler.
                RegisterFirstInfo registerFirstInfo = new Gson().fromJson(result, RegisterFirstInfo.class);
                Message message = new Message();
                message.what = 101;
                message.obj = registerFirstInfo;
                handler.sendMessage(message);
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                Message message = new Message();
                message.what = 102;
                message.obj = ex.getMessage();
                handler.sendMessage(message);
            }

            // Cancelling sends no message, so the handler gets no reply for that request.
            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {

            }
        });
    }
}
