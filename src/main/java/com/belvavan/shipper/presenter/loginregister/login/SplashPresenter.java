/*
 * Attempts a silent login from the splash screen with the same login model as LoginPresenter,
 * without a loading indicator. Every handled reply calls startActivity(0), and bool tells the view
 * whether the login succeeded. Successful and server-rejected replies also register the push alias
 * and tags.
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
import com.belvavan.shipper.utils.SpUtils;
import com.belvavan.shipper.view.loginregister.LoginActivityAble;

import java.util.HashSet;
import java.util.Set;

public class SplashPresenter {
    private LoginActivityAble loginActivityAble;
    private LoginModelAble loginModelAble;
    private Context context;

    public SplashPresenter(LoginActivityAble loginActivityAble, Context context) {
        this.loginActivityAble = loginActivityAble;
        loginModelAble = new LoginModel();
        this.context = context;
    }

    public void getId(Context context, String name, String pwd, String token, String alias) {
        loginModelAble.getId(context, name, pwd, token, alias, retHandler);
    }

    private Handler retHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 101:
                    // What 101 is treated as success without reading the status field. State is
                    // saved only when it is non-empty, so an empty value keeps the previously
                    // stored one.
                    loginActivityAble.bool(true);
                    LoginInfo loginInfo = (LoginInfo) msg
                            .obj;
                    if (!TextUtils.isEmpty(loginInfo.getResult().getState())){
                        SpUtils.setState(context, loginInfo.getResult().getState());
                    }

                    loginActivityAble.startActivity(0);
                    Set<String> set = new HashSet<String>();
                    set.add("andfixdemo");
                    JPushInterface.setAliasAndTags(context, SpUtils.getRegId(context, "regId"), set, null);

                    break;
                // A server rejection still opens the next screen and registers push, but marks the
                // login as failed and shows the server's message.
                case 111:
                    loginActivityAble.bool(false);

                    SendResult sendResult = (SendResult) msg.obj;

                    loginActivityAble.startActivity(0);
                    loginActivityAble.showToast(sendResult.getMessage());
                    Set<String> set2 = new HashSet<String>();
                    set2.add("andfixdemo");
                    JPushInterface.setAliasAndTags(context, SpUtils.getRegId(context, "regId"), set2, null);

                    break;
                // On a network failure the next screen opens without registering push.
                case 102:
                    loginActivityAble.bool(false);
                    loginActivityAble.startActivity(0);
                    loginActivityAble.bool(false);
                    loginActivityAble.showToast("网络不给力，请检查网络设置");
                    break;
                default:
                    break;
            }
        }
    };

}
