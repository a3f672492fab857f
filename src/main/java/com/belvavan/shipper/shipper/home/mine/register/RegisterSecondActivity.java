/*
 * Runs the second registration screen, which takes the password and submits registration using the
 * phone, code and referee passed on by RegisterActivity. On success the presenter calls
 * secondDone, which opens the login screen with the credentials, sets RESULT_OK and finishes, so
 * the first screen closes as well. Members used only on the first screen are left empty or return
 * null.
 */
package com.belvavan.shipper.shipper.home.mine.register;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.belvavan.shipper.R;
import com.belvavan.shipper.shipper.base.MainActivity;
import com.belvavan.shipper.shipper.home.mine.login.LoginActivity;
import com.belvavan.shipper.shipper.home.mine.register.agreement.AgreementActivity;
import com.belvavan.shipper.shipper.utils.AllEditTextWatcherUtils;
import com.belvavan.shipper.shipper.view.ClearEditText;
import com.belvavan.shipper.shipper.view.PasswordEditText;
import com.belvavan.shipper.shipper.view.WhiteTitleView;

public class RegisterSecondActivity extends MainActivity<RegisterPresenter> implements RegisterActivityAble{

    @BindView(R.id.register_cet_password) PasswordEditText passwordPET;
    @BindView(R.id.register_btn_done) Button doneBTN;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.register_second_ac);
    }

    @Override
    protected RegisterPresenter createPresenter() {
        return new RegisterPresenter();
    }

    @Override
    protected void doPresenter() {

    }

    @Override
    protected void init() {
        titleView = (WhiteTitleView) findViewById(R.id.register_second_title);
        titleView.setTitle("注册账号");
        // Only the password field gates the done button.
        passwordPET.getPasswordET().setHint("请输入6-15位字符的新密码");

        new AllEditTextWatcherUtils(doneBTN)
                .addAllEditText(passwordPET.getPasswordET());
    }

    @OnClick({R.id.register_btn_done, R.id.register_tv_agreement})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.register_btn_done:
                // Phone, referee and code come from the extras RegisterActivity.firstNext put in
                // the intent; the trimmed password is checked by the presenter.
                presenter.register(instance,getIntent().getStringExtra("phone"),passwordPET.getPasswordET().getText().toString().trim(),"",getIntent().getStringExtra("recommend"),getIntent().getStringExtra("code"));
                break;
            case R.id.register_tv_agreement:
                Intent intent = new Intent(this, AgreementActivity.class);
                intent.putExtra("flag",1);
                startActivity(intent);
                break;
        }
    }

    @Override
    protected void setStatusBarStyle() {
        setStatusBarTransparent(true, "#7fffffff");
    }

    @Override
    public void firstNext() {

    }

    @Override
    public void checkReferee() {

    }

    @Override
    public ClearEditText getPhoneCET() {
        return null;
    }

    @Override
    public EditText getPswdET() {
        return passwordPET.getPasswordET();
    }

    @Override
    public EditText getCodeET() {
        return null;
    }

    @Override
    public Button getDoneBTN() {
        return doneBTN;
    }

    @Override
    public void secondDone() {
        // Passes the phone and the just-chosen password on to the login screen.
        Intent intent = new Intent(instance, LoginActivity.class);
        intent.putExtra("phone",getIntent().getStringExtra("phone"));
        intent.putExtra("password",passwordPET.getPasswordET().getText().toString().trim());
        startActivity(intent);
        // -1 (RESULT_OK) is what RegisterActivity.onActivityResult checks before it finishes too.
        setResult(-1);
        finish();
    }

    @Override
    public void startCountDown() {

    }
}
