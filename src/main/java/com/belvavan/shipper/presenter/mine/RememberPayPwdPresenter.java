/*
 * Checks an old pay password and then changes it. judgeOldPayPWD records a flag and sends the old
 * password to RememberPayPwdModel with judgeHandler. changePayPWD sends the old and new passwords
 * with retHandler. judgeHandler reads the flag only when the reply arrives, so its value comes
 * from the most recent judgeOldPayPWD call.
 */
package com.belvavan.shipper.presenter.mine;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.belvavan.shipper.entity.SendNoResult;
import com.belvavan.shipper.model.remote.RememberPayPwdModelAble;
import com.belvavan.shipper.model.remote.mine.RememberPayPwdModel;
import com.belvavan.shipper.view.mine.RememberPayPwdActivityAble;

public class RememberPayPwdPresenter {
    RememberPayPwdActivityAble rememberPayPwdActivityAble;
    RememberPayPwdModelAble rememberPayPwdModelAble;
    /**
     * Set by judgeOldPayPWD and read later in judgeHandler; when true, a "5" reply also calls
     * sendJudge. It stays false until the first check.
     */
    private boolean state = false;
    private Handler judgeHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 101:
                    SendNoResult sendNoResult = (SendNoResult) msg.obj;
                    // Status "4" shows the old-password prompt and "5" hides it; other statuses
                    // change neither, and the circle is hidden in every case.
                    switch (sendNoResult.getStatus()) {
                        case "4":
                            rememberPayPwdActivityAble.showOldJudge();
                            break;
                        case "5":
                            rememberPayPwdActivityAble.hideOldJudge();
                            if (state) {
                                rememberPayPwdActivityAble.sendJudge();
                            }
                            break;
                    }
                    rememberPayPwdActivityAble.hideLoadingCircle();
                    break;
                case 102:
                    rememberPayPwdActivityAble.showToast("网络不给力，请检查网络设置");
                    rememberPayPwdActivityAble.hideLoadingCircle();
                    break;
            }
        }
    };
    private Handler retHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 101:
                    SendNoResult sendNoResult = (SendNoResult) msg.obj;
                    // Status "0" toasts and calls startIntent; any other status shows the server's
                    // message and does not call startIntent.
                    if (sendNoResult.getStatus().equals("0")) {
                        rememberPayPwdActivityAble.showToast("修改成功");
                        rememberPayPwdActivityAble.startIntent();
                    } else {
                        rememberPayPwdActivityAble.showToast(sendNoResult.getMessage());
                    }
                    rememberPayPwdActivityAble.hideLoadingCircle();
                    break;
                case 102:

                    rememberPayPwdActivityAble.showToast("网络不给力，请检查网络设置");
                    rememberPayPwdActivityAble.hideLoadingCircle();
                    break;
            }
        }
    };

    public RememberPayPwdPresenter(RememberPayPwdActivityAble rememberPayPwdActivityAble) {
        this.rememberPayPwdActivityAble = rememberPayPwdActivityAble;
        rememberPayPwdModelAble = new RememberPayPwdModel();
    }

    public void judgeOldPayPWD(Context context, String personalid, String oldpwd, boolean state) {

        rememberPayPwdActivityAble.showLoadingCircle();
        // Stored before the request is sent, so the flag is in place when judgeHandler handles the
        // reply.
        this.state = state;
        rememberPayPwdModelAble.judgePayPWD(context, personalid, oldpwd, judgeHandler);
    }

    public void changePayPWD(Context context, String personalid, String oldpwd, String newpwd) {
        rememberPayPwdActivityAble.showLoadingCircle();
        rememberPayPwdModelAble.putPayPWD(context, personalid, oldpwd, newpwd, retHandler);
    }
}
