/*
 * Checks a password as the first step of a phone-number change. judgePWD shows the loading circle
 * and passes retHandler to the model. A reply status of "0" calls startIntent on the view, any
 * other status toasts a fixed password-error text, and the 102 branch toasts a network message.
 */
package com.belvavan.shipper.presenter.mine;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.belvavan.shipper.entity.SendNoResult;
import com.belvavan.shipper.model.remote.ChangePhoneFirstModelAble;
import com.belvavan.shipper.model.remote.mine.ChangePhoneFirstModel;
import com.belvavan.shipper.view.mine.ChangePhoneFirstActivityAble;

public class ChangePhoneFirstPresenter {
    private ChangePhoneFirstActivityAble changePhoneFirstActivityAble;
    private ChangePhoneFirstModelAble changePhoneFirstModelAble;

    public ChangePhoneFirstPresenter(ChangePhoneFirstActivityAble activityAble) {
        changePhoneFirstActivityAble = activityAble;
        changePhoneFirstModelAble = new ChangePhoneFirstModel();
    }

    public void judgePWD(Context context, String personalid, String password) {
        changePhoneFirstActivityAble.showLoadingCircle();
        changePhoneFirstModelAble.judgePWD(context, personalid, password, retHandler);
    }

    private Handler retHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 101:
                    SendNoResult sendNoResult = (SendNoResult) msg.obj;
                    // The circle is hidden before the branch on status, so startIntent is called
                    // with the loading state already cleared. The message returned by the server
                    // is never shown here, only the fixed text.
                    changePhoneFirstActivityAble.hideLoadingCircle();
                    if (sendNoResult.getStatus().equals("0")) {
                        changePhoneFirstActivityAble.startIntent();
                    } else {
                        changePhoneFirstActivityAble.showToast("密码错误");
                    }
                    break;
                case 102:
                    changePhoneFirstActivityAble.showToast("网络不给力，请检查网络设置");
                    changePhoneFirstActivityAble.hideLoadingCircle();
                    break;
            }
        }
    };
}
