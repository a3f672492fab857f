/*
 * Payment password security screen: it asks PayPassWordPresenter whether a password exists for the
 * stored personal id, then shows either the set-password block or the change/forgot block through
 * setSetPayPwdAcc and setChangePayPwdAcc. Taps open the set, change-with-old-password or forgot
 * flows. The back arrow returns to MyWalletActivity with CLEAR_TOP and SINGLE_TOP. onNewIntent
 * runs the state query again when another screen returns here the same way, as the end of the
 * forgot-password flow does.
 */
package com.belvavan.shipper.view.mine.mywallet;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.belvavan.shipper.MainActivity;
import com.belvavan.shipper.R;
import com.belvavan.shipper.presenter.mine.PayPassWordPresenter;
import com.belvavan.shipper.utils.SpUtils;
import com.belvavan.shipper.shipper.view.ActionBar;
import com.belvavan.shipper.view.mine.PayPassWordActivityAble;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

@ContentView(R.layout.activity_paypassword)
public class PayPassWordActivity extends MainActivity implements PayPassWordActivityAble {

    private Context context;
    private PayPassWordPresenter payPassWordPresenter;

    //加载弹窗
    private ProgressDialog progressDialog = null;

    //自定义标题
    @ViewInject(R.id.title_mywallet_paypwd)
    private ActionBar title_mywallet_paypwd;

    //意图跳转
    private Intent intent;

    //自定义界面
    @ViewInject(R.id.linear_setting_paypassword)
    private LinearLayout linear_setting_paypassword;

    @ViewInject(R.id.txt_change_rempwd)
    private LinearLayout txt_change_rempwd;
    @ViewInject(R.id.txt_change_forgetpwd)
    private LinearLayout txt_change_forgetpwd;

    //是否设置支付密码
    @ViewInject(R.id.linear_setting_paypwd_state)
    private LinearLayout linear_setting_paypwd_state;
    @ViewInject(R.id.linear_settting_chagepaypwd_state)
    private LinearLayout linear_settting_chagepaypwd_state;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        x.view().inject(this);
        init();
    }

    private void init() {

        // 初始化progressdialog
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(context);
            progressDialog.setMessage("加载中....");
            progressDialog.setCanceledOnTouchOutside(false);
            progressDialog.setCancelable(false);
        }


        //标题
        title_mywallet_paypwd.setTxt_title("安全设置");
        // Back does not call finish. Clearing to an existing MyWalletActivity finishes this screen
        // and delivers the intent to the wallet's onNewIntent, which refreshes the balance and
        // password state.
        title_mywallet_paypwd.setImg_back(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent();
                intent.setClass(PayPassWordActivity.this, MyWalletActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);

                startActivity(intent);
            }
        });

        payPassWordPresenter = new PayPassWordPresenter(this);
        payPassWordPresenter.getPayPWDState(context, SpUtils.getID(context, "personalid"));

        // Field intent shared by all click cases; the local one in the back handler is a separate
        // object.
        intent = new Intent();
    }

    @Event(value = {R.id.linear_setting_paypassword, R.id.txt_change_rempwd, R.id.txt_change_forgetpwd}, type = View.OnClickListener.class)
    private void onClick(View view) {
        switch (view.getId()) {
            case R.id.linear_setting_paypassword://设置支付密码
                // Sets the target class on the shared intent before starting it, as the other
                // cases do.
                intent.setClass(context, SettingPayPassWordActivity.class);
                intent.putExtra("settingpay", "paypass");
                startActivity(intent);
                break;
            case R.id.txt_change_rempwd:
                //更改支付密码
                intent.setClass(context, RememberPayPwdActivity.class);
                startActivity(intent);
                break;
            case R.id.txt_change_forgetpwd:
                //忘记支付密码
                intent.setClass(context, ForgetPayPwdFirstActivity.class);
                startActivity(intent);
                break;


        }
    }

    @Override
    public void showToast(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showLoadingCircle() {
        if (progressDialog != null) {
            progressDialog.show();
        }
    }

    @Override
    public void hideLoadingCircle() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    @Override
    public void setSetPayPwdAcc() {
        // The two state blocks are toggled together so that only one of them is visible at a time.
        linear_setting_paypwd_state.setVisibility(View.VISIBLE);
        linear_settting_chagepaypwd_state.setVisibility(View.GONE);
    }

    @Override
    public void setChangePayPwdAcc() {
        linear_setting_paypwd_state.setVisibility(View.GONE);
        linear_settting_chagepaypwd_state.setVisibility(View.VISIBLE);

    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        // Queries again because the password may have been set or reset on the screen that just
        // returned here.
        payPassWordPresenter.getPayPWDState(context, SpUtils.getID(context, "personalid"));

    }
}
