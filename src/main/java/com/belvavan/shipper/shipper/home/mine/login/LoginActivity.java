package com.belvavan.shipper.shipper.home.mine.login;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.belvavan.shipper.R;
import com.belvavan.shipper.base.basemvp.BasePresenter;
import com.belvavan.shipper.base.view.TitleView;
import com.belvavan.shipper.shipper.base.MainActivity;
import com.belvavan.shipper.shipper.entity.LoginEntity;
import com.belvavan.shipper.shipper.home.HomeActivity;
import com.belvavan.shipper.shipper.home.mine.login.getback.GetBackPswdActivity;
import com.belvavan.shipper.shipper.network.MyCallback;
import com.belvavan.shipper.shipper.utils.LogInOutUtils;
import com.belvavan.shipper.shipper.utils.PhoneUtils;
import com.belvavan.shipper.shipper.utils.SpDataUtils;
import com.belvavan.shipper.shipper.utils.SystemUtil;

/**
 * Log in with phone and password. On success the session is stored, the home screen opens and the
 * caller gets RESULT_OK. Phone and password may come in as extras (after registering) or back from
 * password recovery.
 */
public class LoginActivity extends MainActivity {

    @BindView(R.id.login_ac_et_phone)
    EditText phoneET;
    @BindView(R.id.login_ac_et_pswd)
    EditText pswdET;
    @BindView(R.id.login_ac_btn_login)
    Button loginBTN;

    private static final int GET_BACK_PASSWORD = 101;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.login_ac);
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void init() {
        titleView = (TitleView) findViewById(R.id.login_ac_title);
        titleView.setTitle("登录");
        String phone = getIntent().getStringExtra("phone");
        phoneET.setText(TextUtils.isEmpty(phone) ? SpDataUtils.getUserName(this) : phone);
        if (!TextUtils.isEmpty(getIntent().getStringExtra("password"))) {
            pswdET.setText(getIntent().getStringExtra("password"));
        }
    }

    @OnClick({R.id.login_ac_btn_login, R.id.login_ac_tv_forget})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.login_ac_btn_login:
                login(phoneET.getText().toString().trim(), pswdET.getText().toString().trim());
                break;
            case R.id.login_ac_tv_forget:
                startActivityForResult(new Intent(instance, GetBackPswdActivity.class)
                        .putExtra("phone", phoneET.getText().toString().trim()), GET_BACK_PASSWORD);
                break;
        }
    }

    private void login(final String phone, final String pswd) {
        if (!PhoneUtils.isMobleNo(phone)) {
            showMsg("请输入正确的手机号");
            return;
        }
        if (TextUtils.isEmpty(pswd)) {
            showMsg("请输入密码");
            return;
        }
        showLoading();
        loginBTN.setEnabled(false);
        new LoginModel().login(phone, pswd, "", JPushInterface.getRegistrationID(this), SystemUtil.getSystemModel() + "," + SystemUtil.getSystemVersion(), SystemUtil.IP(this), "0", new MyCallback<LoginEntity>() {
            @Override
            public void onSuccessed(LoginEntity response, int id) {
                hideLoading();
                loginBTN.setEnabled(true);
                LogInOutUtils.loginPutData(LoginActivity.this, phone, pswd, response);
                startActivity(new Intent(LoginActivity.this, HomeActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP));
                setResult(RESULT_OK);
                finish();
            }

            @Override
            public void onFailed(String msg, int id) {
                hideLoading();
                loginBTN.setEnabled(true);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Recovery hands back the phone and the new password.
        if (requestCode == GET_BACK_PASSWORD && resultCode == RESULT_OK && data != null) {
            phoneET.setText(data.getStringExtra("phone"));
            pswdET.setText(data.getStringExtra("password"));
        }
    }
}
