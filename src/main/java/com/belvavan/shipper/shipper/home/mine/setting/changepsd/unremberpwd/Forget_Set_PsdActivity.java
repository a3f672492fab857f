/*
 * Second step of the forgotten-password flow: takes the new password and its confirmation, and
 * submits them with the phone number and code handed over in the intent extras. Both fields get
 * the first password filter from InputFilterUtils plus a 16-character cap. The submit tap goes to
 * ForgetPsdPresenter.getBackPswd. On success the presenter calls back(), so this screen returns
 * RESULT_OK and the verify screen then finishes too.
 */
package com.belvavan.shipper.shipper.home.mine.setting.changepsd.unremberpwd;

import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.belvavan.shipper.R;
import com.belvavan.shipper.base.view.TitleView;
import com.belvavan.shipper.shipper.base.MainActivity;
import com.belvavan.shipper.shipper.utils.InputFilterUtils;
import com.belvavan.shipper.shipper.utils.SpDataUtils;

/**
 * 忘记密码 忘记密码
 * et_forget_set_newpsd 新密码
 * et_forget_set_newpsdagain 再次确认新密码
 * btn_et_forget_set_newpsdcommit 确定
 */

public class Forget_Set_PsdActivity extends MainActivity<ForgetPsdPresenter> implements ForgetPsdActivityAble {


    @BindView(R.id.et_forget_set_newpsd)
    EditText etForgetSetNewpsd;
    @BindView(R.id.et_forget_set_newpsdagain)
    EditText etForgetSetNewpsdagain;
    @BindView(R.id.btn_et_forget_set_newpsdcommit)
    Button btn_et_forget_set_newpsdcommit;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forget__set__psd);
    }

    @Override
    protected ForgetPsdPresenter createPresenter() {
        return new ForgetPsdPresenter();
    }

    @Override
    protected void init() {
        titleView= (TitleView) findViewById(R.id.forget_set_psd_title);
        titleView.setTitle("修改密码");
        InputFilter[] filters= InputFilterUtils.getPasswordFilter();
        // Only filters[0] is applied; the cap of 16 equals the upper bound getBackPswd allows, so
        // a 17th character can't be entered.
        etForgetSetNewpsd.setFilters(new InputFilter[]{filters[0],new InputFilter.LengthFilter(16)});
        etForgetSetNewpsdagain.setFilters(new InputFilter[]{filters[0],new InputFilter.LengthFilter(16)});
    }


    @Override
    protected void doPresenter() {

    }

    @OnClick(R.id.btn_et_forget_set_newpsdcommit)
    public void onViewClicked() {
        // The keys "phoneNumber" and "code" must match those ForgetPsdActivity.next() puts; a
        // missing extra arrives as null.
        presenter.getBackPswd(SpDataUtils.getUserId(this),etForgetSetNewpsd.getText().toString(),etForgetSetNewpsdagain.getText().toString(),getIntent().getStringExtra("phoneNumber"),getIntent().getStringExtra("code"));
    }


    @Override
    public void startgetcode() {

    }

    @Override
    public void startCountDown() {

    }

    @Override
    public void next() {

    }

    @Override
    public void back() {
        // An empty Intent is enough because the caller reads only resultCode.
        Intent intent = new Intent();
        setResult(RESULT_OK, intent);
        finish();
    }
}
