/*
 * Startup screen that decides where the app goes first. onCreate fires an asynchronous request
 * that may store a picture URL in Constants.PIC; that request never affects navigation. The init
 * hook picks a route: with a stored token it logs in again silently and opens HomeActivity on
 * success or WelcomeActivity on failure; without one it waits 500 ms and routes by the saved login
 * flag. Every route ends with finish, so this screen is not left on the back stack.
 */
package com.belvavan.shipper;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;

import cn.jpush.android.api.JPushInterface;

import com.belvavan.shipper.base.basemvp.BasePresenter;
import com.belvavan.shipper.shipper.base.MainActivity;
import com.belvavan.shipper.shipper.constants.ApiUrl;
import com.belvavan.shipper.shipper.constants.Constants;
import com.belvavan.shipper.shipper.entity.ActivitysLunboEntity;
import com.belvavan.shipper.shipper.entity.LoginEntity;
import com.belvavan.shipper.shipper.home.HomeActivity;
import com.belvavan.shipper.shipper.home.mine.login.LoginModel;
import com.belvavan.shipper.shipper.network.HttpUtils;
import com.belvavan.shipper.shipper.network.MyCallback;
import com.belvavan.shipper.shipper.utils.LogInOutUtils;
import com.belvavan.shipper.shipper.utils.SpDataUtils;
import com.belvavan.shipper.shipper.utils.SystemUtil;

public class SplashActivity extends MainActivity {
    private static final long SPLASH_DELAY_MILLIS = 500;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // Constants.PIC is overwritten only when the status is "0" and the URL is non-empty; on
        // failure or any other status it keeps its previous value.
        HttpUtils.getJson().url(ApiUrl.BASE_API_APP + "/mine/activitystate.do").build().execute(new MyCallback<ActivitysLunboEntity>() {
            @Override
            public void onSuccessed(ActivitysLunboEntity response, int id) {
                if (response.getStatus().equals("0") && response.getResult().getPicUrl().length() > 0) {
                    Constants.PIC = response.getResult().getPicUrl();
                }
            }

            @Override
            public void onFailed(String msg, int id) {
            }
        });
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void doPresenter() {
    }

    @Override
    protected void init() {
        // A stored token triggers a silent re-login instead of the timed redirect.
        if (!TextUtils.isEmpty(SpDataUtils.getToken(this))) {
            login();
        } else {
            // With no token, the 500 ms delay is followed by routing on the saved login flag: true
            // opens HomeActivity, false opens WelcomeActivity.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (SpDataUtils.getIsLogin(SplashActivity.instance)) {
                        SplashActivity.this.startActivity(new Intent(SplashActivity.this, HomeActivity.class));
                    } else {
                        SplashActivity.this.startActivity(new Intent(SplashActivity.this, WelcomeActivity.class));
                    }
                    SplashActivity.this.finish();
                }
            }, 500L);
        }
    }

    @Override
    protected void setStatusBarStyle() {
        setStatusBarTransparent(false, "#ffffff");
    }

    private void login() {
        LoginModel loginModel = new LoginModel();
        // Sends the stored user name, an empty password, the stored token, the JPush registration
        // ID, a device string built as model + "," + version, the device IP and "0".
        loginModel.login(SpDataUtils.getUserName(this), "", SpDataUtils.getToken(this), JPushInterface.getRegistrationID(this), SystemUtil.getSystemModel() + "," + SystemUtil.getSystemVersion(), SystemUtil.IP(this), "0", new MyCallback<LoginEntity>() {
            @Override
            public void onSuccessed(LoginEntity response, int id) {
                // The login response is saved together with the stored name and password before
                // HomeActivity opens.
                LogInOutUtils.loginPutData(SplashActivity.this, SpDataUtils.getUserName(SplashActivity.this), SpDataUtils.getUserPassword(SplashActivity.this), response);
                SplashActivity.this.startActivity(new Intent(SplashActivity.this, HomeActivity.class));
                SplashActivity.this.finish();
            }

            @Override
            public void onFailed(String msg, int id) {
                // On failure the saved login data is cleared through LogInOutUtils, and the user
                // is sent to WelcomeActivity.
                LogInOutUtils.logoutClearData(SplashActivity.this);
                SplashActivity.this.startActivity(new Intent(SplashActivity.this, WelcomeActivity.class));
                SplashActivity.this.finish();
            }
        });
    }
}
