/*
 * Links the about screen and its model: getVersionNum asks AboutUsModel for version data, then
 * forwards a success to setUpDate and a failure message to showMsg. Both paths check
 * isViewAttached first, so a reply that arrives after the view detaches is dropped.
 */
package com.belvavan.shipper.shipper.home.mine.setting.aboutus;

import com.belvavan.shipper.shipper.base.MainPresenter;
import com.belvavan.shipper.shipper.entity.UpdateEntity;
import com.belvavan.shipper.shipper.network.MyCallback;

public class AboutUsPresenter extends MainPresenter<AboutUsActivityAble> {
    AboutUsModelAble aboutUsModelAble = new AboutUsModel();

    public void getVersionNum(String persiontype) {
        aboutUsModelAble.getVersionNum(persiontype, new MyCallback<UpdateEntity>() {
            @Override
            public void onSuccessed(UpdateEntity result, int id) {
                if (isViewAttached()) {
                    getMvpView().setUpDate(result);
                }
            }

            @Override
            public void onFailed(String msg, int id) {
                if (isViewAttached()) {
                    getMvpView().showMsg(msg);
                }
            }
        });
    }
}
