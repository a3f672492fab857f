/*
 * Screen where the user types a new payment password twice and sends it to PayPassWordPresenter,
 * either as a first-time set or as a reset after a forgotten password. The "type" intent extra
 * picks the mode in both init and the click handler, so both read the same two values. When the
 * presenter reports success through setSetPayPwdAcc or setChangePayPwdAcc, the screen returns
 * RESULT_OK to its caller and closes.
 */
package com.belvavan.shipper.shipper.home.mine.wallet.paypsd.unremberpaypwd;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belvavan.shipper.R;
import com.belvavan.shipper.base.view.TitleView;
import com.belvavan.shipper.shipper.base.MainActivity;
import com.belvavan.shipper.shipper.home.mine.wallet.paypsd.PayPassWordActivityAble;
import com.belvavan.shipper.shipper.home.mine.wallet.paypsd.PayPassWordPresenter;
import com.belvavan.shipper.shipper.utils.SpDataUtils;
import com.belvavan.shipper.shipper.view.PayPwdEditText;

public class UnRemberPayPwdActivity extends MainActivity<PayPassWordPresenter> implements PayPassWordActivityAble {

    @BindView(R.id.et_new_paypwd)
    PayPwdEditText etNewPaypwd;
    @BindView(R.id.et_re_new_paypwd)
    PayPwdEditText etReNewPaypwd;
    @BindView(R.id.btn_setpaypwd_commit)
    Button btn_setpaypwd_commit;
    @BindView(R.id.tv_content)
    TextView tv_content;
    @BindView(R.id.tv_content1)
    TextView tv_content1;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_un_rember_pay_pwd);
        // Fills the @BindView fields and wires the commit button through the generated
        // UnRemberPayPwdActivity_ViewBinding.
        ButterKnife.bind(this);
    }

    @Override
    protected PayPassWordPresenter createPresenter() {
        return new PayPassWordPresenter();
    }

    @Override
    protected void init() {
        titleView= (TitleView) findViewById(R.id.unremberpaypwd_title);
        // Only "setpaypwd" and "forgetpaypwd" change the labels; any other type leaves the
        // layout's default title and prompt texts.
        if (getIntent().getStringExtra("type").equals("setpaypwd")){
            titleView.setTitle("设置支付密码");
            tv_content.setText("请输入支付密码：");
            tv_content1.setText("请确认支付密码：");
        }else if (getIntent().getStringExtra("type").equals("forgetpaypwd")){
            titleView.setTitle("重置支付密码");
            tv_content.setText("请输入新支付密码：");
            tv_content1.setText("请确认新支付密码：");
        }
        // Both password boxes get identical style arguments so the entry and confirmation fields
        // look alike.
        etNewPaypwd.initStyle(R.drawable.bg_tv_1px_shape,6,1.0f,R.color.line1,R.color.text_gray_1,30);
        etReNewPaypwd.initStyle(R.drawable.bg_tv_1px_shape,6,1.0f,R.color.line1,R.color.text_gray_1,30);
    }

    @Override
    protected void doPresenter() {

    }

    @OnClick(R.id.btn_setpaypwd_commit)
    public void onViewClicked() {
        if (getIntent().getStringExtra("type").equals("setpaypwd")) {
            // Both entries are passed as typed; this screen does not compare them itself.
            presenter.setPassPwd(SpDataUtils.getUserId(this), etNewPaypwd.getPwdText(), etReNewPaypwd.getPwdText());
        }else if (getIntent().getStringExtra("type").equals("forgetpaypwd")){
            // The reset path also sends the stored user name and the "code" extra supplied by the
            // launching screen.
            presenter.resetPassPwd(SpDataUtils.getUserId(this), etNewPaypwd.getPwdText(), etReNewPaypwd.getPwdText(),SpDataUtils.getUserName(this),
                    getIntent().getStringExtra("code"));
        }
    }

    @Override
    public void setSetPayPwdAcc() {
        // The result intent carries no data; the caller learns only that the password was set.
        Intent intent=new Intent();
        setResult(RESULT_OK,intent);
        finish();
    }

    @Override
    public void setChangePayPwdAcc() {
        Intent intent=new Intent();
        setResult(RESULT_OK,intent);
        finish();
    }
}
