/*
 * Checks the feedback form before any request is made. When the checks pass, it submits the form
 * through FeedbackModel while a loading indicator is shown.
 */
package com.belvavan.shipper.shipper.home.service.car.feedback;

import android.content.Context;
import android.text.TextUtils;

import com.belvavan.shipper.shipper.base.MainPresenter;
import com.belvavan.shipper.shipper.entity.BaseEntity;
import com.belvavan.shipper.shipper.network.MyCallback;
import com.belvavan.shipper.shipper.utils.PhoneUtils;

public class FeedbackPresenter extends MainPresenter<FeedbackActivityAble> {
    FeedbackModelAble modelAble = new FeedbackModel();

    public void feedback(Context context, String content, String contactway) {
        if (TextUtils.isEmpty(content)) {
            getMvpView().showMsg("请填写意见");
        } else if (TextUtils.isEmpty(contactway)) {
            getMvpView().showMsg("请填写联系方式");
        } else if (!(PhoneUtils.isPhoneNumber(contactway) || (contactway.length() >= 5 && contactway.length() <= 11))) {
            getMvpView().showMsg("联系方式格式不正确");
        } else {
            getMvpView().showLoading();
            modelAble.feedback(content, contactway, new MyCallback<BaseEntity>() {
                @Override
                public void onSuccessed(BaseEntity result, int id) {
                    getMvpView().hideLoading();
                    getMvpView().showMsg("您的反馈已提交，感谢您的支持");
                    getMvpView().setResult();
                }

                @Override
                public void onFailed(String msg, int id) {
                    getMvpView().hideLoading();
                }
            });

        }

    }
}
