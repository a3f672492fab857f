/*
 * Checks the booking form and, if it passes, sends it through CarOrderModel with the stored user
 * id while showing loading state on the view. An empty car id, name or phone stops with a prompt,
 * and so does a phone number that PhoneUtils rejects. Booktime and deposit are not checked here.
 */
package com.belvavan.shipper.shipper.home.service.car.order;

import android.content.Context;
import android.text.TextUtils;

import com.belvavan.shipper.shipper.base.MainPresenter;
import com.belvavan.shipper.shipper.entity.BaseEntity;
import com.belvavan.shipper.shipper.network.MyCallback;
import com.belvavan.shipper.shipper.utils.PhoneUtils;
import com.belvavan.shipper.shipper.utils.SpDataUtils;

public class CarOrderPresenter extends MainPresenter<CarOrderActivityAble> {
    CarOrderModelAble modelAble = new CarOrderModel();

    public void orderCar(Context context, String carid, String deposit, String name, String phone, String booktime) {
        if (TextUtils.isEmpty(carid) || TextUtils.isEmpty(name) || TextUtils.isEmpty(phone)) {
            // Empty fields are reported before the phone format, so a blank phone gets this
            // prompt, not the format one.
            getMvpView().showMsg("请完善信息");
        } else if (!PhoneUtils.isMobleNo(phone)) {
            getMvpView().showMsg("手机号码格式不正确");
        } else {
            getMvpView().showLoading();
            // personid comes from stored user data, not from the form.
            modelAble.orderCar(SpDataUtils.getUserId(context), carid, deposit, name, phone, booktime, new MyCallback<BaseEntity>() {
                @Override
                public void onSuccessed(BaseEntity result, int id) {
                    getMvpView().hideLoading();
                    // On success the server's message is shown, then the view closes with
                    // RESULT_OK.
                    getMvpView().showMsg(result.getMessage());
                    getMvpView().setResult();
                }

                @Override
                public void onFailed(String msg, int id) {
                    // This override only hides the spinner and shows no message of its own. The
                    // screen stays open, so the user can submit again.
                    getMvpView().hideLoading();
                }
            });
        }
    }
}
