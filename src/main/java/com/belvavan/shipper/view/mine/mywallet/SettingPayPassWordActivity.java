/*
 * Lets a user set a payment password by typing it twice; the submit button is enabled only while
 * the second entry is six characters long and matches the first. A shared TextWatcher class,
 * attached to both fields, recomputes that state on every edit. Submit sends the hashed second
 * entry through SettingPayPassWordPresenter, which reports back through the
 * SettingPayPassWordActivityAble callbacks. The "settingpay" intent extra, copied into myorder,
 * decides what startIntent does after success.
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
import com.belvavan.shipper.presenter.mine.SettingPayPassWordPresenter;
import com.belvavan.shipper.utils.EncryptionUtils;
import com.belvavan.shipper.utils.SpUtils;
import com.belvavan.shipper.shipper.view.ActionBar;
import com.belvavan.shipper.view.mine.SettingPayPassWordActivityAble;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

@ContentView(R.layout.activity_settingpaypassword)
public class SettingPayPassWordActivity extends MainActivity implements SettingPayPassWordActivityAble {
    @ViewInject(R.id.title_paypassword_setting)
    private ActionBar title_paypassword_setting;
    @ViewInject(R.id.edt_settingpaypwd_first)
    private EditText edt_settingpaypwd_first;
    @ViewInject(R.id.edt_settingpaypwd_second)
    private EditText edt_settingpaypwd_second;
    @ViewInject(R.id.btn_paypassword_setting)
    private Button btn_paypassword_setting;
    @ViewInject(R.id.txt_paypassword_judge)
    private TextView txt_paypassword_judge;
    private Context context;
    private ProgressDialog progressDialog = null;
    private SettingPayPassWordPresenter settingPayPassWordPresenter;
    /**
     * Stays empty unless the launching intent supplies a non-empty "settingpay" extra; startIntent
     * acts only on "paypass" or "myorder", so any other value makes it do nothing.
     */
    private String myorder = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        x.view().inject(this);
        init();
    }

    private void init() {
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(context);
            progressDialog.setCancelable(false);
            progressDialog.setMessage("加载中....");
            progressDialog.setCanceledOnTouchOutside(false);
        }
        if (!TextUtils.isEmpty(getIntent().getStringExtra("settingpay"))) {
            myorder = getIntent().getStringExtra("settingpay");
        }
        title_paypassword_setting.setTxt_title("设置支付密码");
        title_paypassword_setting.setImg_back(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        edt_settingpaypwd_first.addTextChangedListener(new EditTextWatcher());
        edt_settingpaypwd_second.addTextChangedListener(new EditTextWatcher());
        settingPayPassWordPresenter = new SettingPayPassWordPresenter(this);
        // The button starts disabled because both fields start empty; the watcher is the only code
        // that turns it back on.
        btn_paypassword_setting.setEnabled(false);
        btn_paypassword_setting.setBackgroundResource(R.drawable.btn_circle_false);
    }

    @Event(R.id.btn_paypassword_setting)
    private void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_paypassword_setting:
                // Only the second field is sent, which is enough because the button is enabled
                // only while that field equals the trimmed first field.
                settingPayPassWordPresenter.postPayPwd(context, SpUtils.getID(context, "personalid"), EncryptionUtils.MD5(edt_settingpaypwd_second.getText().toString().trim()));
                break;
        }
    }

    @Override
    public void showToast(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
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
    public void startIntent() {
        // For "paypass", the flag "paypassword" is stored as true before returning to
        // PayPassWordActivity and clearing the screens above it; for "myorder", this screen just
        // closes back to its caller.
        if (myorder.equals("paypass")) {
            SpUtils.putPayBoolean(context, "paypassword", true);
            Intent intent = new Intent();
            intent.setClass(this, PayPassWordActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            startActivity(intent);
        } else if (myorder.equals("myorder")) {
            finish();
        }

    }

    /**
     * Each field gets its own instance, but both instances read the same two fields, so the result
     * does not depend on which field changed.
     */
    private class EditTextWatcher implements TextWatcher {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // The parameter is replaced with the second field's text, so an edit to the first
            // field is also checked against the second.
            s = edt_settingpaypwd_second.getText();
            // A mismatch is flagged only once the second entry reaches six characters. With first
            // "123456", a second entry of "123457" shows the label and disables the button, while
            // "12345" keeps the label hidden.
            if (s.length() == 6 && !s.toString().equals(edt_settingpaypwd_first.getText().toString().trim())) {
                txt_paypassword_judge.setVisibility(View.VISIBLE);
                btn_paypassword_setting.setBackgroundResource(R.drawable.btn_circle_false);
                btn_paypassword_setting.setEnabled(false);
            } else {
                txt_paypassword_judge.setVisibility(View.INVISIBLE);
                // With the label hidden, six characters here means a match, for example "123456"
                // against "123456", so the button is enabled; shorter input keeps it disabled.
                if (s.length() == 6) {
                    btn_paypassword_setting.setBackgroundResource(R.drawable.btn_circle_true);
                    btn_paypassword_setting.setEnabled(true);
                }else{
                    btn_paypassword_setting.setBackgroundResource(R.drawable.btn_circle_false);
                    btn_paypassword_setting.setEnabled(false);
                }
            }
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    }
}
