/*
 * Second registration screen: collects a password, its repeat and a recommend value, and takes the
 * name from RegisterFirstActivity's "name" extra. The register button hands that name to
 * RegisterSecondPresenter.getNote, and RegisterSecondActivityAble gives that presenter the field
 * getters plus the toast, loading and navigation callbacks. startIntent opens
 * CertificationActivity with the name and an EncryptionUtils.MD5 hash of the password.
 * startLoginActivity returns RESULT_OK, which tells the first screen to close as well.
 */
package com.belvavan.shipper.view.loginregister.register;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.belvavan.shipper.MainActivity;
import com.belvavan.shipper.R;
import com.belvavan.shipper.presenter.loginregister.register.RegisterSecondPresenter;
import com.belvavan.shipper.utils.EncryptionUtils;
import com.belvavan.shipper.utils.function.AllEditTextWatcher;
import com.belvavan.shipper.utils.function.ControlsToast;
import com.belvavan.shipper.shipper.view.ActionBar;
import com.belvavan.shipper.view.loginregister.RegisterSecondActivityAble;
import com.belvavan.shipper.view.loginregister.certification.CertificationActivity;
import com.belvavan.shipper.view.publishresources.ClauseActivity;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

@ContentView(R.layout.activity_registersecond)
public class RegisterSecondActivity extends MainActivity implements RegisterSecondActivityAble {
    @ViewInject(R.id.title_register_pwd)
    private ActionBar title_register_pwd;
    @ViewInject(R.id.edt_register_pwd)
    private EditText edt_register_pwd;
    @ViewInject(R.id.edt_register_pwd_again)
    private EditText edt_register_pwd_again;
    @ViewInject(R.id.btn_register_register)
    private Button btn_register_register;
    @ViewInject(R.id.txt_agreement)
    private TextView txt_agreement;
    @ViewInject(R.id.registersecond_et_recommend)
    private EditText recommendET;


    private RegisterSecondPresenter registerSecondPresenter;

    private String name;

    private ProgressDialog progressDialog = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before init, which uses the injected fields.
        x.view().inject(this);
        init();
    }

    private void init() {
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(this);
            progressDialog.setMessage("加载中....");
            progressDialog.setCanceledOnTouchOutside(false);
            progressDialog.setCancelable(false);
        }

        title_register_pwd.setTxt_back("货主注册");
        title_register_pwd.setImg_back(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Binds the register button to both password fields through AllEditTextWatcher.
        AllEditTextWatcher allEditTextWatcher = new AllEditTextWatcher(btn_register_register);
        allEditTextWatcher.addAllEditText(edt_register_pwd, edt_register_pwd_again);

        registerSecondPresenter = new RegisterSecondPresenter(this);

        // If the extra is missing or empty, name stays null, and the register button then passes
        // null to the presenter.
        if (!TextUtils.isEmpty(getIntent().getStringExtra("name"))) {
            name = getIntent().getStringExtra("name");
        }
    }

    @Override
    public String getPwd() {
        // Returned untrimmed; startIntent trims the text before hashing it.
        return edt_register_pwd.getText().toString();
    }

    @Override
    public String getPwdAgain() {
        return edt_register_pwd_again.getText().toString();
    }

    @Override
    public void showToast(String result) {
        ControlsToast.show(this, result);
    }

    @Override
    public void startIntent() {
        Intent intent = new Intent(RegisterSecondActivity.this, CertificationActivity.class);
        intent.putExtra("name", name);
        String pwd = edt_register_pwd.getText().toString().trim();
        // Only the EncryptionUtils.MD5 result is put in the intent, never the plain text.
        String dimension = EncryptionUtils.MD5(pwd);
        intent.putExtra("pwd", dimension);

        // Started without a result, so this activity stays on the stack and gets nothing back from
        // CertificationActivity.
        startActivity(intent);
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

    @Event(value = {R.id.btn_register_register, R.id.txt_agreement})
    private void getEvent(View v) {

        // No default branch is needed, because only the two ids listed in @Event reach this
        // handler.
        switch (v.getId()) {
            case R.id.btn_register_register:
                registerSecondPresenter.getNote(this, name);
                break;
            case R.id.txt_agreement:
                Intent intent = new Intent(this, ClauseActivity.class);
                intent.putExtra("state", "1");
                startActivity(intent);
                break;
        }

    }

    @Override
    public void startLoginActivity() {
        // RegisterFirstActivity.onActivityResult waits for RESULT_OK before closing itself.
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public String getRecommend() {
        return recommendET.getText().toString().trim();
    }
}
