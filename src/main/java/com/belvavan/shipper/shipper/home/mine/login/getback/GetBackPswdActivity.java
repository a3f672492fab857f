/*
 * First screen of password recovery, where the user enters a phone number and an SMS code. Clicks
 * go to the presenter, which validates the input, sends or checks the code, and calls back
 * startCountDown or next. The next callback opens the second screen with the phone number and
 * code. When that screen finishes with RESULT_OK, this screen passes the same result data back to
 * its own caller and closes.
 */
package com.belvavan.shipper.shipper.home.mine.login.getback;

import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.belvavan.shipper.R;
import com.belvavan.shipper.shipper.base.MainActivity;
import com.belvavan.shipper.shipper.utils.AllEditTextWatcherUtils;
import com.belvavan.shipper.shipper.view.ClearEditText;
import com.belvavan.shipper.shipper.view.TimeCountTextView;
import com.belvavan.shipper.shipper.view.WhiteTitleView;

public class GetBackPswdActivity extends MainActivity<GetBackPswdPresenter> implements GetBackPswdActivityAble {

    @BindView(R.id.getback_pswd_cet_phone)
    ClearEditText phoneCET;
    @BindView(R.id.getback_pswd_tvtv_send)
    TimeCountTextView sendECTV;
    @BindView(R.id.getback_pswd_et_code)
    EditText codeET;
    @BindView(R.id.getback_pswd_btn_next)
    Button nextBTN;

    /**
     * Request code for the second screen; onActivityResult acts on any RESULT_OK without comparing
     * it to this value.
     */
    private final int GET_BACK_PASSWORD_SECOND = 102;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.get_back_pswd_ac);
    }

    @Override
    protected void init() {
        titleView = (WhiteTitleView) findViewById(R.id.getback_pswd_title);
        titleView.setTitle("找回密码");
        phoneCET.getInputEditText().setHint("请输入手机号");
        // Digits only, and at most 11 characters, so the presenter's mobile-number check gets a
        // short numeric string.
        phoneCET.getInputEditText().setInputType(InputType.TYPE_CLASS_NUMBER);
        phoneCET.getInputEditText().setFilters(new InputFilter[]{new InputFilter.LengthFilter(11)});
        // Only configures the timer; it starts in startCountDown, which the presenter calls after
        // the code is sent.
        sendECTV.setTime(60000, 1000);

        // Prefills the phone number from the caller's "phone" extra, but only when that extra is
        // present and non-empty.
        if (!TextUtils.isEmpty(getIntent().getStringExtra("phone"))) {
            phoneCET.getInputEditText().setText(getIntent().getStringExtra("phone"));
        }

        // Both the phone input and the code field are registered with the watcher that is bound to
        // the next button.
        new AllEditTextWatcherUtils(nextBTN)
                .addAllEditText(phoneCET.getInputEditText(), codeET);
    }

    @Override
    protected GetBackPswdPresenter createPresenter() {
        return new GetBackPswdPresenter();
    }

    @Override
    protected void doPresenter() {

    }

    @OnClick({R.id.getback_pswd_tvtv_send, R.id.getback_pswd_btn_next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.getback_pswd_tvtv_send:

                // The trimmed phone number goes to the presenter, which checks it and shows a
                // message when it is empty or malformed.
                presenter.getMsgCode(phoneCET.getInputEditText().getText().toString().trim());
                break;
            case R.id.getback_pswd_btn_next:
                //进入下一步
                presenter.checkCode(phoneCET.getInputEditText().getText().toString().trim(),
                        codeET.getText().toString().trim());
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The second screen returns "phone" and "password" extras, and these are forwarded
        // unchanged to whoever started this screen. A result other than OK keeps this screen open.
        if (resultCode == RESULT_OK) {
            setResult(RESULT_OK, data);
            finish();
        }
    }

    @Override
    protected void setStatusBarStyle() {
        setStatusBarTransparent(true, "#7fffffff");
    }

    @Override
    public void next(String phone) {
        // The code is read from the field again when the check succeeds, because the presenter
        // passes back only the phone number.
        String code = codeET.getText().toString().trim();

        Intent intent = new Intent(this, GetBackPswdSecondActivity.class);
        intent.putExtra("phone", phone);
        intent.putExtra("code", code);
        startActivityForResult(intent, GET_BACK_PASSWORD_SECOND);
    }

    /**
     * Left empty on this screen; the second screen handles completion of the reset.
     */
    @Override
    public void done(String password) {

    }

    @Override
    public void startCountDown() {
        sendECTV.startCount();
    }
}
