/*
 * Password menu that routes to one of two screens: RemberPsdActivity to change the password with
 * the old one, or ForgetPsdActivity to reset it. It holds no presenter and does no work of its
 * own.
 */
package com.belvavan.shipper.shipper.home.mine.setting.changepsd;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.OnClick;

import com.belvavan.shipper.R;
import com.belvavan.shipper.base.basemvp.BasePresenter;
import com.belvavan.shipper.base.view.TitleView;
import com.belvavan.shipper.shipper.base.MainActivity;
import com.belvavan.shipper.shipper.home.mine.setting.changepsd.unremberpwd.ForgetPsdActivity;

public class ChangePsdActivity extends MainActivity {


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_psd);
    }

    @Override
    protected void init() {

        titleView= (TitleView) findViewById(R.id.change_psdtitle);
        titleView.setTitle("修改密码");

    }

    /**
     * Returns null because this screen makes no presenter calls.
     */
    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void doPresenter() {

    }

    @OnClick({R.id.remeber_psd, R.id.forget_psd})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.remeber_psd:
                startActivity(new Intent(this,RemberPsdActivity.class));
                break;
            // Started for result under request 105, but onActivityResult below only calls super,
            // so the outcome does not change this screen.
            case R.id.forget_psd:
                Intent intent= new Intent(this,ForgetPsdActivity.class);
                startActivityForResult(intent,105);
                break;
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

    }


}
