/*
 * Checks by SMS code that the user holds the phone number stored in SpDataUtils before a new
 * password can be set. The number is shown in a TextView; tapping the code view asks
 * ForgetPsdPresenter to send an SMS, and the presenter calls startCountDown back on success.
 * Tapping the next button has the presenter check the typed code, and on success next() opens
 * Forget_Set_PsdActivity with the code and number. When that screen returns RESULT_OK, this one
 * also finishes with RESULT_OK.
 */
package com.belvavan.shipper.shipper.home.mine.setting.changepsd.unremberpwd;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.belvavan.shipper.R;
import com.belvavan.shipper.base.view.TitleView;
import com.belvavan.shipper.shipper.base.MainActivity;
import com.belvavan.shipper.shipper.utils.SpDataUtils;
import com.belvavan.shipper.shipper.view.TimeCountTextView;

/**
 * 忘记密码 验证页面
 *  get_phone_code 获取验证码
 *  et_phone_code 验证码
 *  btn_register_next 验证按钮
 *
 */

public class ForgetPsdActivity extends MainActivity<ForgetPsdPresenter> implements ForgetPsdActivityAble {


    @BindView(R.id.tv_phone)
    TextView tv_phone;
    @BindView(R.id.get_phone_code)
    TimeCountTextView get_phone_code;
    @BindView(R.id.et_phone_code)
    EditText et_phone_code;
    @BindView(R.id.btn_register_next)
    Button btn_register_next;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forget_psd);
    }

    @Override
    protected ForgetPsdPresenter createPresenter() {
        return new ForgetPsdPresenter();
    }

    @Override
    protected void init() {
        titleView= (TitleView) findViewById(R.id.forget_psd_title);
        titleView.setTitle("手机号验证");
        // The phone number is the stored user name; both the code request and the code check read
        // it back from tv_phone.
        String value=SpDataUtils.getUserName(this);
        tv_phone.setText(value);
        // Total of 60 * 1000 = 60000 ms with a 1000 ms step; startCount is called only from
        // startCountDown, after a send succeeds.
        get_phone_code.setTime(60*1000,  1000);
    }

    @Override
    protected void doPresenter() {

    }



    @OnClick({R.id.get_phone_code,R.id.btn_register_next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.get_phone_code:
                // The "1" here becomes the model's sms_type; the presenter fixes member_type to
                // "1" itself.
                presenter.getMsgCode(tv_phone.getText().toString(),"1");

                break;
            case R.id.btn_register_next:
                // The code text goes to checkCode as typed, while next() later trims it before
                // passing it on.
                presenter.checkCode(tv_phone.getText().toString(),et_phone_code.getText().toString());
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
       String code = et_phone_code.getText().toString().trim();
        Intent intent = new Intent(this, Forget_Set_PsdActivity.class);
        intent.putExtra("code", code);
        intent.putExtra("phoneNumber", tv_phone.getText().toString());
        // onActivityResult looks only at resultCode, so 103 just tags the request.
        startActivityForResult(intent, 103);
    }

    @Override
    public void back() {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes success back to the screen that opened this one; any other result leaves this
        // screen open.
        if (resultCode == RESULT_OK){
            Intent intent = new Intent();
            setResult(RESULT_OK, intent);
            finish();
        }
    }
}
