/*
 * Runs a password change in two steps against one model. judgeOldPWD checks the old password
 * through judgeHandler, and changePWD submits the new one through retHandler. The state flag is
 * stored before the check is sent and tells judgeHandler whether a passing check should go on to
 * ask the view to start the change. Only changePWD shows and hides the loading circle; the
 * old-password check runs without it.
 */
package com.belvavan.shipper.presenter.mine;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.belvavan.shipper.entity.SendNoResult;
import com.belvavan.shipper.model.remote.ChangePassWordModelAble;
import com.belvavan.shipper.model.remote.mine.ChangePassWordModel;
import com.belvavan.shipper.view.mine.ChangePassWordActivityAble;

public class ChangePassWordPresenter {
    ChangePassWordModelAble changePassWordModelAble;
    ChangePassWordActivityAble changePassWordActivityAble;

    public ChangePassWordPresenter(ChangePassWordActivityAble activityAble) {
        changePassWordActivityAble = activityAble;
        changePassWordModelAble = new ChangePassWordModel();
    }
    /**
     * judgeHandler reads this flag when the reply arrives. A second judgeOldPWD call made before
     * the first reply comes back overwrites the value the first reply will see.
     */
    private boolean state;
    public void judgeOldPWD(Context context, String personalid, String password, boolean state) {
        this.state=state;
        changePassWordModelAble.judgePWD(context, personalid, password, judgeHandler);
    }

    public void changePWD(Context context, String personalid, String password) {
        changePassWordActivityAble.showLoadingCircle();
        changePassWordModelAble.putPWD(context, personalid, password, retHandler);
    }

    private Handler judgeHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 101:
                    SendNoResult sendNoResult = (SendNoResult) msg.obj;
                    // A status of "0" hides the old-password prompt and calls sendChangePWD, but
                    // only if state was true. Any other status shows the prompt. The 102 branch
                    // toasts without touching the prompt.
                    if (sendNoResult.getStatus().equals("0")) {
                        changePassWordActivityAble.hideOldJudge();
                        if (state) {
                            changePassWordActivityAble.sendChangePWD();
                        }
                    } else {
                        changePassWordActivityAble.showOldJudge();
                    }
                    break;
                case 102:
                    changePassWordActivityAble.showToast("网络不给力，请检查网络设置");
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
                    // Status "0" toasts a fixed success text and calls startIntent; any other
                    // status toasts the returned message. The circle is hidden after either case.
                    if (sendNoResult.getStatus().equals("0")) {
                        changePassWordActivityAble.showToast("密码修改成功");
                        changePassWordActivityAble.startIntent();
                    } else {
                        changePassWordActivityAble.showToast(sendNoResult.getMessage());
                    }
                    changePassWordActivityAble.hideLoadingCircle();
                    break;
                case 102:
                    changePassWordActivityAble.showToast("网络不给力，请检查网络设置");
                    changePassWordActivityAble.hideLoadingCircle();
                    break;
            }
        }
    };
}
