/*
 * Phone-number screen with two modes chosen by the "type" intent extra: when it equals
 * "forget_paypwd" it verifies the stored account phone before a pay-password reset, otherwise it
 * collects a new number and changes it. The code button asks ForgetPsdPresenter for an SMS code,
 * and the submit button asks it to check the entered code. The presenter's side answers through
 * the ForgetPsdActivityAble callbacks startCountDown and next. In verify mode, next opens
 * UnRemberPayPwdActivity, whose RESULT_OK returns through onActivityResult into back, which
 * reports RESULT_OK to this screen's own caller.
 */
package com.belvavan.shipper.shipper.home.mine.setting.changephone;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.belvavan.shipper.R;
import com.belvavan.shipper.base.view.TitleView;
import com.belvavan.shipper.shipper.base.MainActivity;
import com.belvavan.shipper.shipper.home.mine.setting.changepsd.unremberpwd.ForgetPsdActivityAble;
import com.belvavan.shipper.shipper.home.mine.setting.changepsd.unremberpwd.ForgetPsdPresenter;
import com.belvavan.shipper.shipper.home.mine.wallet.paypsd.unremberpaypwd.UnRemberPayPwdActivity;
import com.belvavan.shipper.shipper.utils.SpDataUtils;
import com.belvavan.shipper.shipper.view.TimeCountTextView;

public class ChangePhoneActivity extends MainActivity<ForgetPsdPresenter> implements ForgetPsdActivityAble {
    @BindView(R.id.re)
    RelativeLayout re;
    @BindView(R.id.tv_phone)
    EditText tvPhone;
    @BindView(R.id.et_phone_code)
    EditText etPhoneCode;
    @BindView(R.id.get_phone_code)
    TimeCountTextView get_phone_code;
    @BindView(R.id.btn_changephone)
    Button btn_changephone;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_phone);
    }

    @Override
    protected ForgetPsdPresenter createPresenter() {
        return new ForgetPsdPresenter();
    }

    @Override
    protected void init() {
        titleView = (TitleView) findViewById(R.id.setting_title);
        // isEmpty is tested first so equals is never called on a missing extra.
        // IdentifyPsdActivity starts this screen with no extra, which lands in the change branch.
        // In verify mode the phone field is filled from SpDataUtils.getUserName and locked, and
        // the re row is hidden.
        if (!TextUtils.isEmpty(getIntent().getStringExtra("type")) && getIntent().getStringExtra("type").equals("forget_paypwd")) {
            titleView.setTitle("手机号码验证");
            btn_changephone.setText("下一步");
            tvPhone.setText(SpDataUtils.getUserName(this));
            tvPhone.setEnabled(false);
            re.setVisibility(View.GONE);
        } else {
            titleView.setTitle("更改手机号码");
            tvPhone.setEnabled(true);
            re.setVisibility(View.VISIBLE);
        }
        // Configures the code button's countdown with 60 * 1000 and 1 * 1000; startCountDown is
        // what starts it.
        get_phone_code.setTime(60 * 1000, 1 * 1000);
    }

    @Override
    protected void doPresenter() {

    }

    @OnClick({R.id.get_phone_code, R.id.btn_changephone})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.get_phone_code:
                // Uses the same mode test as init. The second argument to getMsgCode is "6" in
                // verify mode and "4" in change mode, and both branches send whatever text the
                // phone field holds.
                if (!TextUtils.isEmpty(getIntent().getStringExtra("type")) && getIntent().getStringExtra("type").equals("forget_paypwd")) {
                    presenter.getMsgCode(tvPhone.getText().toString(),"6");
                } else {
                    presenter.getMsgCode(tvPhone.getText().toString(),"4");
                }
                break;
            case R.id.btn_changephone:
                presenter.checkCode(tvPhone.getText().toString(), etPhoneCode.getText().toString());
                break;
        }
    }

    @Override
    public void startgetcode() {

    }

    @Override
    public void startCountDown() {
        get_phone_code.startCount();
    }

    @Override
    public void next() {
        // In verify mode, the entered code goes on as the "code" extra with type "forgetpaypwd"
        // under request 120. In change mode, updatePhone gets the user id, the new number from the
        // field, the stored user name and the code.
        if (!TextUtils.isEmpty(getIntent().getStringExtra("type")) && getIntent().getStringExtra("type").equals("forget_paypwd")) {
            Intent intent = new Intent(this, UnRemberPayPwdActivity.class);
            intent.putExtra("type","forgetpaypwd");
            intent.putExtra("code",etPhoneCode.getText().toString());
            startActivityForResult(intent,120);
        }else {
            presenter.updatePhone(this, SpDataUtils.getUserId(this), tvPhone.getText().toString(), SpDataUtils.getUserName(this), etPhoneCode.getText().toString());
        }
    }

    @Override
    public void back() {
        Intent i = new Intent();
        setResult(RESULT_OK, i);
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
       // Only a RESULT_OK for request 120 is acted on, passing the reset's success up through
       // back. Any other result leaves this screen open.
       if (resultCode==RESULT_OK)
       {
           switch (requestCode)
           {
               case 120:
                   back();
           }
       }
    }
}
