/*
 * Checks whether a phone number may be used for registration before any SMS is sent. The number is
 * validated locally, the model performs the remote check, and the result comes back as a Message
 * to a Handler owned by this presenter. Message 101 carries a RegisterFirstInfo in obj, and 102
 * signals a network failure; otherwise the view is asked to send the verification SMS.
 */
package com.belvavan.shipper.presenter.loginregister.register;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.belvavan.shipper.entity.RegisterFirstInfo;
import com.belvavan.shipper.model.remote.Certification.RegisterFirstModle;
import com.belvavan.shipper.model.remote.RegisterFirstModleAble;
import com.belvavan.shipper.view.loginregister.RegisterFirstActivityAble;

public class RegisterFirstsPresenter {
    //内部页面接口变量以及模式变量
    private RegisterFirstActivityAble registerFirstActivityAble;

    private RegisterFirstModleAble firstModleAble;

    //建造方法结合接口以及model
    public RegisterFirstsPresenter(Context context, RegisterFirstActivityAble registerFirstActivityAble) {
        this.registerFirstActivityAble = registerFirstActivityAble;
        firstModleAble = new RegisterFirstModle();
    }

    /** 校验手机号是否可用 */
    public void getPhone(Context mContext, String phoneNum) {
        // An invalid number shows a toast without ever showing the spinner, so only the valid
        // branch leaves a spinner for the Handler to hide.
        if (isMobileNO(phoneNum)) {
            registerFirstActivityAble.showLoadingCircle();
            firstModleAble.getPhone(mContext,phoneNum,retHandler);
        } else {
            registerFirstActivityAble.showToast("请输入正确的手机号");
        }
    }

    /** handler接受消息 */
    private android.os.Handler retHandler = new android.os.Handler(){

        @Override
        public void handleMessage(Message what){
            super.handleMessage(what);
            switch (what.what){
                case 101 :

                    registerFirstActivityAble.hintLoadingCircle();
                    RegisterFirstInfo firstInfo = (RegisterFirstInfo) what.obj;
                    // Only status "1" counts as a refusal; every other status, including
                    // unexpected ones, proceeds to sendNote.
                    if (firstInfo.getStatus().equals("1")){//  代表有错误，提示错误信息
                        registerFirstActivityAble.showToast(firstInfo.getMessage());
                    }else {//代表手机号码可用，发送验证码
                        registerFirstActivityAble.sendNote();
                    }
                    break;

                case 102 :
                    registerFirstActivityAble.showToast("网络不给力，请检查网络设置");
                    registerFirstActivityAble.hintLoadingCircle();
                    break;

            }
        }
    };

    //判断是否是手机号
    public static boolean isMobileNO(String mobiles) {
        // Same full-string, 11-digit rule as in RegisterFirstPresenter; null or empty input is
        // rejected.
        String telRegex = "[1][3456789]\\d{9}";//"[1]"代表第1位为数字1, "[3456789]"代表第二位可以为3、4、5、6、7、8、9中的一个，"\\d{9}"代表后面是可以是0～9的数字，有9位。
        if (TextUtils.isEmpty(mobiles)) {
            return false;
        } else {
            return mobiles.matches(telRegex);
        }
    }

}
