/*
 * Drives the first registration step: it reads the phone number and SMS type from the view,
 * validates the number, asks the model to send a verification SMS, checks the code the user typed,
 * and runs a 60-second on-screen countdown after each accepted send. Server replies arrive as JSON
 * strings, which Gson parses into SendNoResult; the code then branches on its status string. The
 * count of accepted sends and the countdown value are fields that the network callbacks and the
 * Handler-driven Runnable share.
 */
package com.belvavan.shipper.presenter.loginregister.register;

import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.belvavan.shipper.entity.SendNoResult;
import com.belvavan.shipper.model.remote.Certification.SendNoteModel;
import com.belvavan.shipper.model.remote.Certification.SendNoteModelAble;
import com.belvavan.shipper.utils.function.NoteCode;
import com.belvavan.shipper.view.loginregister.RegisterFirstActivityAble;

import org.xutils.common.Callback;

public class RegisterFirstPresenter {
    //内部页面接口变量以及模式变量
    private RegisterFirstActivityAble registerFirstActivityAble;
    private NoteCode noteCode;
    private SendNoteModelAble sendNoteModelAble;
    private Context context;
    int recLen;
    String content, sms_type;
    /**
     * Counts sends the server accepted with status "0" over the life of this presenter; once it
     * reaches 5, sendNote refuses further requests without calling the model.
     */
    int cishu = 0;
    //建造方法结合接口以及model
    public RegisterFirstPresenter(Context context, RegisterFirstActivityAble registerFirstActivityAble) {
        this.registerFirstActivityAble = registerFirstActivityAble;
        this.context = context;
        sendNoteModelAble = new SendNoteModel();
    }

    public void unBingd() {
        if (noteCode != null) {
            noteCode.unBindSM();
        }
    }

    //获取验证码
    public void getNote() {
        content = registerFirstActivityAble.getName();
        sms_type = registerFirstActivityAble.getSms_type();
        //判断是否正确的手机号
        if (isMobileNO(content)) {
            sendNote(content, sms_type);
        } else {
            registerFirstActivityAble.showToast("请输入正确的手机号");
        }
    }

    //判断是否是手机号
    public static boolean isMobileNO(String mobiles) {
        String telRegex = "[1][3456789]\\d{9}";//"[1]"代表第1位为数字1, "[3456789]"代表第二位可以为3、4、5、6、7、8、9中的一个，"\\d{9}"代表后面是可以是0～9的数字，有9位。
        if (TextUtils.isEmpty(mobiles)) {
            return false;
        } else {
            return mobiles.matches(telRegex);
        }
    }

    //获取验证码
    public void sendNote(String phone, String sms_type) {
        // The spinner is shown before the limit check, so the refused branch must hide it again
        // itself.
        registerFirstActivityAble.showLoadingCircle();
        if (cishu >= 5) {
            registerFirstActivityAble.showToast("您的操作过于频繁!");
            registerFirstActivityAble.hintLoadingCircle();
        } else {
            sendNoteModelAble.getPhone(context, phone, sms_type, new Callback.CommonCallback<String>() {
                @Override
                public void onSuccess(String result) {
                    Gson gson = new Gson();
                    SendNoResult sendNoResult = gson.fromJson(result, SendNoResult.class);
                    // Only status "0" counts toward the limit and starts the countdown; any other
                    // status shows the server's message and leaves the counter unchanged.
                    if (sendNoResult.getStatus().equals("0")) {
                        cishu++;
                        CountDown();
                    } else {
                        registerFirstActivityAble.showToast(sendNoResult.getMessage());
                    }
                    registerFirstActivityAble.hintLoadingCircle();
                }

                @Override
                public void onError(Throwable throwable, boolean b) {
                    registerFirstActivityAble.showToast("网络不给力，请检查网络设置");
                    registerFirstActivityAble.hintLoadingCircle();
                }

                @Override
                public void onCancelled(CancelledException e) {
                    registerFirstActivityAble.hintLoadingCircle();
                }

                // Each callback hides the spinner, and xUtils also calls onFinished after success,
                // error or cancel, so the spinner is cleared whichever path ran.
                @Override
                public void onFinished() {
                    registerFirstActivityAble.hintLoadingCircle();
                }
            });
        }
    }

    /**
     * Submits the typed code for the phone: status "0" lets the view move on, "1" means the code
     * expired, "2" means it is wrong, "3" shows the server's text, and any other status only hides
     * the spinner.
     */
    public void subNote(String phone, String note) {
        registerFirstActivityAble.showLoadingCircle();
        sendNoteModelAble.getNote(context, phone, note, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                Gson gson = new Gson();
                SendNoResult sendNoResult = gson.fromJson(result, SendNoResult.class);
                if (sendNoResult.getStatus().equals("0")) {
                    registerFirstActivityAble.startIntent();
                } else if (sendNoResult.getStatus().equals("1")) {
                    registerFirstActivityAble.showToast("短信验证码失效");
                } else if (sendNoResult.getStatus().equals("2")) {
                    registerFirstActivityAble.showToast("验证码错误");
                } else if (sendNoResult.getStatus().equals("3")) {
                    registerFirstActivityAble.showToast(sendNoResult.getMessage());
                }
                registerFirstActivityAble.hintLoadingCircle();
            }

            @Override
            public void onError(Throwable throwable, boolean b) {
                registerFirstActivityAble.hintLoadingCircle();
                registerFirstActivityAble.showToast("网络不给力，请检查网络设置");
            }

            @Override
            public void onCancelled(CancelledException e) {
                registerFirstActivityAble.hintLoadingCircle();
            }

            @Override
            public void onFinished() {
                registerFirstActivityAble.hintLoadingCircle();
            }

        });
    }

    /**
     * Starts at 60 and lets the Runnable tick once a second on the Handler, so the first label the
     * view sees is "59s".
     */
    private void CountDown() {
        //发送验证码处理
        recLen = 60;
        handler.postDelayed(runnable, 1000);
    }

    /**
     * Created during field initialization, so it posts to the Looper of the thread that constructs
     * the presenter.
     */
    Handler handler = new Handler();

    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            recLen--;
            registerFirstActivityAble.countDownStart(recLen + "s");
            // Reposting before the zero check matters: removeCallbacks then cancels that
            // just-posted tick, so the countdown stops after the "0s" label, and the value is
            // reset to 60 for the next send.
            handler.postDelayed(this, 1000);
            if (recLen == 0) {
                recLen = 60;
                handler.removeCallbacks(this);
                registerFirstActivityAble.countDownStop();
            }
        }
    };
}
