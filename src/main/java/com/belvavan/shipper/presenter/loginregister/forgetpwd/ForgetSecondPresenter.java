/*
 * Sets a new password in the second recovery step. getNote reads both password fields from the
 * view and validates them. It then sends the phone number and an MD5 hash of the password to the
 * model. The model's reply comes back as a message to a RegisterHander, which updates the view.
 */
package com.belvavan.shipper.presenter.loginregister.forgetpwd;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.belvavan.shipper.entity.ForgetInfo;
import com.belvavan.shipper.model.remote.Forget.ForgetSecondModel;
import com.belvavan.shipper.model.remote.ForgetSecondModelAble;
import com.belvavan.shipper.utils.EncryptionUtils;
import com.belvavan.shipper.view.loginregister.ForgetSecondActivityAble;

public class ForgetSecondPresenter {
    private ForgetSecondActivityAble forgetSecondActivityAble;
    private ForgetSecondModelAble forgetSecondModelAble;
    private Context context;

    public ForgetSecondPresenter(Context context, ForgetSecondActivityAble forgetSecondActivityAble) {
        this.forgetSecondActivityAble = forgetSecondActivityAble;
        this.context = context;
        forgetSecondModelAble = new ForgetSecondModel();
    }


    public void getNote(String phone) {
        String pwd = forgetSecondActivityAble.getPwd();
        String pwdagain = forgetSecondActivityAble.getPwdAgain();
        // Length is checked first, so a short password is rejected even when both fields match;
        // six characters is the minimum accepted.
        if (pwd.length() < 6) {
            forgetSecondActivityAble.showToast("密码位数不能少于6位");
            return;
        }
        if (pwd.equals(pwdagain)) {
            // Only the MD5 digest of the password reaches the model; the typed text is not passed
            // on.
            String s = EncryptionUtils.MD5(pwd);
            forgetSecondModelAble.setLoad(context, phone, s, new RegisterHander());
        } else
            forgetSecondActivityAble.showToast("两次密码不一致,请重新输入");
    }

    /**
     * Handles the model's reply: what 101 carries a ForgetInfo, and 102 is a network failure. On
     * status "0" the view gets the message, then the entity, then the next screen, in that order.
     */
    class RegisterHander extends Handler {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 101:
                    ForgetInfo forgetInfo = (ForgetInfo) msg
                            .obj;

                    if (forgetInfo.getStatus().equals("0")) {
                        forgetSecondActivityAble.showToast(forgetInfo.getMessage());
                        forgetSecondActivityAble.sendEntity(forgetInfo);
                        forgetSecondActivityAble.startIntent();
                    } else
                        forgetSecondActivityAble.showToast(forgetInfo.getMessage());
                    break;
                case 102:
                    forgetSecondActivityAble.showToast("网络不给力，请检查网络设置");
                    break;
                default:
                    break;
            }
        }
    }
}
