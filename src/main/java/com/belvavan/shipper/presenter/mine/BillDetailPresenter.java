/*
 * Loads a bill detail for a person, a time value and a field name, then reports it through the
 * view interface. getBillDetail shows the loading circle and passes retHandler to the model, and
 * retHandler hides the circle in both handled branches.
 */
package com.belvavan.shipper.presenter.mine;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.belvavan.shipper.entity.BillDetail;
import com.belvavan.shipper.model.remote.BillDetailModelAble;
import com.belvavan.shipper.model.remote.mine.BillDetailModel;
import com.belvavan.shipper.view.mine.BillDetailActivityAble;

public class BillDetailPresenter {
    private BillDetailActivityAble billDetailActivityAble;
    private BillDetailModelAble billDetailModelAble;

    public BillDetailPresenter(BillDetailActivityAble activityAble) {
        billDetailActivityAble = activityAble;
        billDetailModelAble = new BillDetailModel();
    }

    public void getBillDetail(Context context, String presonalid, String millis, String filedName) {
        billDetailActivityAble.showLoadingCircle();
        billDetailModelAble.getBillDetail(context, presonalid, millis, filedName, retHandler);
    }

    private Handler retHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 101:
                    BillDetail billDetail = (BillDetail) msg.obj;
                    // Status "0" hands the entity to the view. Any other status only toasts the
                    // returned message and, unlike the 102 branch, never calls sendError.
                    if (billDetail.getStatus().equals("0")) {
                        billDetailActivityAble.sendEntity(billDetail);
                    } else {
                        billDetailActivityAble.showToast(billDetail.getMessage());
                    }
                    billDetailActivityAble.hideLoadingCircle();
                    break;
                case 102:
                    billDetailActivityAble.showToast("网络不给力，请检查网络设置");
                    billDetailActivityAble.hideLoadingCircle();
                    // sendError runs after the circle is hidden, so the view reacts to the failure
                    // with the loading state already cleared.
                    billDetailActivityAble.sendError();
                    break;
            }

        }
    };
}
