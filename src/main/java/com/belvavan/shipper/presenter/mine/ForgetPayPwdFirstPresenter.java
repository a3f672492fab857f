/*
 * Runs the first step of resetting a payment password: it checks the typed phone against the
 * logged-in account, sends an SMS code and verifies it. getNote fetches the account, and
 * retHandler calls sendNote with SMS type "6" only when the account's phone matches the view's
 * phone. A successful send bumps a counter and starts a 60-second countdown through handler and
 * runnable, while subNote checks the typed code and moves the view on. Both Handler fields bind to
 * the creating thread's Looper, so the presenter must be built on a thread that has one.
 */
package com.belvavan.shipper.presenter.mine;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.google.gson.Gson;
import com.belvavan.shipper.entity.MyPageInfo;
import com.belvavan.shipper.entity.SendNoResult;
import com.belvavan.shipper.model.remote.Certification.SendNoteModel;
import com.belvavan.shipper.model.remote.Certification.SendNoteModelAble;
import com.belvavan.shipper.model.remote.MyPageModelAble;
import com.belvavan.shipper.model.remote.mine.MyPageModel;
import com.belvavan.shipper.utils.SpUtils;
import com.belvavan.shipper.view.mine.ForgetPayPwdFirstActivityAble;

import org.xutils.common.Callback;

public class ForgetPayPwdFirstPresenter {
    private MyPageModelAble myPageModelAble;
    private SendNoteModelAble sendNoteModelAble;
    private String phone;
    private String note;
    private String sms_type;
    /**
     * Counts SMS sends that came back with status "0"; once it reaches 5, sendNote refuses further
     * sends for this presenter instance.
     */
    int cishu = 0;

