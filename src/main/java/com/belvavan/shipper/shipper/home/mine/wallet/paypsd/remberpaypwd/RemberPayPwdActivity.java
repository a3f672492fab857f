/*
 * Screen for changing the pay password by entering the current one. Three PayPwdEditText fields
 * (current, new, confirm) are bound, styled alike and read when the commit button is clicked. The
 * values go to RemberPayPwdPresenter.restPayPwd with the stored user id and type "1". The
 * presenter checks them and, after a successful reply, calls remfinish, which closes the screen.
 */
package com.belvavan.shipper.shipper.home.mine.wallet.paypsd.remberpaypwd;

import android.os.Bundle;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belvavan.shipper.R;
import com.belvavan.shipper.base.view.TitleView;
import com.belvavan.shipper.shipper.base.MainActivity;
import com.belvavan.shipper.shipper.utils.SpDataUtils;
import com.belvavan.shipper.shipper.view.PayPwdEditText;

public class RemberPayPwdActivity extends MainActivity <RemberPayPwdPresenter> implements RemberPayPwdActivityAble {


    @BindView(R.id.et_paypwd)
    PayPwdEditText etPaypwd;
    @BindView(R.id.et_new_paypwd)
    PayPwdEditText et_new_paypwd;
    @BindView(R.id.et_re_new_paypwd)
    PayPwdEditText et_re_new_paypwd;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rember_pay_pwd);
        // Binding must follow setContentView, since ButterKnife finds the fields in the inflated
        // layout.
        ButterKnife.bind(this);
    }

    @Override
    protected void init() {
        titleView= ((TitleView) findViewById(R.id.remberpaypwd_title));
        titleView.setTitle("重置支付密码");
        // All three fields get the same initStyle arguments, so they look alike.
        etPaypwd.initStyle(R.drawable.bg_tv_1px_shape, 6, 1f, R.color.line1, R.color.text_gray_1, 30);
        et_new_paypwd.initStyle(R.drawable.bg_tv_1px_shape, 6, 1f, R.color.line1, R.color.text_gray_1, 30);
        et_re_new_paypwd.initStyle(R.drawable.bg_tv_1px_shape, 6, 1f, R.color.line1, R.color.text_gray_1, 30);
    }

    @Override
    protected RemberPayPwdPresenter createPresenter() {
        return new RemberPayPwdPresenter();
    }

    @Override
    protected void doPresenter() {

    }

    @OnClick(R.id.btn_setpay_pwd_commit)
    public void onViewClicked() {
        // Argument order follows the presenter: user id, new, confirm, current, then type "1". The
        // current password goes fourth, after the two new values.
        presenter.restPayPwd(SpDataUtils.getUserId(this),
               et_new_paypwd.getPwdText(),
                et_re_new_paypwd.getPwdText(),
                etPaypwd.getPwdText(),"1");
    }

    /**
     * Called by the presenter only after a successful server reply.
     */
    @Override
    public void remfinish() {
        finish();

    }
}
