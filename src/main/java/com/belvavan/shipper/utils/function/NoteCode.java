/*
 * Wraps the SMSSDK verification-code flow and reports results to a caller's Handler. The
 * constructor initialises the SDK and registers one EventHandler. sendNote requests a code and
 * subNote submits one, and each registers that handler again first. afterEvent turns each SDK
 * callback into a Message with what set to 401, 402 or 403, then unregisters all SDK handlers, so
 * each request needs its own registration.
 */
package com.belvavan.shipper.utils.function;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import cn.smssdk.EventHandler;
import cn.smssdk.SMSSDK;
import cn.smssdk.utils.SMSLog;

import org.json.JSONObject;

public class NoteCode {
    Handler handler;
    private Context context;

    public NoteCode(Context context, Handler handler){
        SMSSDK.initSDK(context, "YOUR_SMSSDK_APP_KEY","YOUR_SMSSDK_APP_SECRET");
        // Field initialisers run before the constructor body, so eventHandler is already set here.
        SMSSDK.registerEventHandler(eventHandler);
        this.handler = handler;
        this.context = context;
    }
    public void sendNote(String phone){
        // This is needed because afterEvent unregisters every handler after each callback.
        SMSSDK.registerEventHandler(eventHandler);
        SMSSDK.getVerificationCode("86", phone);
    }
    public void subNote(String phone, String note){
        SMSSDK.registerEventHandler(eventHandler);
        SMSSDK.submitVerificationCode("86", phone, note);
    }

    EventHandler eventHandler = new EventHandler() {
        @Override
        public void afterEvent(int event, int result, Object data) {
            //回调完成
            Message msg = new Message();
            if(result == -1){
                if (event == 3) {
                    //提交验证码成功
                    msg.what = 402;
                }else if(event == 2){
                    //获取验证码成功
                    msg.what = 401;
                }else {
                    ((Throwable) data).printStackTrace();
                }
                handler.sendMessage(msg);
                unBindSM();
            } else if(result == 0){
                try {
                    ((Throwable) data).printStackTrace();
                    Throwable throwable = (Throwable) data;
                    // The error message is parsed as JSON. For example, {"status":5,"detail":"x"}
                    // sends what 403 with status 5 and detail "x", while an empty or missing
                    // detail sends nothing.
                    JSONObject object = new JSONObject(throwable.getMessage());
                    String des = object.optString("detail");
                    int status = object.optInt("status");
                    if (!TextUtils.isEmpty(des)) {
                        Bundle bundle = new Bundle();
                        bundle.putInt("status",status);
                        bundle.putString("detail",des);
                        msg.setData(bundle);
                        msg.what = 403;
                        handler.sendMessage(msg);
                    }
                } catch (Exception e) {
                    // A message that is not JSON ends up here and is logged, and the Handler
                    // receives nothing.
                    SMSLog.getInstance().w(e);
                }
            }
            unBindSM();
        }
    };
    public void unBindSM(){
        SMSSDK.unregisterAllEventHandler();
    }

}
