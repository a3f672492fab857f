/*
 * Asks PayPassWordModel for the pay-password state and turns the reply into one of two view
 * setups. getPayPWDState shows the loading circle and calls judgePayPWD with retHandler, which
 * hides the circle on every reply.
 */
package com.belvavan.shipper.presenter.mine;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.belvavan.shipper.entity.SendNoResult;
import com.belvavan.shipper.model.remote.PayPassWordModelAble;
import com.belvavan.shipper.model.remote.mine.PayPassWordModel;
import com.belvavan.shipper.view.mine.PayPassWordActivityAble;

public class PayPassWordPresenter {


    private PayPassWordActivityAble payPassWordActivityAble;
    private PayPassWordModelAble payPassWordModelAble;
    /**
     * Same shape as MyWalletPresenter's payPassHandler, which reacts to the same judgePayPWD call
     * with different view methods.
     */
    private Handler retHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 101:
                    SendNoResult sendNoResult = (SendNoResult) msg.obj;

                    // Status "2" selects setChangePayPwdAcc and "3" selects setSetPayPwdAcc. Any
                    // other status configures nothing, and a network failure (102) only shows the
                    // toast.
                    switch (sendNoResult.getStatus().toString()) {
                        case "2":
                            payPassWordActivityAble.setChangePayPwdAcc();
                            break;
                        case "3":
                            payPassWordActivityAble.setSetPayPwdAcc();
                            break;
                    }
                    payPassWordActivityAble.hideLoadingCircle();
                    break;
                case 102:
                    payPassWordActivityAble.hideLoadingCircle();
                    payPassWordActivityAble.showToast("网络不给力，请检查网络设置");
                    break;
            }
        }
    };

    public PayPassWordPresenter(PayPassWordActivityAble payPassWordActivityAble) {
        this.payPassWordActivityAble = payPassWordActivityAble;
        payPassWordModelAble = new PayPassWordModel();
    }

    public void getPayPWDState(Context context, String personalid) {
        payPassWordActivityAble.showLoadingCircle();
        payPassWordModelAble.judgePayPWD(context,personalid,retHandler);
    }
    
}
