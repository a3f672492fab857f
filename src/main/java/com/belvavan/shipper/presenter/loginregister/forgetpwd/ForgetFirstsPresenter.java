/*
 * Checks a phone number with the registration model before a recovery SMS is sent, and tells the
 * view to go ahead only when the server answers with status "1". Replies arrive as Handler
 * messages on the thread that built the presenter.
 */
package com.belvavan.shipper.presenter.loginregister.forgetpwd;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.belvavan.shipper.entity.RegisterFirstInfo;
import com.belvavan.shipper.model.remote.Certification.RegisterFirstModle;
import com.belvavan.shipper.model.remote.RegisterFirstModleAble;
import com.belvavan.shipper.view.loginregister.RegisterFirstActivityAble;

public class ForgetFirstsPresenter {
    private RegisterFirstActivityAble registerFirstActivityAble;
    private RegisterFirstModleAble firstModleAble;

    public ForgetFirstsPresenter(Context context, RegisterFirstActivityAble registerFirstActivityAble) {
        this.registerFirstActivityAble = registerFirstActivityAble;
        firstModleAble = new RegisterFirstModle();
    }

    public void getPhone(Context context, String phoneNum) {
        // The model reports back through retHandler: what 101 carries a RegisterFirstInfo, and 102
        // means the request failed.
        firstModleAble.getPhone(context, phoneNum, retHandler);
    }

    private Handler retHandler = new Handler()
    {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 101:
                    RegisterFirstInfo registerFirstInfo = (RegisterFirstInfo) msg
                            .obj;

                    // Status "1" lets the view send the SMS code; any other status shows the
                    // server's message and goes no further.
                    if (registerFirstInfo.getStatus().equals("1"))
                    {
                        registerFirstActivityAble.subNote();
                    } else
                        registerFirstActivityAble.showToast(registerFirstInfo.getMessage());
                    break;
                case 102:
                    registerFirstActivityAble.showToast("网络不给力，请检查网络设置");
                    break;
                default:
                    break;
            }
        }
    };
}
