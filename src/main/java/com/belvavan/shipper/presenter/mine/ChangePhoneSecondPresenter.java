/*
 * Runs the second step of changing the account's phone number. It checks the new number, requests
 * an SMS code, verifies the code the user types, then asks the model to store the number under the
 * saved personal id. SMS requests use xUtils callbacks handled inline, while the phone-change
 * model reports to retHandler on the main thread. A successful code request starts a 60-second
 * on-screen countdown, and cishu caps successful requests at five per presenter instance.
 */
package com.belvavan.shipper.presenter.mine;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.belvavan.shipper.entity.SendNoResult;
import com.belvavan.shipper.model.remote.Certification.SendNoteModel;
import com.belvavan.shipper.model.remote.Certification.SendNoteModelAble;
import com.belvavan.shipper.model.remote.ChangePhoneSecondModelAble;
import com.belvavan.shipper.model.remote.mine.ChangePhoneSecondModel;
import com.belvavan.shipper.utils.SpUtils;
import com.belvavan.shipper.utils.function.NoteCode;
import com.belvavan.shipper.view.mine.ChangePhoneSecondActivityAble;

import org.xutils.common.Callback;

public class ChangePhoneSecondPresenter {
    private ChangePhoneSecondActivityAble changePhoneSecondActivityAble;
    private ChangePhoneSecondModelAble changePhoneSecondModelable;
    private SendNoteModelAble sendNoteModelAble;
    private Context context;
    private String phone;
    private String sms_type;
    private String note;
    /**
     * Counts successful code sends and is never reset here, so after the fifth success every later
     * sendNote call is refused for the life of this presenter.
     */
    int cishu = 0;
    /**
     * Receives the outcome of setPhoneNumber: code 101 carries a SendNoResult in obj, and code 102
     * is treated as a network failure.
     */
    private Handler retHandler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                //成功
                case 101:
                    SendNoResult sendNoResult = (SendNoResult)msg.obj;
                    // Status "0" means the number was changed, so the code prompt is hidden and
                    // the view is told to continue; any other status shows the server's message.
                    if(sendNoResult.getStatus().equals("0")){
                        changePhoneSecondActivityAble.hideNoteJudge();
                        changePhoneSecondActivityAble.sendServer();
                    }else{
                        changePhoneSecondActivityAble.showToast(sendNoResult.getMessage());
                    }
                    break;
                case 102:
                    changePhoneSecondActivityAble.showToast("网络不给力，请检查网络设置");
                    changePhoneSecondActivityAble.hideLoadingCircle();
                    break;
            }
        }
    };
    private NoteCode noteCode;
    public ChangePhoneSecondPresenter(Context context,ChangePhoneSecondActivityAble changePhoneSecondActivityAble){
        this.context = context;
        this.changePhoneSecondActivityAble = changePhoneSecondActivityAble;
        changePhoneSecondModelable = new ChangePhoneSecondModel();
        sendNoteModelAble = new SendNoteModel();
    }


    /**
     * Stores the number and type, then sends only if isMobileNO accepts the number; for example
     * "12345678901" fails the prefix check and only shows a toast.
     */
    public void getNote(String phoneNumber,String smsType){
        this.phone = phoneNumber;
        sms_type = smsType;
        if(isMobileNO(phone)){
            sendNote(phone, sms_type);
        }else{
            changePhoneSecondActivityAble.showToast("请输入正确的手机号");
        }
    }

    public void sendNote(String phone,String sms_type){
        // The spinner is shown before the limit check, so the refused branch must hide it again at
        // once.
        changePhoneSecondActivityAble.showLoading();
        if(cishu >= 5){
            changePhoneSecondActivityAble.showToast("您的操作过于频繁!");
            changePhoneSecondActivityAble.hideLoading();
        }else{
            sendNoteModelAble.getPhone(context, phone, sms_type, new Callback.CommonCallback<String>() {
                @Override
                public void onSuccess(String o) {
                    SendNoResult sendNoResult = new Gson().fromJson(o,SendNoResult.class);
                    // Only a "0" status counts toward the limit and starts the countdown; a
                    // rejected request leaves cishu unchanged.
                    if (sendNoResult.getStatus().equals("0")){
                        cishu++;
                        CountDown();
                    }else{
                        changePhoneSecondActivityAble.showToast(sendNoResult.getMessage());
                    }
                    changePhoneSecondActivityAble.hideLoading();
                }

                @Override
                public void onError(Throwable throwable, boolean b) {
                    changePhoneSecondActivityAble.showToast("网络不给力，请检查网络设置");
                    changePhoneSecondActivityAble.hideLoading();
                }

                @Override
                public void onCancelled(CancelledException e) {
                    changePhoneSecondActivityAble.hideLoading();
                }

                // xUtils calls onFinished after success, error or cancel, so hideLoading can run
                // twice for one request.
                @Override
                public void onFinished() {
                    changePhoneSecondActivityAble.hideLoading();
                }
            });
        }
    }

    public static boolean isMobileNO(String mobiles) {
        // matches() tests the whole string: exactly 11 digits, starting 13 to 19. A
        // 10-digit string or one starting 12 fails.
        String telRegex = "[1][3456789]\\d{9}";
        if (TextUtils.isEmpty(mobiles))
            return false;
        else
            return mobiles.matches(telRegex);
    }

    /**
     * Verifies the typed code for the phone. Only status "0" goes on to setPhoneNumber, statuses 1
     * to 3 each show a toast, and any other status only hides the spinner.
     */
    public void subNote(String phone, String note){
        changePhoneSecondActivityAble.showLoading();
        sendNoteModelAble.getNote(context, phone, note, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String o) {
                SendNoResult sendNoResult = new Gson().fromJson(o, SendNoResult.class);
                if(sendNoResult.getStatus().equals("0")){
                    // The personal id is read from stored preferences under "personalid", and the
                    // phone passed to subNote becomes the new number.
                    setPhoneNumber(SpUtils.getID(context, "personalid"), phone);
                }else if(sendNoResult.getStatus().equals("1")){
                    changePhoneSecondActivityAble.showToast("短信验证码失效");
                }else if(sendNoResult.getStatus().equals("2")){
                    changePhoneSecondActivityAble.showToast("验证码错误");
                }else if(sendNoResult.getStatus().equals("3")){
                    changePhoneSecondActivityAble.showToast(sendNoResult.getMessage());
                }
                changePhoneSecondActivityAble.hideLoading();
            }

            @Override
            public void onError(Throwable throwable, boolean b) {
                changePhoneSecondActivityAble.hideLoading();
                changePhoneSecondActivityAble.showToast("网络不给力，请检查网络设置");
            }

            @Override
            public void onCancelled(CancelledException e) {
                changePhoneSecondActivityAble.hideLoading();
            }

            @Override
            public void onFinished() {
                changePhoneSecondActivityAble.hideLoading();
            }
        });
    }

    /**
     * Hands the update to the model along with retHandler, so its outcome is handled there rather
     * than returned here.
     */
    public void setPhoneNumber(String personalid,String phoneNumber){
        changePhoneSecondModelable.setPhoneNumber(context, personalid, phoneNumber, retHandler);
    }

    Handler handler = new Handler();

    /**
     * Seconds left on the countdown; put back to 60 at zero so the next countdown starts full.
     */
    int recLenn = 60;
    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            // Each tick decrements first and then shows the value: the tick one second after
            // CountDown shows "59s", and the sixtieth tick shows "0s".
            recLenn--;
            changePhoneSecondActivityAble.countDownStart(recLenn + "s");
            // The next tick is queued before the zero check, so removeCallbacks at zero is what
            // cancels that queued tick and ends the loop.
            handler.postDelayed(this, 1000);
            if (recLenn==0){
                recLenn = 60;
                handler.removeCallbacks(runnable);
                changePhoneSecondActivityAble.countDownStop();
            }
        }
    };

    private void CountDown(){
        // Schedules the first tick one second after a successful send; later ticks are scheduled
        // by the runnable itself.
        handler.postDelayed(runnable, 1000);
    }

    /**
     * Handles codes 401, 402 and 403. For 403 the text comes from "detail" in the message Bundle,
     * and 402 hides the code prompt and updates the number using the phone currently shown in the
     * view.
     */
    private Handler noteHandler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what){
                case 401:
                    changePhoneSecondActivityAble.showToast("验证码发送成功");
                    break;
                case 402:
                    changePhoneSecondActivityAble.showToast("验证成功");
                    changePhoneSecondActivityAble.hideNoteJudge();
                    setPhoneNumber(SpUtils.getID(context, "personalid"), changePhoneSecondActivityAble.phoneText());
                    break;
                case 403:
                    Bundle bundle = msg.getData();
                    changePhoneSecondActivityAble.showToast(bundle.getString("detail"));
                    break;
            }
        }
    };

}
