/*
 * Runs the SMS check that guards adding a bank card. It requests a code for a phone, verifies the
 * code the user enters, and forwards the card details to the model. Code requests and checks use
 * xUtils callbacks handled inline, while the card save reports through messages posted to
 * retHandler. A successful code request starts a 60-second countdown driven by a self-reposting
 * Runnable, and cishu limits successful requests to five per presenter. After a verified code the
 * view's sendBankInfor is called; the card is saved only when setBankCar is invoked.
 */
package com.belvavan.shipper.presenter.mine;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.google.gson.Gson;
import com.belvavan.shipper.entity.SendNoResult;
import com.belvavan.shipper.model.remote.Certification.SendNoteModel;
import com.belvavan.shipper.model.remote.Certification.SendNoteModelAble;
import com.belvavan.shipper.model.remote.EnterNoteModelAble;
import com.belvavan.shipper.model.remote.mine.EnterNoteModel;
import com.belvavan.shipper.view.mine.EnterNoteActivityAble;

import org.xutils.common.Callback;

public class EnterNotePresenter {

    private EnterNoteActivityAble enterNoteActivityAble;
    private EnterNoteModelAble enterNoteModelAble;
    private SendNoteModelAble sendNoteModelAble;
    private Context context;
    private String phone;
    private String note;
    /**
     * Successful code sends so far; at five, sendNote refuses further requests with a toast.
     */
    int cishu = 0;
    private Handler retHandler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what){
                case 101:
                    SendNoResult sendNoResult = (SendNoResult)msg.obj;
                    // Status "0" means the card was accepted and opens the view's dialog;
                    // otherwise the server message is shown, and the spinner is hidden in both
                    // cases.
                    if(sendNoResult.getStatus().equals("0")){
                        enterNoteActivityAble.startDialog();
                    }else{
                        enterNoteActivityAble.showToast(sendNoResult.getMessage());
                    }
                    enterNoteActivityAble.hideLoadingCircle();
                    break;
                case 102:
                    enterNoteActivityAble.showToast("网络不给力，请检查网络设置");
                    enterNoteActivityAble.hideLoadingCircle();
                    break;
            }
        }
    };

    public EnterNotePresenter(Context context,EnterNoteActivityAble enterNoteActivityAble){
        this.enterNoteActivityAble = enterNoteActivityAble;
        enterNoteModelAble = new EnterNoteModel();
        this.context = context;
        sendNoteModelAble = new SendNoteModel();
    }

    /**
     * Passes every card field straight to the model along with retHandler, so the outcome is
     * handled there and not returned.
     */
    public void setBankCar(Context context,String personalid,String bankName,String cardType, String cardNum, String idCard,
                           String phone,String name){
        enterNoteModelAble.setBankCard(context, personalid, bankName, cardType, cardNum, idCard, phone, name, retHandler);
    }

    public void sendNote(String phone,String sms_type){
        // Shown before the limit check; the refused branch hides it immediately.
        enterNoteActivityAble.showLoadingCircle();
        if(cishu >= 5){
            enterNoteActivityAble.showToast("您的操作过于频繁!");
            enterNoteActivityAble.hideLoadingCircle();
        }else{
            sendNoteModelAble.getPhone(context, phone, sms_type, new Callback.CommonCallback<String>() {
                @Override
                public void onSuccess(String s) {
                    SendNoResult sendNoResult = new Gson().fromJson(s, SendNoResult.class);
                    // Only status "0" increments cishu and starts the countdown, so a failed
                    // request does not use up one of the five attempts.
                    if (sendNoResult.getStatus().equals("0")) {
                        cishu++;
                        CountDown();
                    } else {
                        enterNoteActivityAble.showToast(sendNoResult.getMessage());
                    }
                    enterNoteActivityAble.hideLoadingCircle();
                }

                @Override
                public void onError(Throwable throwable, boolean b) {
                    enterNoteActivityAble.showToast("网络不给力，请检查网络设置");
                    enterNoteActivityAble.hideLoadingCircle();
                }

                @Override
                public void onCancelled(CancelledException e) {
                    enterNoteActivityAble.hideLoadingCircle();
                }

                // onFinished runs after the other callbacks too, so hideLoadingCircle can be
                // called twice for one request.
                @Override
                public void onFinished() {
                    enterNoteActivityAble.hideLoadingCircle();
                }
            });
        }
    }

    public void subNote(String phone,String note){
        enterNoteActivityAble.showLoadingCircle();
        sendNoteModelAble.getNote(context, phone, note, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String o) {
                SendNoResult sendNoResult = new Gson().fromJson(o, SendNoResult.class);
                // Status "0" hands control back to the view to submit the card. Statuses 1 to 3
                // each show a toast, and any other status only hides the spinner.
                if(sendNoResult.getStatus().equals("0")){
                    enterNoteActivityAble.sendBankInfor();
                }else if(sendNoResult.getStatus().equals("1")){
                    enterNoteActivityAble.showToast("短信验证码失效");
                }else if(sendNoResult.getStatus().equals("2")){
                    enterNoteActivityAble.showToast("验证码错误");
                }else if(sendNoResult.getStatus().equals("3")){
                    enterNoteActivityAble.showToast(sendNoResult.getMessage());
                }
                enterNoteActivityAble.hideLoadingCircle();
            }

            @Override
            public void onError(Throwable throwable, boolean b) {
                enterNoteActivityAble.hideLoadingCircle();
                enterNoteActivityAble.showToast("网络不给力，请检查网络设置");
            }

            @Override
            public void onCancelled(CancelledException e) {
                enterNoteActivityAble.hideLoadingCircle();
            }

            @Override
            public void onFinished() {
                enterNoteActivityAble.hideLoadingCircle();
            }
        });
    }

    Handler handler = new Handler();

    /**
     * Seconds remaining; put back to 60 at zero so the next countdown starts full.
     */
    int recLenn = 60;
    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            // Worked trace: the tick one second after CountDown shows "59s"; the sixtieth tick
            // shows "0s", then the count resets and stops.
            recLenn--;
            enterNoteActivityAble.countDownStart(recLenn + "s");
            // The next tick is posted before the zero check, so removeCallbacks is needed to
            // cancel it and end the loop.
            handler.postDelayed(this, 1000);
            if (recLenn==0){
                recLenn = 60;
                handler.removeCallbacks(runnable);
                enterNoteActivityAble.countDownStop();
            }
        }
    };

    private void CountDown(){
        // Schedules the first tick one second out; further ticks come from the runnable reposting
        // itself.
        handler.postDelayed(runnable, 1000);
    }
}
