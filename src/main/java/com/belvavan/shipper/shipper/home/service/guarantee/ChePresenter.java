/*
 * Fetches the product list for one insurance type and reports it to the guarantee screen. Loading
 * is shown first. A status "0" reply is handed to sendcheEntity, while any other status shows the
 * server message, and hideLoading runs on both success and failure. Unlike CarouselPresenter, it
 * calls the stored view reference directly with no attachment check.
 */
package com.belvavan.shipper.shipper.home.service.guarantee;

import com.belvavan.shipper.shipper.base.MainPresenter;
import com.belvavan.shipper.shipper.entity.Guarantee;
import com.belvavan.shipper.shipper.network.MyCallback;

public class ChePresenter extends MainPresenter {

    private GuaranteeModelAble guaranteeModelAble;
    private GuaranteeActivityAble guaranteeActivityAble;

    public ChePresenter(GuaranteeActivityAble guaranteeActivityAble) {
        this.guaranteeActivityAble = guaranteeActivityAble;
        guaranteeModelAble = new CheModel();
    }


    public void sendGuarantee(String type,String code) {

        guaranteeActivityAble.showLoading();
        guaranteeModelAble.sendGuaranteeWeb(type , code,new MyCallback<Guarantee>() {
            @Override
            public void onSuccessed(Guarantee guarantee, int id) {
                if (guarantee.getStatus().equals("0")) {
                    // Only status "0" reaches the list; the view then decides between showing
                    // items and showing the empty image.
                    guaranteeActivityAble.sendcheEntity(guarantee);
                } else {
                    guaranteeActivityAble.showMsg(guarantee.getMessage());
                }
                guaranteeActivityAble.hideLoading();
            }

            @Override
            public void onFailed(String msg, int id) {
                // On failure the message is not shown; only loading is cleared.
                guaranteeActivityAble.hideLoading();
            }
        });
    }
}
