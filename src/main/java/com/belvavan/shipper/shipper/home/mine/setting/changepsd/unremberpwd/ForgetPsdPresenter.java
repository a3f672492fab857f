/*
 * Validates input for the forgotten-password and change-phone flows, then calls the model and
 * reports back to the attached view. Each public method checks its fields in a fixed order and
 * stops at the first failure with a message. Otherwise it shows loading and sends one request
 * whose callback hides loading and calls the view's startCountDown, next or back. Every callback
 * checks isViewAttached first, since a request may finish after the screen has gone.
 */
package com.belvavan.shipper.shipper.home.mine.setting.changepsd.unremberpwd;

import android.content.Context;
import android.text.TextUtils;

import com.belvavan.shipper.shipper.base.MainPresenter;
import com.belvavan.shipper.shipper.entity.BaseEntity;
import com.belvavan.shipper.shipper.home.mine.login.getback.GetbackPswdModelAble;
import com.belvavan.shipper.shipper.network.MyCallback;
import com.belvavan.shipper.shipper.utils.PhoneUtils;
import com.belvavan.shipper.shipper.utils.SpDataUtils;

public class ForgetPsdPresenter extends MainPresenter<ForgetPsdActivityAble> {

    /**
     * One model instance serves every request this presenter makes.
     */
    GetbackPswdModelAble getbackPswdModelAble=new ForgetPsdModel();

    public void getMsgCode(final String phone, String s) {
        // An empty phone is rejected first, then its format via PhoneUtils.isMobleNo; only a
        // number passing both reaches the network.
        if (TextUtils.isEmpty(phone)){
            getMvpView().showMsg("请输入手机号码");
            return;
        }else if (!PhoneUtils.isMobleNo(phone)){
            getMvpView().showMsg("您输入的手机号格式不正确");
            return;
        }else{
            getMvpView().showLoading();
            // Maps to mobile, member_type "1", sms_type s and a token; the verify screen passes s
            // = "1".
            getbackPswdModelAble.getMsgCode(phone, "1",s , "YOUR_SMS_TOKEN", new MyCallback<BaseEntity>() {
                @Override
                public void onSuccessed(BaseEntity result, int id) {
                    if (isViewAttached()) {
                        getMvpView().showMsg("获取成功");
                        // The countdown starts only on success, so a failed send leaves the code
                        // button as it was.
                        getMvpView().startCountDown();
                        getMvpView().hideLoading();
                    }
                }

                @Override
                public void onFailed(String msg, int id) {
                    // Failure shows no message here and only hides loading.
                    if (isViewAttached()) {
                        getMvpView().hideLoading();
                    }
                }
            });
        }
    }

    /**
     * Order of checks: empty phone, phone format, empty code; the first failure shows its message
     * and nothing is sent.
     */
    public void checkCode(String phone, String newPhoneCode) {
        if (TextUtils.isEmpty(phone)){
            getMvpView().showMsg("请输入新手机号码");
        }else if(!PhoneUtils.isMobleNo(phone)){
            getMvpView().showMsg("您输入的手机号格式不正确");
        }else if (TextUtils.isEmpty(newPhoneCode)){
            getMvpView().showMsg("请输入验证码");
        }else {
            getMvpView().showLoading();
            getbackPswdModelAble.checkMsgCode(phone, newPhoneCode, "1", new MyCallback<BaseEntity>() {
                @Override
                public void onSuccessed(BaseEntity result, int id) {
                    if (isViewAttached()){
                        // next() carries the verified code on to the password screen, where it is
                        // sent again as identifycode.
                        getMvpView().next();
                        getMvpView().hideLoading();
                    }
                }

                @Override
                public void onFailed(String msg, int id) {
                    if (isViewAttached()){
                        getMvpView().hideLoading();
                    }
                }
            });
        }
    }

    public void getBackPswd(String userid,String newLoginPwd, String newLoginPwdagain, String phoneNumber, String identifycode) {
        // Order of checks: empty fields, then length, then match. For example, "12345" typed twice
        // fails on length (5 < 6), while "1234567" and "1234568" pass length and fail at equals.
        if (TextUtils.isEmpty(newLoginPwd)){
            getMvpView().showMsg("请输入新密码");
        }else if (TextUtils.isEmpty(newLoginPwdagain)){
            getMvpView().showMsg("请输入确认密码");
        }else if (newLoginPwd.length() < 6 || newLoginPwd.length() > 16){
            getMvpView().showMsg("请输入6-15位新密码");
        }else if (!newLoginPwd.equals(newLoginPwdagain)){
            getMvpView().showMsg("新密码输入不一致");
        }else {
            getMvpView().showLoading();
            // userid, phoneNumber and identifycode are passed as given; the code is the one
            // checkCode accepted on the previous screen.
            getbackPswdModelAble.UpdatePawd(userid, newLoginPwd, phoneNumber, identifycode, new MyCallback<BaseEntity>() {
                @Override
                public void onSuccessed(BaseEntity result, int id) {
                    if (isViewAttached()){
                        getMvpView().hideLoading();
                        // Shows the server's text in both outcomes: result.getMessage() here and
                        // msg on failure.
                        getMvpView().showMsg(result.getMessage());
                        getMvpView().back();
                    }
                }

                @Override
                public void onFailed(String msg, int id) {
                    if (isViewAttached()){
                        getMvpView().hideLoading();
                        getMvpView().showMsg(msg);
                    }
                }
            });
        }
    }

    /**
     * On success the new number replaces the stored user name, which ForgetPsdActivity reads as
     * the phone to verify.
     */
    public void updatePhone(final Context context, String userid, final String phone, String oldPhone, String identifycode) {
        if (TextUtils.isEmpty(phone)){
            getMvpView().showMsg("请输入新手机号码");
             }else if(!PhoneUtils.isMobleNo(phone)){
            getMvpView().showMsg("请输入正确的手机号");
        }else {
            getMvpView().showLoading();
            getbackPswdModelAble.updatePhone(userid, phone, oldPhone, identifycode, new MyCallback<BaseEntity>() {
                @Override
                public void onSuccessed(BaseEntity result, int id) {
                    if (isViewAttached()){
                        getMvpView().hideLoading();
                        // Stored before back() so any screen that reads SpDataUtils afterwards
                        // sees the new phone.
                        SpDataUtils.putUerName(context,phone );
                        getMvpView().showMsg(result.getMessage());
                        getMvpView().back();

                    }
                }

                @Override
                public void onFailed(String msg, int id) {
                    if (isViewAttached()){
                        getMvpView().hideLoading();
                        getMvpView().showMsg(msg);

                    }
                }
            });
        }
    }
}
