/*
 * Gatekeeper before a phone change: rejects an empty password locally, otherwise sends it with the
 * user id to ChangePhoneModel. On success it tells the view to continue; on failure it shows the
 * server message.
 */
package com.belvavan.shipper.shipper.home.mine.setting.changephone;

import android.text.TextUtils;

import com.belvavan.shipper.shipper.base.MainPresenter;
import com.belvavan.shipper.shipper.entity.BaseEntity;
import com.belvavan.shipper.shipper.network.MyCallback;

public class ChangePhonePresenter extends MainPresenter<ChangePhoneActivityAble> {
    ChangePhoneModelAble changePhoneModelAble =new ChangePhoneModel();

    public void  validateloginpwd(String userid,String loginPwd)
    {
        // An empty password is reported without any network call.
        if (TextUtils.isEmpty(loginPwd))
        {
            getMvpView().showMsg("请输入登录密码");
        }else {
            changePhoneModelAble.validateloginpwd(userid, loginPwd, new MyCallback<BaseEntity>() {
                @Override
                public void onSuccessed(BaseEntity result, int id) {
                    // The response can arrive after the screen has gone, so the view is touched
                    // only while it is still attached.
                    if (isViewAttached())
                    {
                       getMvpView().gotonextActivity();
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
