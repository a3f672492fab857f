/*
 * Fetches one type's product list for the guarantee screen's first tab. It shows loading, queries
 * through HuoModel, and passes a status "0" reply to sendhuoEntity, or shows the server message
 * for any other status. hideLoading runs on both success and failure. Like ChePresenter, it uses
 * the stored view reference with no attachment check.
 */
package com.belvavan.shipper.shipper.home.service.guarantee;

import com.belvavan.shipper.shipper.base.MainPresenter;
import com.belvavan.shipper.shipper.entity.Guarantee;
import com.belvavan.shipper.shipper.network.MyCallback;

public class HuoPresenter extends MainPresenter {

    private GuaranteeModelAble guaranteeModelAble;
    private GuaranteeActivityAble guaranteeActivityAble;

    public HuoPresenter(GuaranteeActivityAble guaranteeActivityAble) {
        this.guaranteeActivityAble = guaranteeActivityAble;
        guaranteeModelAble = new HuoModel();
    }


    public void sendGuarantee(String type ,String code) {

        guaranteeActivityAble.showLoading();

        guaranteeModelAble.sendGuaranteeWeb(type,code, new MyCallback<Guarantee>() {
            @Override
            public void onSuccessed(Guarantee guarantee, int id) {
                // Only status "0" counts as success; the view then picks between the list and the
                // empty image.
                if (guarantee.getStatus().equals("0")) {
                    guaranteeActivityAble.sendhuoEntity(guarantee);
                } else {
                    guaranteeActivityAble.showMsg(guarantee.getMessage());
                }
                guaranteeActivityAble.hideLoading();
            }

            @Override
            public void onFailed(String msg, int id) {
                // On failure the message is dropped and only loading is cleared.
                guaranteeActivityAble.hideLoading();
            }
        });
    }
}