    private Context context;
    private ForgetPayPwdFirstActivityAble forgetPayPwdFirstActivityAble;
    public ForgetPayPwdFirstPresenter(Context context, ForgetPayPwdFirstActivityAble forgetPayPwdFirstActivityAble){
        this.forgetPayPwdFirstActivityAble = forgetPayPwdFirstActivityAble;
        this.context = context;
        myPageModelAble = new MyPageModel();
        sendNoteModelAble = new SendNoteModel();
    }
    /**
     * 请求获取当前登录的用户信息
     */
    public void getNote(){
        // The account id is read from stored preferences under "personalid"; the reply reaches
        // retHandler as what 101 with a MyPageInfo, or what 102 on failure.
        myPageModelAble.getNameOrPhone(SpUtils.getID(context,"personalid"),context,retHandler);
    }
    /**
     * 发送手机验证码
     * **/
    public void sendNote(String phone, String sms_type){
        forgetPayPwdFirstActivityAble.showLoadingCircle();
        // The limit is checked before the request, so the fifth successful send still goes out and
        // only the sixth attempt onward gets the toast.
        if(cishu>=5){
            forgetPayPwdFirstActivityAble.showToast("您的操作过于频繁!");
            forgetPayPwdFirstActivityAble.hideLoadingCircle();
        }else {
            sendNoteModelAble.getPhone(context,phone,sms_type,new Callback.CommonCallback<String>(){
                @Override
                public void onSuccess(String result) {
                    SendNoResult sendNoResult = new Gson().fromJson(result,SendNoResult.class);
                    // Only status "0" counts toward the limit and starts the countdown; any other
                    // status just shows the server message.
                    if (sendNoResult.getStatus().equals("0")){
                        cishu++;
                        CountDown();
                    }else {
                        forgetPayPwdFirstActivityAble.showToast(sendNoResult.getMessage());
                    }
                    forgetPayPwdFirstActivityAble.hideLoadingCircle();
                }

                @Override
                public void onError(Throwable throwable, boolean b) {
                    forgetPayPwdFirstActivityAble.showToast("网络不给力，请检查网络设置");
                    forgetPayPwdFirstActivityAble.hideLoadingCircle();
                }

                @Override
                public void onCancelled(Callback.CancelledException e) {
                    forgetPayPwdFirstActivityAble.hideLoadingCircle();
                }

                @Override
                public void onFinished() {
                    // onFinished runs after success, error or cancel, so hiding here covers every
                    // outcome.
                    forgetPayPwdFirstActivityAble.hideLoadingCircle();
                }
            });
        }
    }
    public void subNote(String phone,String note){
        forgetPayPwdFirstActivityAble.showLoadingCircle();
        sendNoteModelAble.getNote(context,phone,note,new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                SendNoResult sendNoResult = new Gson().fromJson(result,SendNoResult.class);
                // Status "0" means the code matched, and the view hides its code hint and opens
                // the next screen. Statuses "1" and "2" get fixed toasts and "3" shows the server
                // message. Any other status shows nothing but still clears the circle.
                if (sendNoResult.getStatus().equals("0")){
                    forgetPayPwdFirstActivityAble.hideNoteJudge();
                    forgetPayPwdFirstActivityAble.startIntent();
                }else if (sendNoResult.getStatus().equals("1")){
                    forgetPayPwdFirstActivityAble.showToast("短信验证码失效");
                }else if (sendNoResult.getStatus().equals("2")){
                    forgetPayPwdFirstActivityAble.showToast("验证码错误");
                }else if (sendNoResult.getStatus().equals("3")){
                    forgetPayPwdFirstActivityAble.showToast(sendNoResult.getMessage());
                }
                forgetPayPwdFirstActivityAble.hideLoadingCircle();
            }

            @Override
            public void onError(Throwable throwable, boolean b) {
                forgetPayPwdFirstActivityAble.hideLoadingCircle();
                forgetPayPwdFirstActivityAble.showToast("网络不给力，请检查网络设置");
            }

            @Override
            public void onCancelled(Callback.CancelledException e) {
                forgetPayPwdFirstActivityAble.hideLoadingCircle();
            }

            @Override
            public void onFinished() {
                forgetPayPwdFirstActivityAble.hideLoadingCircle();
            }
        });
    }

    /**
     * Handles the lookup started by getNote; codes other than 101 and 102 are ignored.
     */
    private Handler retHandler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what){
                case 101://获取用户信息
                    forgetPayPwdFirstActivityAble.hideLoadingCircle();
                    MyPageInfo myPageInfo = (MyPageInfo) msg.obj;
                    if (myPageInfo.getStatus().equals("0")){//请求获取信息成功
                        // This is exact string equality, so any difference in the typed phone's
                        // format gives the wrong-phone toast.
                        if (myPageInfo.getResult().getTeleNum().equals(forgetPayPwdFirstActivityAble.phoneText())) {
                            sendNote(forgetPayPwdFirstActivityAble.phoneText(), "6");
                        }else
                            forgetPayPwdFirstActivityAble.showToast("输入手机号有误");
                    }else {
                        forgetPayPwdFirstActivityAble.showToast(myPageInfo.getMessage());
                    }
                    break;
                case 102:
                    forgetPayPwdFirstActivityAble.hideLoadingCircle();
                    forgetPayPwdFirstActivityAble.showToast("网络不给力，请检查网络设置");
                    break;
            }
        }
    };
    int recLenn = 60;
    Handler handler = new Handler();
    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            // Each tick decrements before showing, so the view shows "59s" one second after
            // CountDown and "0s" after sixty seconds. The next tick is posted before the zero
            // check. At zero, removeCallbacks drops that pending post, the count returns to 60 and
            // the view is told to stop.
            recLenn--;
            forgetPayPwdFirstActivityAble.countDownStart(recLenn+"s");
            handler.postDelayed(this, 1000);
            if (recLenn==0){
                recLenn=60;
                handler.removeCallbacks(runnable);
                forgetPayPwdFirstActivityAble.countDownStop();
            }
        }
    };
    private void CountDown(){
        handler.postDelayed(runnable, 1000);
    }
}
