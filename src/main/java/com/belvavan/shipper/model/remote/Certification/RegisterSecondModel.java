/*
 * Creates an account from a phone number, password, alias and referrer number with a form POST,
 * remembers the phone number locally on any server reply, and tells a Handler how it went. Unlike
 * the other models it reads the reply's status: what 101 when status is "0", what 111 for any
 * other status, and what 102 when the request itself fails.
 */
package com.belvavan.shipper.model.remote.Certification;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.google.gson.Gson;
import com.belvavan.shipper.constants.ApiUrl;
import com.belvavan.shipper.entity.SendNoResult;
import com.belvavan.shipper.model.remote.RegisterSecondModelAble;
import com.belvavan.shipper.utils.HttpUtils;
import com.belvavan.shipper.utils.SpUtils;

import java.util.HashMap;
import java.util.Map;

import org.xutils.common.Callback;

public class RegisterSecondModel implements RegisterSecondModelAble {

    @Override
    public void register(final Context context, final String getPassword, final String telNum,String alias,String recommend,final Handler handler) {
        String url = ApiUrl.BASE_API_URL_V1 + "/universal/register";
        Map<String, String> params = new HashMap<String, String>();
        params.put("phoneNumber", telNum);
        params.put("loggingPassword", getPassword);
        params.put("alias", alias);
        params.put("referrerNumber", recommend);
        HttpUtils.sendPost(url, params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                SendNoResult registerSecindInfo = new Gson().fromJson(result, SendNoResult.class);
                // Saved before the status check, so the number is stored under the key telnum even
                // when the server rejects the registration.
                SpUtils.putTelNum(context, "telnum", telNum);
                Message message = new Message();
                // For example, status "0" gives what 101 and status "1" gives 111; obj holds the
                // parsed reply in both cases so the handler can read its details.
                if (registerSecindInfo.getStatus().equals("0")) {
                    message.what = 101;
                } else {
                    message.what = 111;
                }
                message.obj = registerSecindInfo;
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
