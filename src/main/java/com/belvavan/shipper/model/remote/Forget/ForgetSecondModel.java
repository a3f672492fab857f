/*
 * Resets the password for a phone number with a PUT to the password endpoint and relays the
 * outcome to a Handler: what 101 carries a parsed ForgetInfo, what 102 the exception message.
 */
package com.belvavan.shipper.model.remote.Forget;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.google.gson.Gson;
import com.belvavan.shipper.constants.ApiUrl;
import com.belvavan.shipper.entity.ForgetInfo;
import com.belvavan.shipper.model.remote.ForgetSecondModelAble;
import com.belvavan.shipper.utils.HttpUtils;

import java.util.HashMap;
import java.util.Map;

import org.xutils.common.Callback;

public class ForgetSecondModel implements ForgetSecondModelAble {


    @Override
    public void setLoad(Context context, String phoneNumber, String password, final Handler handler) {
        String url = ApiUrl.BASE_API_URL_V1+"/mine/myinformation/password";
        Map<String,String> params = new HashMap<String, String>();
        params.put("phoneNumber", phoneNumber);
        params.put("password", password);

        HttpUtils.sendPut(url, params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                // The raw reply is written to the error log under the tag TAG on every success,
                // before parsing.
                Log.e("TAG", result);
                ForgetInfo forgetInfo = new Gson().fromJson(result, ForgetInfo.class);
                Message message = new Message();
                message.what = 101;
                message.obj = forgetInfo;
                handler.sendMessage(message);
            }

            // Network or server errors arrive here; the handler gets only the message text, not
            // the exception itself.
            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                Message message = new Message();
                message.what = 102;
                message.obj = ex.getMessage();
                handler.sendMessage(message);
            }

            // Cancellation sends nothing, so the handler is never told that a cancelled reset
            // ended.
            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {

            }
        });

    }
}
