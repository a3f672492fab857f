/*
 * Logs a shipper in and stores the session. getId shows the loading indicator, asks the login
 * model to authenticate, and saves the typed phone number at once. The model answers through
 * retHandler. On success it writes the shipper ID, state and user name into both SpUtils and
 * SpDataUtils, stores any returned token, registers the push alias and tags, and opens the main
 * screen. The success branch reads back the stored phone number, so getId must save it before the
 * reply arrives.
 */
package com.belvavan.shipper.presenter.loginregister.login;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import cn.jpush.android.api.JPushInterface;

import com.belvavan.shipper.entity.LoginInfo;
import com.belvavan.shipper.entity.SendResult;
import com.belvavan.shipper.model.remote.LoginModelAble;
import com.belvavan.shipper.model.remote.login.LoginModel;
import com.belvavan.shipper.shipper.utils.SpDataUtils;
import com.belvavan.shipper.utils.SpUtils;
import com.belvavan.shipper.view.loginregister.LoginActivityAble;

import java.util.HashSet;
import java.util.Set;

public class LoginPresenter {
    private LoginActivityAble loginActivityAble;
    private LoginModelAble loginModelAble;
    private Context context;

    public LoginPresenter(LoginActivityAble loginActivityAble, Context context) {
        this.loginActivityAble = loginActivityAble;
        loginModelAble = new LoginModel();
        this.context = context;
    }

    public void getId(Context context, String name, String pwd,String token,String alias) {
        loginActivityAble.showLoadingCircle();
        loginModelAble.getId(context, name, pwd,token,alias, retHandler);
        // Saved before the login result is known, so it is kept even when login fails; the success
        // branch reads it back as the user name.
        SpUtils.putTelNum(context,"telnum", name);
    }

    private Handler retHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 101:
                    LoginInfo loginInfo = (LoginInfo) msg
                            .obj;

                    if (loginInfo.getStatus().equals("0")) {
                        // When a different shipper logs in, the stored ID is replaced and both
                        // linkman fields are cleared, so another account's contact details are not
                        // reused. The same shipper keeps them.
                        if (!loginInfo.getResult().getShipperID().equals(SpUtils.getID(context, "personalid"))) {
                            SpUtils.setID(context, "personalid", loginInfo.getResult().getShipperID());
                            SpUtils.setLinkmannamee(context, "Linkmannamee", "");
                            SpUtils.setLinkmanphonee(context, "Linkmanphonee", "");
                        }
                        SpUtils.setState(context, loginInfo.getResult().getState());
                        SpUtils.setShipperId(context,loginInfo.getResult().getShipperID());
                        // the program's screens that this tree opens read the user from SpDataUtils
                        SpDataUtils.putUserId(context, loginInfo.getResult().getShipperID());
                        SpDataUtils.putState(context, loginInfo.getResult().getState());
                        SpDataUtils.putUerName(context, SpUtils.getTelNum(context, "telnum"));
                        loginActivityAble.startActivity(0);
                        // A token is stored only when the server returned a non-empty one;
                        // otherwise the previously stored token stays.
                        if (!TextUtils.isEmpty(loginInfo.getResult().getToken())) {
                            SpUtils.setToken(context, "token", loginInfo.getResult().getToken());
                        }
                        Set<String> set = new HashSet<String>();
                        set.add("andfixdemo");
                        // Registers push with the stored registration ID as alias and the single
                        // tag "andfixdemo".
                        JPushInterface.setAliasAndTags(context, SpUtils.getRegId(context, "regId"), set, null);
                    } else if (loginInfo.getStatus().equals("2")) {
                        loginActivityAble.lianxikefu();
                    } else {
                        loginActivityAble.showToast(loginInfo.getMessage());
                    }
                    loginActivityAble.hideLoadingCircle();
                    break;
                // Message 111 carries a SendResult rather than a LoginInfo. Like 102, it clears
                // the password field, which the 101 branch does not.
                case 111:
                    SendResult sendResult = (SendResult) msg
                            .obj;
                    if (sendResult.getStatus().equals("2")) {
                        loginActivityAble.lianxikefu();
                    } else {
                        loginActivityAble.showToast(sendResult.getMessage());
                    }

                    loginActivityAble.clearPassword();
                    loginActivityAble.hideLoadingCircle();
                    break;
                case 102:
                    loginActivityAble.showToast("网络不给力，请检查网络设置");
                    loginActivityAble.clearPassword();
                    loginActivityAble.hideLoadingCircle();
                    break;
                default:
                    break;
            }
        }
    };

}
