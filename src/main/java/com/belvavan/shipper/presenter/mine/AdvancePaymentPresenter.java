/*
 * Loads advance-payment data for a person and a time value, then hands the result to the view.
 * getPayment shows a loading circle and gives paymentHandler to the model, which replies through
 * it. Both handled branches hide the circle first, so the view's callbacks run with the loading
 * state already cleared.
 */
package com.belvavan.shipper.presenter.mine;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.belvavan.shipper.entity.AdvancePayment;
import com.belvavan.shipper.model.remote.AdvancePaymentModelAble;
import com.belvavan.shipper.model.remote.mine.AdvancePaymentModel;
import com.belvavan.shipper.view.mine.AdvancePaymentActivityAble;

public class AdvancePaymentPresenter {
    private AdvancePaymentModelAble advancePaymentModelAble;
    private AdvancePaymentActivityAble advancePaymentActivityAble;

    public AdvancePaymentPresenter(AdvancePaymentActivityAble activityAble) {
        advancePaymentActivityAble = activityAble;
        advancePaymentModelAble = new AdvancePaymentModel();
    }

    public void getPayment(Context context, String personalid, String millis) {
        advancePaymentActivityAble.showLoadingCircle();
        advancePaymentModelAble.getPayment(context, personalid, millis, paymentHandler);
    }

    private Handler paymentHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 101:
                    AdvancePayment advancePayment = (AdvancePayment) msg.obj;
                    advancePaymentActivityAble.hideLoadingCircle();
                    // Only a status of "0" passes the entity on. Any other status sends the view a
                    // bare error callback that drops the entity's message, unlike the network
                    // toast used in the 102 branch.
                    if (advancePayment.getStatus().equals("0")) {
                        advancePaymentActivityAble.sendEntity(advancePayment);
                    } else {
                        advancePaymentActivityAble.sendError();
                    }
                    break;
                case 102:
                    advancePaymentActivityAble.hideLoadingCircle();
                    advancePaymentActivityAble.showToast("网络不给力，请检查网络设置");
                    break;
            }
        }
    };

}
