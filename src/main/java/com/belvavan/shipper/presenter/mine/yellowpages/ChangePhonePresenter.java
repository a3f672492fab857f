/*
 * Checks whether a phone number is already registered before the change-phone flow goes on.
 * getPhone hands the number to a RegisterFirstModle along with retHandler, and the reply comes
 * back as a Message whose what code picks the outcome. A status of "1" shows an already-exists
 * toast and stops, any other status calls subNote on the view, and code 102 shows a network toast.
 */
package com.belvavan.shipper.presenter.mine.yellowpages;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.belvavan.shipper.entity.RegisterFirstInfo;
import com.belvavan.shipper.model.remote.Certification.RegisterFirstModle;
import com.belvavan.shipper.model.remote.RegisterFirstModleAble;
import com.belvavan.shipper.view.mine.ChangePhoneSecondActivityAble;

public class ChangePhonePresenter {
        private RegisterFirstModleAble firstModleAble;
    private ChangePhoneSecondActivityAble registerFirstActivityAble;

    public ChangePhonePresenter(Context context, ChangePhoneSecondActivityAble activityAble) {
        this.registerFirstActivityAble = activityAble;
        firstModleAble = new RegisterFirstModle();
    }
    /**
     * No loading indicator is shown here; the result comes back only through retHandler.
     */
    public void getPhone(Context context, String number) {
        firstModleAble.getPhone(context,number,retHandler);
    }

    /**
     * Other message codes fall through the switch and leave the view unchanged.
     */
    private Handler retHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 101:
                    RegisterFirstInfo entity = (RegisterFirstInfo) msg.obj;
                    if (entity.getStatus().equals("1")) {
                        registerFirstActivityAble.showToast("该号码已存在,请重新输入");
                    }else {
                        registerFirstActivityAble.subNote();
                    }
                    break;
                case 102:
                    registerFirstActivityAble.showToast("网络不给力，请检查网络设置");
                    break;
            }
        }
    };

}
