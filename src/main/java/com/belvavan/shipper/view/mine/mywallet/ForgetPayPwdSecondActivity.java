/*
 * Second step of resetting the payment password: the user types a new password twice, and a
 * matching pair is hashed with MD5 and sent with the stored personal id through
 * ForgetPayPwdSecondPresenter. A TextWatcher on the confirmation field shows or hides the mismatch
 * hint while typing, and the submit handler repeats the comparison before sending. When the
 * presenter calls startIntent, the "start" extra chooses between returning to the order payment
 * screen or to the payment password screen.
 */
package com.belvavan.shipper.view.mine.mywallet;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.belvavan.shipper.MainActivity;
import com.belvavan.shipper.R;
import com.belvavan.shipper.presenter.mine.ForgetPayPwdSecondPresenter;
import com.belvavan.shipper.utils.EncryptionUtils;
import com.belvavan.shipper.utils.SpUtils;
import com.belvavan.shipper.shipper.view.ActionBar;
import com.belvavan.shipper.view.mine.ForgetPayPwdSecondActivityAble;
import com.belvavan.shipper.view.mine.myorder.MyOrderPayActivity;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

@ContentView(R.layout.activity_forgetpaypwdsecond)
public class ForgetPayPwdSecondActivity extends MainActivity implements ForgetPayPwdSecondActivityAble {

    private Context context;
    private ForgetPayPwdSecondPresenter forgetPayPwdSecondPresenter;


    //加载弹窗
    private ProgressDialog progressDialog = null;

    //自定义标题
    @ViewInject(R.id.title_forgetpaypwd_second)
    private ActionBar title_forgetpaypwd_second;
    @ViewInject(R.id.txt_forgetpaypwd_toast_second)
    private TextView txt_forgetpaypwd_toast_second;

    //提交按钮
    @ViewInject(R.id.btn_forgetpaypwd_submit)
    private Button btn_forgetpaypwd_submit;

    //输入框
    @ViewInject(R.id.edt_changepaypwd_first)
    private EditText edt_changepaypwd_first;
    @ViewInject(R.id.edt_changepaypwd_second)
    private EditText edt_changepaypwd_second;

    //启动方式
    private String start = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        x.view().inject(this);
        init();
    }

    private void init() {


        // An absent or empty extra keeps the empty default.
        if (!TextUtils.isEmpty(getIntent().getStringExtra("start"))) {

            start = getIntent().getStringExtra("start");
        }

        // 初始化progressdialog
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(context);
            progressDialog.setMessage("加载中....");
            progressDialog.setCanceledOnTouchOutside(false);
            progressDialog.setCancelable(false);
        }
        //标题
        title_forgetpaypwd_second.setTxt_title("重置支付密码");
        title_forgetpaypwd_second.setImg_back(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        forgetPayPwdSecondPresenter = new ForgetPayPwdSecondPresenter(this);

        // Only the confirmation field is watched; editing the first field does not re-run the
        // comparison until the second one changes.
        edt_changepaypwd_second.addTextChangedListener(new PayEdit());

    }

    @Event(value ={R.id.btn_forgetpaypwd_submit}, type = View.OnClickListener.class)
    private void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_forgetpaypwd_submit:
                // If either field is blank, the click returns silently with no hint or toast.
                if (TextUtils.isEmpty(edt_changepaypwd_first.getText().toString().trim()) || TextUtils.isEmpty(edt_changepaypwd_second.getText().toString().trim())) {
                    return;
                }
                // Both sides are trimmed, so "123456 " and "123456" count as equal. A mismatch
                // shows the hint and stops before any request.
                if (!edt_changepaypwd_first.getText().toString().trim().equals(edt_changepaypwd_second.getText().toString().trim())) {
                    showPro();
                    return;
                }

                // Only the MD5 of the trimmed second entry is sent; because the fields matched, it
                // equals the hash of the first entry.
                forgetPayPwdSecondPresenter.postChangePayPwd(context,SpUtils.getID(context, "personalid"), EncryptionUtils.MD5(edt_changepaypwd_second.getText().toString().trim()));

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
    public void showPro() {
        txt_forgetpaypwd_toast_second.setVisibility(View.VISIBLE);
    }

    @Override
    public void hidePro() {
        txt_forgetpaypwd_toast_second.setVisibility(View.INVISIBLE);
    }

    @Override
    public void startIntent() {

        // An extra of exactly "start" returns to MyOrderPayActivity; any other value, including
        // the empty default, returns to PayPassWordActivity.
        if (start.equals("start")) {

            Intent intent = new Intent();
            intent.setClass(this,MyOrderPayActivity.class);
            // CLEAR_TOP with SINGLE_TOP finishes the activities above an existing instance of the
            // target and delivers this intent to that instance through onNewIntent instead of
            // creating a new one.
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            startActivity(intent);
        } else {
            Intent intent = new Intent();
            intent.setClass(this,PayPassWordActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            // PayPassWordActivity reloads the password state in onNewIntent, so it shows the
            // change block once the reset succeeds.
            intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            startActivity(intent);
        }

    }

    private class PayEdit implements TextWatcher {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // 输入满6位时与第一次输入比较
            if (s.length() == 6) {

                if (s.toString().equals(edt_changepaypwd_first.getText().toString().trim())) {

                    hidePro();
                } else {
                    showPro();
                }

            } else {
                hidePro();
            }
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    }
}
