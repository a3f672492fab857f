/*
 * Requests a guarantee record for a loading time and a policy id through GuaranteeModel, and
 * receives the outcome on a Handler instead of a callback. The handler treats message 101 as a
 * reply with a Guarantee in obj and 102 as a failure. For a reply it forwards a status-"0" entity
 * to the view or otherwise toasts the message, and it then hides the loading circle.
 */
package com.belvavan.shipper.view.serverfuncation.guarantee.insurednew;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.belvavan.shipper.entity.Guarantee;

public class RenPresenter {
    private GuaranteeActivityAble guaranteeActivityAble;
    private GuaranteeModelAble    guaranteeModelAble;

    public RenPresenter(GuaranteeActivityAble guaranteeActivityAble) {
        this.guaranteeActivityAble = guaranteeActivityAble;
        guaranteeModelAble = new GuaranteeModel();
    }

    public void sendGuarantee(Context context, String loadingtime, String policyId) {
        guaranteeActivityAble.showLoadingCircle();
        guaranteeModelAble.sendGuaranteeWeb(context, loadingtime, policyId, guaranteeHandler);
    }

    /**
     * Built with the no-argument constructor, so it is bound to the Looper of the thread that
     * creates the presenter. Field initialisers run before the constructor body, so the handler
     * already exists when sendGuarantee passes it on.
     */
    private Handler guaranteeHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                // 请求成功
                case 101:
                    // The cast requires obj to be a Guarantee whenever what is 101.
                    Guarantee entity = (Guarantee) msg.obj;
                    if (entity.getStatus().equals("0")) {
                        guaranteeActivityAble.sendrenEntity(entity);

                    } else {
                        guaranteeActivityAble.showToast(entity.getMessage());
                    }
                    guaranteeActivityAble.hideLoadingCircle();
                    break;
                // 请求失败
                case 102:
                    guaranteeActivityAble.showToast("网络不给力，请检查网络设置");
                    guaranteeActivityAble.hideLoadingCircle();
                    break;

                // Other message codes are ignored and leave the loading circle showing.
                default:
                    break;
            }
        }
    };
}
