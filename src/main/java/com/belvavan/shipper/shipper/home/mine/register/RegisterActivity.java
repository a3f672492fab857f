/*
 * Runs the first registration screen, which collects a phone number, an SMS code and an optional
 * referee phone number. Tapping send asks the presenter for an SMS code. Tapping next validates
 * the referee (when one is entered) and then the code through the presenter, which calls back into
 * firstNext on success. firstNext opens RegisterSecondActivity for a result, and onActivityResult
 * closes this screen too once that one reports success.
 */
package com.belvavan.shipper.shipper.home.mine.register;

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
import com.belvavan.shipper.shipper.utils.PhoneUtils;
import com.belvavan.shipper.shipper.view.ClearEditText;
import com.belvavan.shipper.shipper.view.TimeCountTextView;
import com.belvavan.shipper.shipper.view.WhiteTitleView;

public class RegisterActivity extends MainActivity<RegisterPresenter> implements RegisterActivityAble {

    @BindView(R.id.register_cet_phone) ClearEditText phoneCET;
    @BindView(R.id.register_tctv_send) TimeCountTextView sendTCTV;
    @BindView(R.id.register_et_code) EditText codeET;
    @BindView(R.id.register_cet_recommend) ClearEditText recommendCET;
    @BindView(R.id.register_btn_next) Button nextBTN;
    /**
     * Request code passed to startActivityForResult when the second registration screen is opened.
     */
    private final int REGISTER_SECONDE=107;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.register_ac);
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
        titleView = (WhiteTitleView) findViewById(R.id.register_title);
        titleView.setTitle("注册账号");
        phoneCET.getInputEditText().setHint("请输入手机号");
        phoneCET.getInputEditText().setInputType(InputType.TYPE_CLASS_NUMBER);
        // Phone input is numeric only and capped at 11 characters, so longer numbers cannot be
        // typed at all.
        phoneCET.getInputEditText().setFilters(new InputFilter[]{new InputFilter.LengthFilter(11)});
        recommendCET.getInputEditText().setHint("请输入推荐人手机号（选填）");
        recommendCET.getInputEditText().setInputType(InputType.TYPE_CLASS_NUMBER);
        recommendCET.getInputEditText().setFilters(new InputFilter[]{new InputFilter.LengthFilter(11)});
        // Countdown settings for the send button: 60 000 ms in total, in 1000 ms steps; the count
        // starts only when the presenter calls startCountDown after a successful send.
        sendTCTV.setTime(1000 * 60, 1000);
        // Only the phone and code fields are registered with the next-button watcher; the optional
        // referee field is not.
        new AllEditTextWatcherUtils(nextBTN)
                .addAllEditText(phoneCET.getInputEditText(),
                        codeET);
    }

    @OnClick({R.id.register_tctv_send, R.id.register_btn_next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.register_tctv_send:
                // Passes the raw, untrimmed text; the presenter does the empty and format checks.
                presenter.getCode(phoneCET.getInputEditText().getText().toString());
                break;
            case R.id.register_btn_next:
                checkReferee();
                break;
        }
    }

    @Override
    protected void setStatusBarStyle() {
        setStatusBarTransparent(true, "#7fffffff");
    }

    @Override
    public ClearEditText getPhoneCET() {
        return phoneCET;
    }

    /**
     * This screen has no password field, so it returns null; presenter calls that use it must go
     * through RegisterSecondActivity.
     */
    @Override
    public EditText getPswdET() {
        return null;
    }

    @Override
    public EditText getCodeET() {
        return codeET;
    }

    /**
     * Returns null because this screen has no done button; RegisterPresenter.register dereferences
     * this, so it must not be called with this view attached.
     */
    @Override
    public Button getDoneBTN() {
        return null;
    }

    public TimeCountTextView getSendTCTV() {
        return sendTCTV;
    }

    /**
     * Called by the presenter after the SMS code is accepted; forwards the trimmed phone, code and
     * referee to the second screen as extras.
     */
    @Override
    public void firstNext() {
            String phone = phoneCET.getInputEditText().getText().toString().trim();
            String code = codeET.getText().toString().trim();
            String recommend = recommendCET.getInputEditText().getText().toString().trim();
            Intent intent = new Intent(instance, RegisterSecondActivity.class);
            intent.putExtra("phone", phone);
            intent.putExtra("recommend", recommend);
            intent.putExtra("code", code);
            startActivityForResult(intent,REGISTER_SECONDE);
    }

    @Override
    public void checkReferee() {
        String recommend = recommendCET.getInputEditText().getText().toString().trim();
        if (!TextUtils.isEmpty(recommend)) {
            if (!PhoneUtils.isMobleNo(recommend)) {
                showMsg("推荐人手机号错误");
            } else {
                presenter.checkReferee(this,recommend);
            }
        } else {
            presenter.checkCode(phoneCET.getInputEditText().getText().toString().trim(),codeET.getText().toString().trim());
        }
    }

    @Override
    public void secondDone() {

    }

    @Override
    public void startCountDown() {
        sendTCTV.startCount();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // -1 is Activity.RESULT_OK, which RegisterSecondActivity sets after a successful
        // registration; passing it on lets whatever opened this screen see success too.
        if (resultCode == -1)
        {
            setResult(-1);
            finish();
        }
    }
}
