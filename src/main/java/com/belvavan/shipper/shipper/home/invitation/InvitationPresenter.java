/*
 * Loads invitation data for the stored user id through InvitationModel and hands the result to the
 * attached view, showing and hiding its loading state around the request.
 */
package com.belvavan.shipper.shipper.home.invitation;

import android.content.Context;

import com.belvavan.shipper.shipper.base.MainPresenter;
import com.belvavan.shipper.shipper.entity.InvitationEntity;
import com.belvavan.shipper.shipper.network.MyCallback;
import com.belvavan.shipper.shipper.utils.SpDataUtils;

public class InvitationPresenter extends MainPresenter<InvitationActivityAble> {
    InvitationModelAble invitationModelAble = new InvitationModel();

    public void getH5(Context context) {
        // This call is not guarded by isViewAttached, so getH5 must be called while the view is
        // attached.
        getMvpView().showLoading();
        invitationModelAble.getH5Info(SpDataUtils.getUserId(context), new MyCallback<InvitationEntity>() {
            @Override
            public void onSuccessed(InvitationEntity result, int id) {
                // The view may detach while the request runs. In that case nothing is called on
                // it, including hideLoading.
                if (isViewAttached()) {
                    getMvpView().hideLoading();
                    getMvpView().setInfo(result);
                }
            }

            @Override
            public void onFailed(String msg, int id) {
                // On failure loading is only hidden, and setInfo is not called, so the view keeps
                // its previous share URL.
                if (isViewAttached()) {
                    getMvpView().hideLoading();
                }
            }
        });

    }
}
