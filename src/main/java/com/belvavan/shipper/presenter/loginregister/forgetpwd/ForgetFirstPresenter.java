/*
 * Drives the first step of password recovery: it reads a phone number from the view, requests an
 * SMS code, checks the code the user typed, and runs a 60-second resend countdown. getNote
 * validates the number and passes it to sendNote. sendNote calls the SMS model and, on status "0",
 * increments the send count and starts the countdown. subNote posts the phone and code, and opens
 * the next screen on status "0". The view, the model objects and the counters are fields shared
 * across these calls, and network replies come back through xUtils callbacks that update the view.
 */
package com.belvavan.shipper.presenter.loginregister.forgetpwd;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.belvavan.shipper.entity.SendNoResult;
import com.belvavan.shipper.model.remote.Certification.SendNoteModel;
import com.belvavan.shipper.model.remote.Certification.SendNoteModelAble;
import com.belvavan.shipper.model.remote.Forget.ForgetFirstModel;
import com.belvavan.shipper.model.remote.ForgetFirstModelAble;
import com.belvavan.shipper.utils.function.NoteCode;
import com.belvavan.shipper.view.loginregister.ForgetFirstActivityAble;

import org.xutils.common.Callback;

public class ForgetFirstPresenter {
    private ForgetFirstActivityAble forgetFirstActivityAble;
    private ForgetFirstModelAble forgetFirstModelAble;
    private SendNoteModelAble sendNoteModelAble;
    private Context context;

    public ForgetFirstPresenter(Context context, ForgetFirstActivityAble forgetFirstActivityAble) {
        this.forgetFirstActivityAble = forgetFirstActivityAble;
        forgetFirstModelAble = new ForgetFirstModel();
        sendNoteModelAble = new SendNoteModel();
        this.context = context;
    }

    /**
     * Phone number and SMS type that getNote last read from the view; sendNote itself works from
     * its arguments, not these fields.
     */
    String content;
    String sms_type;

    public void getNote() {
        content = forgetFirstActivityAble.getName();
        sms_type = forgetFirstActivityAble.getSms_type();
        if (isMobileNO(content)) {
            sendNote(content, sms_type);
        } else {
            forgetFirstActivityAble.showToast("请输入正确的手机号");
        }
    }

    /**
     * Returns true only for an 11-character string made of a 1, then a digit from 3 to 9, then
     * nine more digits. matches() must cover the whole string, so a 1 and 3 followed by nine
     * digits passes, while a leading "12" or a twelve-digit string fails. Null or empty input
     * returns false before the regex runs.
     */
    public static boolean isMobileNO(String mobiles) {
        String telRegex = "[1][3456789]\\d{9}";//"[1]"代表第1位为数字1，"[3456789]"代表第二位可以为3、4、5、6、7、8、9，"\\d{9}"代表后面是可以是0～9的数字，有9位。
        if (TextUtils.isEmpty(mobiles)) return false;
        else return mobiles.matches(telRegex);
    }


    /**
     * Seconds left in the resend countdown; CountDown sets it to 60 and runnable lowers it by one
     * per tick.
     */
    int recLen;

    public void sendNote(String phone, String sms_type) {
        forgetFirstActivityAble.showLoading();
        // cishu counts successful sends made through this presenter. Once five have succeeded,
        // every further request is refused locally and no network call is made.
        if (cishu >= 5) {
            forgetFirstActivityAble.showToast("您的操作过于频繁!");
            forgetFirstActivityAble.hideLoading();
        } else {

            sendNoteModelAble.getPhone(context, phone, sms_type, new Callback.CommonCallback<String>() {
                @Override
                public void onSuccess(String s) {
                    SendNoResult sendNoResult = new Gson().fromJson(s, SendNoResult.class);
                    // Only status "0" counts as a send and starts the countdown; any other status
                    // shows the server's message instead.
                    if (sendNoResult.getStatus().equals("0")) {
                        cishu++;
                        CountDown();
                    } else
                        forgetFirstActivityAble.showToast(sendNoResult.getMessage());

                    // onFinished hides the loading view again, so the view's hideLoading must
                    // tolerate being called more than once per request.
                    forgetFirstActivityAble.hideLoading();
                }

                @Override
                public void onError(Throwable throwable, boolean b) {
                    forgetFirstActivityAble.showToast("网络不给力，请检查网络设置");
                    forgetFirstActivityAble.hideLoading();
                }

                @Override
                public void onCancelled(Callback.CancelledException e) {
                    forgetFirstActivityAble.hideLoading();
                }

                @Override
                public void onFinished() {
                    forgetFirstActivityAble.hideLoading();
                }
            });
        }

    }

    public void subNote(String phone, String note) {
        forgetFirstActivityAble.showLoading();
        sendNoteModelAble.getNote(context, phone, note, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String o) {
                SendNoResult sendNoResult = new Gson().fromJson(o, SendNoResult.class);
                // Status "0" opens the next screen; "1" and "2" show fixed messages; "3" shows the
                // server's text. Any other status shows nothing and only hides the loading view.
                if (sendNoResult.getStatus().equals("0")) {
                    forgetFirstActivityAble.startIntent();
                } else if (sendNoResult.getStatus().equals("1"))
                    forgetFirstActivityAble.showToast("短信验证码失效");
                else if (sendNoResult.getStatus().equals("2"))
                    forgetFirstActivityAble.showToast("验证码错误");
                else if (sendNoResult.getStatus().equals("3"))
                    forgetFirstActivityAble.showToast(sendNoResult.getMessage());
                forgetFirstActivityAble.hideLoading();
            }

            @Override
            public void onError(Throwable throwable, boolean b) {
                forgetFirstActivityAble.hideLoading();
                forgetFirstActivityAble.showToast("网络不给力，请检查网络设置");
            }

            @Override
            public void onCancelled(Callback.CancelledException e) {
                forgetFirstActivityAble.hideLoading();
            }

            @Override
            public void onFinished() {
                forgetFirstActivityAble.hideLoading();
            }
        });
    }

    private Handler getHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 401:
                    forgetFirstActivityAble.showToast("发送验证码成功");
                    break;
                case 402:
                    forgetFirstActivityAble.showToast("验证成功");
                    forgetFirstActivityAble.startIntent();
                    break;
                case 403:
                    forgetFirstActivityAble.showToast(msg.getData().getString("detail").toString());
                    break;
                default:
                    break;
            }
        }
    };
    /**
     * Number of successful SMS sends by this instance; it is only incremented, and sendNote
     * compares it against 5.
     */
    int cishu = 0;
    private NoteCode noteCode;

    /**
     * Built with no Looper argument, so it posts to the thread that constructs the presenter; the
     * view updates in runnable run on that thread.
     */
    Handler handler = new Handler();

    /**
     * Starts a countdown of 60 ticks spaced one second apart; the first tick shows "59s".
     */
    private void CountDown() {
        recLen = 60;
        handler.postDelayed(runnable, 1000);
    }

    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            // The value is lowered before it is displayed, so the ticks read 59s, 58s and so on
            // down to 0s.
            recLen--;

            forgetFirstActivityAble.countDownStart(recLen + "s");
            // The next tick is posted before the zero check. When recLen reaches 0,
            // removeCallbacks cancels that just-posted tick, recLen goes back to 60 and the view
            // is told to stop, so exactly 60 ticks run.
            handler.postDelayed(this, 1000);
            if (recLen == 0) {
                recLen = 60;
                handler.removeCallbacks(this);
                forgetFirstActivityAble.countDownStop();
            }
        }
    };

}
