/*
 * Second recovery screen, where the user types the new password twice. The phone number and code
 * come from the extras the first screen put into its launching intent. On a successful reset, done
 * returns the phone number and password as RESULT_OK, and the first screen forwards them to its
 * caller. Leaving without a successful reset produces no OK result.
 */
package com.belvavan.shipper.shipper.home.mine.login.getback;

import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.widget.Button;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belvavan.shipper.R;
import com.belvavan.shipper.shipper.base.MainActivity;
import com.belvavan.shipper.shipper.utils.AllEditTextWatcherUtils;
import com.belvavan.shipper.shipper.utils.InputFilterUtils;
import com.belvavan.shipper.shipper.view.NoEmojiEditText;
import com.belvavan.shipper.shipper.view.WhiteTitleView;

public class GetBackPswdSecondActivity extends MainActivity<GetBackPswdPresenter> implements GetBackPswdActivityAble {

    @BindView(R.id.getback_pswd2_et_pswd)
    NoEmojiEditText pswdET;
    @BindView(R.id.getback_pswd2_et_again)
    NoEmojiEditText againET;
    @BindView(R.id.getback_pswd2_btn_done)
    Button doneBTN;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.get_back_pswd_second_ac);
        // The view fields are filled here, after setContentView, and init relies on them.
        ButterKnife.bind(this);
    }

    @Override
    protected void init() {
        titleView = (WhiteTitleView) findViewById(R.id.getback_pswd2_title);
        titleView.setTitle("找回密码");
        pswdET.setFilters(InputFilterUtils.getPasswordFilter());
        againET.setFilters(InputFilterUtils.getPasswordFilter());

        // setFilters replaces the whole filter array, so these calls override the two above. What
        // takes effect is the first password filter plus a 15-character cap, which matches the
        // presenter's maximum length.
        pswdET.setFilters(new InputFilter[]{InputFilterUtils.getPasswordFilter()[0], new InputFilter.LengthFilter(15)});
        againET.setFilters(new InputFilter[]{InputFilterUtils.getPasswordFilter()[0], new InputFilter.LengthFilter(15)});

        // Both password fields are registered with the watcher that is bound to the done button.
        new AllEditTextWatcherUtils(doneBTN)
                .addAllEditText(pswdET, againET);
    }

    @Override
    protected GetBackPswdPresenter createPresenter() {
        return new GetBackPswdPresenter();
    }

    @Override
    protected void doPresenter() {

    }

    @OnClick(R.id.getback_pswd2_btn_done)
    public void onViewClicked() {
        getBackPswd();
    }

    private void getBackPswd() {
        // The passwords are not trimmed, so the presenter's length and equality checks see the
        // text exactly as the filters let it in.
        String pswd = pswdET.getText().toString();
        String again = againET.getText().toString();
        // Both values are the extras written by the first screen's next; they are null if this
        // screen is started any other way.
        String cellphone = getIntent().getStringExtra("phone");
        String identifycode = getIntent().getStringExtra("code");

        presenter.getBackPswd(this, cellphone, pswd, again,identifycode);
    }

    @Override
    protected void setStatusBarStyle() {
        setStatusBarTransparent(true, "#7fffffff");
    }

    @Override
    public void next(String phone) {

    }

    @Override
    public void done(String password) {
        // The phone number is echoed from the launching intent, so the caller receives the same
        // number that was checked together with the new password.
        Intent intent = new Intent();
        intent.putExtra("phone", getIntent().getStringExtra("phone"));
        intent.putExtra("password", password);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void startCountDown() {

    }
}
