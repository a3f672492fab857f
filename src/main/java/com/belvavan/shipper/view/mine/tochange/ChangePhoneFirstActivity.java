/*
 * Confirms the login password before the account phone number can be changed. The trimmed entry is
 * MD5-hashed and checked by ChangePhoneFirstPresenter together with the user id stored under
 * personalid. Results come back through the ChangePhoneFirstActivityAble callbacks, and
 * startIntent opens ChangePhoneSecondActivity.
 */
package com.belvavan.shipper.view.mine.tochange;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.belvavan.shipper.MainActivity;
import com.belvavan.shipper.R;
import com.belvavan.shipper.presenter.mine.ChangePhoneFirstPresenter;
import com.belvavan.shipper.shipper.view.ActionBar;
import com.belvavan.shipper.utils.EncryptionUtils;
import com.belvavan.shipper.utils.SpUtils;
import com.belvavan.shipper.view.mine.ChangePhoneFirstActivityAble;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

/**
 * First step of changing the account phone number: the login password is checked, then
 * ChangePhoneSecondActivity takes the new number.
 */
@ContentView(R.layout.activity_changephonefirst)
public class ChangePhoneFirstActivity extends MainActivity implements ChangePhoneFirstActivityAble {
    @ViewInject(R.id.title_changephone_first)
    private ActionBar title_changephone_first;
    @ViewInject(R.id.edt_changephonefirst_pwd)
    private EditText edt_changephonefirst_pwd;
    @ViewInject(R.id.btn_changephonefirst_next)
    private Button btn_changephonefirst_next;
    private ProgressDialog progressDialog = null;
    private ChangePhoneFirstPresenter changePhoneFirstPresenter;
    private Context context;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        // The injected views are null until this call, so init must come after it.
        x.view().inject(this);
        init();
    }

    private void init() {
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(context);
            progressDialog.setMessage("加载中....");
            progressDialog.setCanceledOnTouchOutside(false);
            progressDialog.setCancelable(false);
        }
        title_changephone_first.setTxt_title("更换手机号码");
        title_changephone_first.setImg_back(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        changePhoneFirstPresenter = new ChangePhoneFirstPresenter(this);
    }

    @Event(R.id.btn_changephonefirst_next)
    private void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_changephonefirst_next:
                String password = edt_changephonefirst_pwd.getText().toString().trim();
                // An empty or all-space password only shows a toast. Nothing is sent, and the
                // presenter is not called.
                if (TextUtils.isEmpty(password)) {
                    showToast("请输入登录密码");
                } else {
                    changePhoneFirstPresenter.judgePWD(context, SpUtils.getID(context, "personalid"), EncryptionUtils.MD5(password));
                }
                break;
        }
    }

    @Override
    public void showToast(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void startIntent() {
        // This screen is not finished, so going back from the second step returns here with the
        // typed password still in its field.
        startActivity(new Intent(context, ChangePhoneSecondActivity.class));
    }

    @Override
    public void showLoadingCircle() {
        // The dialog is not cancelable, so it stays up until hideLoadingCircle dismisses it.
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
}
