/*
 * Presenter for both registration screens. It validates input on the caller's thread, shows
 * loading, calls the model, and on a reply hides loading and drives the next step on whichever
 * view is attached. The order of steps is referee check, then checkCode, then firstNext on the
 * first screen, then register and secondDone on the second screen. getCode is separate and starts
 * the resend countdown.
 */
package com.belvavan.shipper.shipper.home.mine.register;

import android.content.Context;
import android.text.TextUtils;

import cn.jpush.android.api.JPushInterface;

import com.belvavan.shipper.shipper.base.MainPresenter;
import com.belvavan.shipper.shipper.entity.BaseEntity;
import com.belvavan.shipper.shipper.network.MyCallback;
import com.belvavan.shipper.shipper.utils.PhoneUtils;
import com.belvavan.shipper.shipper.utils.SpDataUtils;
import com.belvavan.shipper.shipper.utils.SystemUtil;

public class RegisterPresenter extends MainPresenter<RegisterActivityAble>{
    /**
     * A new model is created per presenter; it holds no state.
     */
    RegisterModelAble modelAble = new RegisterModel();
    public void getCode(String phone)
    {
        if (TextUtils.isEmpty(phone))
        {
            getMvpView().showMsg("请输入手机号");
        }else if (!PhoneUtils.isMobleNo(phone))
        {
            getMvpView().showMsg("请输入正确的手机号");
        }else {
            getMvpView().showLoading();
            // member_type and sms_type are fixed at "1" and "0" for every code request from this
            // screen.
            modelAble.getMsgCode(phone, "1", "0", "YOUR_SMS_TYPE_KEY", new MyCallback<BaseEntity>() {
                @Override
                public void onSuccessed(BaseEntity result, int id) {
                    // The reply can arrive after the activity is gone, so the view is touched only
                    // while still attached.
                    if (isViewAttached()) {
                        getMvpView().showMsg("获取验证码成功");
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
    }

    public void checkCode(String phone,  String code)
    {
        // Checks run in order and stop at the first failure; for example, an empty phone with a
        // filled code shows only the phone message.
        if (TextUtils.isEmpty(phone))
        {
            getMvpView().showMsg("请输入手机号");
        }else if (!PhoneUtils.isMobleNo(phone))
        {
            getMvpView().showMsg("请输入正确的手机号");
        }else if (TextUtils.isEmpty(code))
        {
            getMvpView().showMsg("请输入验证码");
        }else {
            getMvpView().showLoading();
            modelAble.checkMsgCode(phone, code, "1", new MyCallback<BaseEntity>() {
                @Override
                public void onSuccessed(BaseEntity result, int id) {
                    // Success moves on to the second screen through the view's firstNext; failure
                    // only clears the loading state.
                    getMvpView().firstNext();
                    getMvpView().hideLoading();
                }

                @Override
                public void onFailed(String msg, int id) {
                    getMvpView().hideLoading();
                }
            });
        }
    }


    public void register(final Context context, final String phoneNum, String password, String alias, String referee, String identifycode)
    {
        if (TextUtils.isEmpty(password)){
            getMvpView().showMsg("请输入密码");
        }else if (password.length()<6||password.length()>15)
        {
            getMvpView().showMsg("密码格式为6到16为字母和数字组合");
        }else {
            final String pswd = password;
            getMvpView().showLoading();
            // The done button is disabled during the request to stop repeat submissions, and both
            // callbacks turn it back on.
            getMvpView().getDoneBTN().setEnabled(false);
            // the JPush registration id is sent as the alias
            modelAble.register(phoneNum, pswd, JPushInterface.getRegistrationID(context), referee, identifycode, SystemUtil.getSystemModel()+","+SystemUtil.getSystemVersion(), SystemUtil.IP(context), "0", new MyCallback<BaseEntity>() {
                @Override
                public void onSuccessed(BaseEntity result, int id) {
                    if (isViewAttached()) {
                        getMvpView().hideLoading();
                        getMvpView().getDoneBTN().setEnabled(true);
                        // Phone and password are saved locally before secondDone, which moves on
                        // to the login screen.
                        SpDataUtils.putUerName(context, phoneNum);
                        SpDataUtils.putPassword(context, pswd);
                        getMvpView().secondDone();
                    }
                }

                @Override
                public void onFailed(String msg, int id) {
                    if (isViewAttached()) {
                        getMvpView().hideLoading();
                        getMvpView().getDoneBTN().setEnabled(true);
                    }
                }
            });
        }
    }

    /**
     * Verifies the referee phone, then on success reads the phone and code again from the view and
     * runs checkCode, so this view must return non-null from getPhoneCET and getCodeET.
     */
    public void checkReferee(final Context context, String phone)
    {
        getMvpView().showLoading();
        modelAble.checkReferee(phone, new MyCallback<BaseEntity>() {
            @Override
            public void onSuccessed(BaseEntity result, int id) {
                if (isViewAttached()) {
                    getMvpView().hideLoading();
                    checkCode(getMvpView().getPhoneCET().getInputEditText().getText().toString().trim(),getMvpView().getCodeET().getText().toString().trim());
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
