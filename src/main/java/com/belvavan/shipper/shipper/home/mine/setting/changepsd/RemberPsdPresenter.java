/*
 * Validates the change-password form before any request: the old, new and repeat values must be
 * non-empty and the two new values must match. Only then does it call RemberPsdModel. On success
 * it shows the server's message and closes the view through fish; on failure it shows the error
 * text.
 */
package com.belvavan.shipper.shipper.home.mine.setting.changepsd;

import android.text.TextUtils;

import com.belvavan.shipper.shipper.base.MainPresenter;
import com.belvavan.shipper.shipper.entity.BaseEntity;
import com.belvavan.shipper.shipper.network.MyCallback;

public class RemberPsdPresenter extends MainPresenter<RemberPsdActivityAble> {
    RemberPsdModelAble remberPsdModelAble = new RemberPsdModel();

    /**
     * Checks run in a fixed order and only the first failure is shown. For example, an empty old
     * password with a filled new one reports only the old-password prompt.
     */
    public void modifyLoginpwd(String userid, String password, String passwordagain, String oldpassword) {
        if (TextUtils.isEmpty(oldpassword)) {
            getMvpView().showMsg("请输入原密码");
        } else if (TextUtils.isEmpty(password)) {
                getMvpView().showMsg("请输入新密码");
            } else if (TextUtils.isEmpty(passwordagain)) {
                getMvpView().showMsg("请输入确认密码");
            } else if (!password.equals(passwordagain)) {
                getMvpView().showMsg("新密码输入不一致");
            } else {
                remberPsdModelAble.modifyLoginpwd(userid, password, oldpassword, new MyCallback<BaseEntity>() {
                    @Override
                    public void onSuccessed(BaseEntity result, int id) {
                        // The callback may fire after the activity is gone, so the message and
                        // fish run only while the view is still attached.
                        if (isViewAttached())
                        {
                            getMvpView().showMsg(result.getMessage());
                            getMvpView().fish();
                        }
                    }

                    @Override
                    public void onFailed(String msg, int id) {
                        if (isViewAttached())
                        {
                            getMvpView().showMsg(msg);
                        }
                    }
                });
        }
    }
}
