/*
 * Validates user input for both recovery screens and then starts the matching model request. Each
 * activity creates its own instance. Loading is shown only after validation passes, so an early
 * return never leaves a spinner visible. Every callback checks isViewAttached before touching the
 * view, because a response can arrive after the screen has gone. onFailed here only hides loading.
 */
package com.belvavan.shipper.shipper.home.mine.login.getback;

import android.content.Context;
import android.text.TextUtils;

import com.belvavan.shipper.shipper.base.MainPresenter;
import com.belvavan.shipper.shipper.entity.BaseEntity;
import com.belvavan.shipper.shipper.network.MyCallback;
import com.belvavan.shipper.shipper.utils.PhoneUtils;

public class GetBackPswdPresenter extends MainPresenter<GetBackPswdActivityAble> {

    /**
     * One model per presenter; it holds no state, so the two screens' presenters do not interfere
     * with each other.
     */
    GetbackPswdModelAble modelAble = new GetBackPswdModel();

    /**
     * 获取验证码
     */
    public void getMsgCode(String phone) {
        // Emptiness is checked before format, so an empty field gets its own message.
        if (TextUtils.isEmpty(phone)) {
            getMvpView().showMsg("请输入手机号");
            return;
        }
        if (!PhoneUtils.isMobleNo(phone)) {
            getMvpView().showMsg("请输入正确的手机号");
            return;
        }
        getMvpView().showLoading();

        String sms_type = "1";
        String usertype = "1";
        String type = "belvaVanAdMistrator";
        // The argument order matters: usertype goes into the model's member_type slot and sms_type
        // into its sms_type slot.
        modelAble.getMsgCode(phone, usertype, sms_type, type, new MyCallback<BaseEntity>() {
            @Override
            public void onSuccessed(BaseEntity result, int id) {
                if (isViewAttached()) {
                    getMvpView().showMsg("获取验证码成功");
                    // The countdown starts only on success, so after a failed request the send
                    // control is not put into its timed state.
                    getMvpView().startCountDown();
                    getMvpView().hideLoading();
                }
            }

            @Override
            public void onFailed(String msg, int id) {
                if (isViewAttached()) {
                    getMvpView().hideLoading();
                }
            }
        });

    }

    /**
     * The phone number is validated again because the user may have edited it after the code was
     * sent. The code is only checked for being non-empty.
     */
    public void checkCode(String phone, String code) {

        if (TextUtils.isEmpty(phone)) {
            getMvpView().showMsg("请输入手机号");
            return;
        }
        if (!PhoneUtils.isMobleNo(phone)) {
            getMvpView().showMsg("请输入正确的手机号");
            return;
        }
        if (TextUtils.isEmpty(code)) {
            getMvpView().showMsg("请输入验证码");
            return;
        }
        getMvpView().showLoading();
        String usertype = "1";
        modelAble.checkMsgCode(phone, code,usertype, new MyCallback<BaseEntity>() {
            @Override
            public void onSuccessed(BaseEntity result, int id) {
                if (isViewAttached()) {
                    // next starts the second screen; loading is hidden afterwards on this
                    // still-running activity.
                    getMvpView().next(phone);
                    getMvpView().hideLoading();
                }
            }

            @Override
            public void onFailed(String msg, int id) {
                if (isViewAttached()) {
                    getMvpView().hideLoading();
                }
            }
        });
    }

    /**
     * Rules are checked in order: password present, length 6 to 15 inclusive, confirmation
     * present, then equal. For example, "abc12" (5 characters) is rejected with the 6-15 message,
     * while a 15-character password passes.
     */
    public void getBackPswd(Context context, final String phone, String password, String again,final String identifycode) {
        if (TextUtils.isEmpty(password)) {
            getMvpView().showMsg("请输入新密码");
            return;
        }else if (!(password.length()>=6&&password.length()<=15)){
            getMvpView().showMsg("请输入6-15位密码");
            return;
        }
        if (TextUtils.isEmpty(again)) {
            getMvpView().showMsg("请确认密码");
            return;
        }
        if (!password.equals(again)) {
            getMvpView().showMsg("新密码输入不一致，请修改");
            return;
        }

        // Captured by the callback so that done receives exactly the password that was submitted.
        final String pswd = password;
        getMvpView().showLoading();

        modelAble.getBackPawd(phone, pswd,identifycode, new MyCallback<BaseEntity>() {
            @Override
            public void onSuccessed(BaseEntity result, int id) {
                if (isViewAttached()) {
                    getMvpView().hideLoading();
                    // done closes the second screen, so loading is hidden before it.
                    getMvpView().done(pswd);
                }
            }

            @Override
            public void onFailed(String msg, int id) {
                if (isViewAttached()) {
                    getMvpView().hideLoading();
                }
            }
        });
    }

}
