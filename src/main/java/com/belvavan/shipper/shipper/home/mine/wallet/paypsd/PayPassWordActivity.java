/*
 * Entry screen for resetting the pay password. It sets up the title bar with a right-side image
 * that places a phone call, and a back action that returns RESULT_OK. From here the user goes on
 * to one of two flows. One row opens the screen that changes the password using the current one.
 * The other opens ChangePhoneActivity in "forget_paypwd" mode and waits for its result under
 * request code 119. The two success callbacks from the view interface have empty bodies here.
 */
package com.belvavan.shipper.shipper.home.mine.wallet.paypsd;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.OnClick;

import com.belvavan.shipper.R;
import com.belvavan.shipper.base.view.TitleView;
import com.belvavan.shipper.shipper.base.MainActivity;
import com.belvavan.shipper.shipper.home.mine.setting.changephone.ChangePhoneActivity;
import com.belvavan.shipper.shipper.home.mine.wallet.paypsd.remberpaypwd.RemberPayPwdActivity;
import com.belvavan.shipper.shipper.utils.PhoneUtils;

public class PayPassWordActivity extends MainActivity<PayPassWordPresenter> implements PayPassWordActivityAble {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay_pass_word);
    }

    @Override
    protected void init() {
        // The title bar is looked up by hand rather than bound; titleView is inherited from the
        // base class, since this class does not declare it.
        titleView = ((TitleView) findViewById(R.id.pay_psd_title));
        titleView.setTitle("重置支付密码");
        titleView.setRight(0);
        titleView.setRightImage(R.mipmap.renzheng_kefu);
        titleView.setOnRightClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes instance and a fixed number to PhoneUtils.call.
                PhoneUtils.call(instance,"4000000000");
            }
        });
        titleView.setOnLeftClickListener(new TitleView.OnLeftClickListener() {
            @Override
            public void onLeftClick(View v) {
                Intent intent=new Intent();
                // Back reports RESULT_OK with an empty Intent to whichever screen started this one
                // for a result, then closes.
                setResult(RESULT_OK,intent);
                finish();
            }
        });

    }

    @Override
    protected PayPassWordPresenter createPresenter() {
        return new PayPassWordPresenter();
    }

    @Override
    protected void doPresenter() {

    }

    @Override
    public void setSetPayPwdAcc() {

    }

    @Override
    public void setChangePayPwdAcc() {

    }

    /**
     * ButterKnife routes clicks on both rows here, and the switch picks the flow by view id.
     */
    @OnClick({R.id.re_rember_psd, R.id.re_forget_psd})
    public void onViewClicked(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.re_rember_psd:
                startActivity(new Intent(this, RemberPayPwdActivity.class));
                break;
            case R.id.re_forget_psd:
                intent = new Intent(this, ChangePhoneActivity.class);
                // The "type" extra tells ChangePhoneActivity which flow to run, and 119 is the
                // request code its result comes back with.
                intent.putExtra("type", "forget_paypwd");
                startActivityForResult(intent, 119);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only passes the result on to the base class; no request code is handled here, 119
        // included.
        super.onActivityResult(requestCode, resultCode, data);
    }
}
