/*
 * Checks pay-password input and sends it through the model only when every rule passes. The server
 * reply is shown to the attached view as a message, and on success the matching view callback
 * runs. A failed check stops before any request and shows one message, from the first rule that
 * fails. Both callbacks check isViewAttached, so a reply that lands after the view has gone does
 * nothing.
 */
package com.belvavan.shipper.shipper.home.mine.wallet.paypsd;

import android.text.TextUtils;

import com.belvavan.shipper.shipper.base.MainPresenter;
import com.belvavan.shipper.shipper.entity.BaseEntity;
import com.belvavan.shipper.shipper.network.MyCallback;

public class PayPassWordPresenter extends MainPresenter<PayPassWordActivityAble> {
    /**
     * Created along with the presenter and typed as the interface, so the methods below rely only
     * on its two calls.
     */
    PayPassWordModelAble payPassWordModelAble=new PayPassWordModel();

    /**
     * Rules in order: new password set, confirmation set, both equal, then length at least 6.
     * Example: "12345" twice passes the first three checks and stops at the length message.
     * "123456" against "123457" stops at the mismatch message.
     */
    public void resetPassPwd(String personnalId, String newPwd, String newPwdAgain, String phoneNumber, String identifycode) {
        if (TextUtils.isEmpty(newPwd)){
            getMvpView().showMsg("请输入新密码");
        }else if (TextUtils.isEmpty(newPwdAgain)){
            getMvpView().showMsg("请输入确认密码");
        }else if (!newPwd.equals(newPwdAgain)){
            getMvpView().showMsg("新密码输入不一致");
        }else if (newPwd.length()<6){
            getMvpView().showMsg("请输入6位新密码");
        }else {
            // newPwdAgain is not sent; only the checked newPwd goes to the model.
            payPassWordModelAble.resetPassPwd(personnalId, newPwd, phoneNumber, identifycode, new MyCallback<BaseEntity>() {
                @Override
                public void onSuccessed(BaseEntity result, int id) {
                    if (isViewAttached()) {
                        getMvpView().showMsg(result.getMessage());
                        getMvpView().setChangePayPwdAcc();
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

    /**
     * There is no empty check here: an empty payPassword fails the length rule. The length rule
     * runs before the match check, so "123" against "456" gets the length message, not the
     * mismatch one.
     */
    public void setPassPwd(String personnalId, String payPassword, String payPassWordAgain) {
        if (payPassword.length()<6){
            getMvpView().showMsg("请输入6位新密码");
        }else if (!payPassword.equals(payPassWordAgain)){
            getMvpView().showMsg("密码输入不一致");
        }else {
            // On success the server message is shown before setSetPayPwdAcc runs; both steps are
            // skipped if the view has detached.
            payPassWordModelAble.setPassPwd(personnalId, payPassword, new MyCallback<BaseEntity>() {
                @Override
                public void onSuccessed(BaseEntity result, int id) {
                    if (isViewAttached()) {
                        getMvpView().showMsg(result.getMessage());
                        getMvpView().setSetPayPwdAcc();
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
}
