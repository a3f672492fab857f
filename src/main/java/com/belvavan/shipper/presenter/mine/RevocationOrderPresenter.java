/*
 * Submits a revocation request for an order and reports the outcome. getRevocetionText shows the
 * loading circle and passes its arguments to RevocationOrderModel's setRemoveCargo with
 * retHandler. On a 101 reply, status "0" navigates and toasts, and any other status shows the
 * server's message; a 102 reply shows the network toast.
 */
package com.belvavan.shipper.presenter.mine;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.belvavan.shipper.entity.SendNoResult;
import com.belvavan.shipper.model.remote.RevocationOrderModelAble;
import com.belvavan.shipper.model.remote.mine.RevocationOrderModel;
import com.belvavan.shipper.view.mine.RevocationOrderActivityAble;
import com.belvavan.shipper.view.mine.myorder.RevocationOrderActivity;

public class RevocationOrderPresenter {

    private RevocationOrderModelAble revocationOrderModelAble;
    private RevocationOrderActivityAble revocationOrderActivityAble;
    private Handler retHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 101:
                    SendNoResult sendNoResult = (SendNoResult) msg.obj;
                    // On status "0", startIntent runs before the toast is shown.
                    if (sendNoResult.getStatus().equals("0")) {
                        revocationOrderActivityAble.startIntent();
                        revocationOrderActivityAble.showToast("撤销申请成功");
                    } else {
                        revocationOrderActivityAble.showToast(sendNoResult.getMessage());
                    }
                    revocationOrderActivityAble.hideLoadingCircle();
                    break;
                case 102:
                    revocationOrderActivityAble.showToast("网络不给力，请检查网络设置");
                    revocationOrderActivityAble.hideLoadingCircle();
                    break;
            }
        }
    };

    /**
     * Takes the concrete RevocationOrderActivity but keeps it only through the
     * RevocationOrderActivityAble interface.
     */
    public RevocationOrderPresenter(RevocationOrderActivity revocationOrderActivity) {
        this.revocationOrderActivityAble = revocationOrderActivity;
        revocationOrderModelAble = new RevocationOrderModel();
    }

    public void getRevocetionText(Context context, String personalid, String personnelType, String vehicleId, String goodsid, String content, String state, String operationType) {
        revocationOrderActivityAble.showLoadingCircle();
        // operationType is passed before state here, the reverse of this method's own parameter
        // order, so callers must follow this method's order and not the model's.
        revocationOrderModelAble.setRemoveCargo(context, personalid, personnelType, vehicleId, goodsid, content, operationType, state, retHandler);
    }
}
