/*
 * Validates the second registration step and submits it. The password, its confirmation and an
 * optional referrer phone are read from the view, and the password is MD5-hashed. The model sends
 * these with the phone number and a stored regId alias, then reports back through retHandler with
 * what codes 101 (registered), 102 (network failure) or 111 (rejected by the server).
 */
package com.belvavan.shipper.presenter.loginregister.register;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.belvavan.shipper.entity.SendNoResult;
import com.belvavan.shipper.model.remote.Certification.RegisterSecondModel;
import com.belvavan.shipper.model.remote.RegisterSecondModelAble;
import com.belvavan.shipper.utils.EncryptionUtils;
import com.belvavan.shipper.shipper.utils.NumberUtils;
import com.belvavan.shipper.utils.SpUtils;
import com.belvavan.shipper.view.loginregister.RegisterSecondActivityAble;

public class RegisterSecondPresenter {
    //内部页面接口变量以及模式变量
    private RegisterSecondActivityAble registerSecondActivityAble;

    private RegisterSecondModelAble registerSecondModelAble;

    //建造方法结合接口以及model
    public RegisterSecondPresenter(RegisterSecondActivityAble registerSecondActivityAble) {
        this.registerSecondActivityAble = registerSecondActivityAble;
        registerSecondModelAble = new RegisterSecondModel();
    }

    //验证数据
    public void getNote(Context context, String name) {
        String pwd = registerSecondActivityAble.getPwd();
        String pwdagain = registerSecondActivityAble.getPwdAgain();
        String recommend = registerSecondActivityAble.getRecommend();
        // The referrer is optional: empty passes, but any non-empty value must be a valid mobile
        // number; null is turned into "" so the model never receives null.
        if (!TextUtils.isEmpty(recommend) && !NumberUtils.isMobileNO(recommend)) {
            registerSecondActivityAble.showToast("推荐人手机号格式不正确");
        } else {
            if (recommend == null) {
                recommend = "";
            }
            // Length is checked on the raw password, so "12345" is rejected while "123456" passes.
            if (pwd.length() < 6) {
                registerSecondActivityAble.showToast("密码位数不能少于6位");
                return;
            }
            if (pwd.equals(pwdagain)) {
                registerSecondActivityAble.showLoadingCircle();
                // Only the MD5 digest is handed to the model; the raw password is not passed on.
                String loginPassword = EncryptionUtils.MD5(pwd);
                // A stored regId is sent as the alias when present; otherwise an empty string is
                // sent.
                if (!TextUtils.isEmpty(SpUtils.getRegId(context, "regId"))) {
                    register(context, loginPassword, name, SpUtils.getRegId(context, "regId"), recommend, retHandler);
                } else {
                    register(context, loginPassword, name, "", recommend, retHandler);
                }
            } else {
                registerSecondActivityAble.showToast("两次密码不一致");
            }
        }
    }

    /** 注册 */
    private void register(Context context, final String loggingPassword, final String phoneNumber, final String alias,final String recommend, Handler retHandler) {
        registerSecondModelAble.register(context,loggingPassword,phoneNumber,alias,recommend,retHandler);
    }

    /** handler接受消息 */
    private android.os.Handler retHandler = new android.os.Handler(){

        @Override
        public void handleMessage(Message what){
            super.handleMessage(what);
            // obj is cast before the switch for every message, so each message the model sends
            // must carry a SendNoResult or null in obj, or the cast throws.
            SendNoResult registerSecindInfo = (SendNoResult) what.obj;
            switch (what.what){
                case 101 :
                    // On success the login screen is opened and the server's message is shown in
                    // the same pass.
                    registerSecondActivityAble.startLoginActivity();
                    registerSecondActivityAble.showToast(registerSecindInfo.getMessage());
                    registerSecondActivityAble.hideLoadingCircle();
                    break;
                case 102 :
                    registerSecondActivityAble.showToast("网络不给力，请检查网络设置");
                    registerSecondActivityAble.hideLoadingCircle();
                    break;
                case 111 :
                    registerSecondActivityAble.showToast(registerSecindInfo.getMessage());
                    registerSecondActivityAble.hideLoadingCircle();
                    break;
            }
        }
    };
}
