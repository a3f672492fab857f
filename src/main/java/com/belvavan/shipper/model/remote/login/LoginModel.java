/*
 * Logs a shipper in with either a stored token or a phone number and password, and posts the
 * server's reply to a Handler. Every request carries the alias. On success the body is parsed as
 * LoginInfo and posted as what 101; if that parse throws, it is parsed again as SendResult and
 * posted as what 111. A network failure posts the error message as what 102.
 */
package com.belvavan.shipper.model.remote.login;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.belvavan.shipper.constants.ApiUrl;
import com.belvavan.shipper.entity.LoginInfo;
import com.belvavan.shipper.entity.SendResult;
import com.belvavan.shipper.model.remote.LoginModelAble;
import com.belvavan.shipper.utils.HttpUtils;

import java.util.HashMap;
import java.util.Map;

import org.xutils.common.Callback;

public class LoginModel implements LoginModelAble {

    @Override
    public void getId(Context context, String username, String password, String token, String alias, final Handler handler) {

        String url= ApiUrl.BASE_API_URL_V1+"/universal/shipperlogin";
        Map<String, String> map = new HashMap<>();
        // An empty or null token selects password login; a non-empty token replaces the phone
        // number and password, which are then not sent at all.
        if (TextUtils.isEmpty(token)){
            map.put("phoneNumber", username);
            map.put("password", password);
        }else{
            map.put("token", token);
        }
        map.put("alias", alias);
        HttpUtils.sendGet(url, map, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {

                Message message = new Message();
                try {
                    LoginInfo loginInfo = new Gson().fromJson(result, LoginInfo.class);
                    message.obj=loginInfo;
                    message.what=101;
                }catch (Exception e){
                    SendResult sendResult= new Gson().fromJson(result, SendResult.class);
                    message.obj = sendResult;
                    message.what=111;
                }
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
