/*
 * Checks the change-pay-password input and sends it through RemberPayPwdModel. On a successful
 * reply it shows the server message and tells the view to finish. On failure it shows the error.
 * In both cases it does nothing if the view has detached.
 */
package com.belvavan.shipper.shipper.home.mine.wallet.paypsd.remberpaypwd;

import android.text.TextUtils;

import com.belvavan.shipper.shipper.base.MainPresenter;
import com.belvavan.shipper.shipper.entity.BaseEntity;
import com.belvavan.shipper.shipper.network.MyCallback;

public class RemberPayPwdPresenter  extends MainPresenter<RemberPayPwdActivityAble >{
    RemberPayPwdModelAble remberPayPwdModelAble=new RemberPayPwdModel();

    /**
     * Checks run in order: new, confirm and current each not empty, new equals confirm, then
     * length. Example: new "1234567", confirm "1234567" and current "" stop at the
     * current-password message before the match is checked.
     */
    public void restPayPwd(String userid, String newPwd, String newPwdagain, String oldPwd,String type) {
        if (TextUtils.isEmpty(newPwd)){
            getMvpView().showMsg("请输入新密码");
        }else if (TextUtils.isEmpty(newPwdagain)){
            getMvpView().showMsg("请输入确认密码");
        }else if (TextUtils.isEmpty(oldPwd)){
            getMvpView().showMsg("请输入原密码");
        }else if (!newPwd.equals(newPwdagain)){
            getMvpView().showMsg("新密码输入不一致");
        }else if (newPwd.length()<6||newPwdagain.length()<6){
            getMvpView().showMsg("请输入6位新密码");
        }else {
            // newPwdagain is not sent; the model gets only the checked new password, the current
            // one and type.
            remberPayPwdModelAble.restPayPwd(userid, newPwd, oldPwd,type, new MyCallback<BaseEntity>() {
                @Override
                public void onSuccessed(BaseEntity result, int id) {
                    if (isViewAttached()) {
                        getMvpView().showMsg(result.getMessage());
                        getMvpView().remfinish();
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
