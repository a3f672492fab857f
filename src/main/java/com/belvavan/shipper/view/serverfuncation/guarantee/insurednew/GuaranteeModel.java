/*
 * Fetches insurance products from the queryProduct endpoint and passes the outcome to the caller's
 * Handler as a message. A GET request carries type and code as request parameters. On success the
 * JSON body is parsed with Gson into a Guarantee and posted as msg.obj with what 101. On error a
 * message with what 102 and no object is posted. Cancellation and completion post nothing.
 */
package com.belvavan.shipper.view.serverfuncation.guarantee.insurednew;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.google.gson.Gson;
import com.belvavan.shipper.constants.ApiUrl;
import com.belvavan.shipper.entity.Guarantee;
import com.belvavan.shipper.utils.HttpUtils;

import java.util.HashMap;
import java.util.Map;

import org.xutils.common.Callback;

public class GuaranteeModel  implements GuaranteeModelAble{

    private Context context;

    public GuaranteeModel() {
    }

    @Override
    public void sendGuaranteeWeb(Context context,String type,String code, Handler handler) {
        this.context=context;
        loadGuarantee(type,code,handler);

    }
    private void loadGuarantee(final String type, final String code, final android.os.Handler handler) {

        String url = ApiUrl.BASE_API_URL_PUBLIC_V1+"/insurance/queryProduct";
        Map<String, String> map = new HashMap<>();
        map.put("type", type);
        map.put("code", code);
        // Results are posted to the handler rather than acted on here, so the receiver's
        // handleMessage runs on that handler's thread.
        HttpUtils.sendGet(url, map, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String s) {

                Guarantee guarantee= new Gson().fromJson(s, Guarantee.class);

                Message msg = new Message();
                msg.obj = guarantee;
                msg.what = 101; //请求成功
                handler.sendMessage(msg);


            }

            @Override
            public void onError(Throwable throwable, boolean b) {
                Message msg = new Message();
                msg.what = 102; //请求失败
                handler.sendMessage(msg);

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
