/*
 * Changes the login password in two server steps. First the old password, trimmed and MD5-hashed,
 * is checked through ChangePassWordPresenter. Then sendChangePWD sends the hash of the new one.
 * The old password is checked early when its field loses focus, and again on submit, but submit
 * first requires the two new entries to match. Hint labels for a wrong old password, mismatched
 * new entries and a short new entry are toggled by the ChangePassWordActivityAble callbacks, and
 * startIntent returns to SettingPassWordActivity.
 */
package com.belvavan.shipper.view.mine.tochange;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.belvavan.shipper.MainActivity;
import com.belvavan.shipper.R;
import com.belvavan.shipper.presenter.mine.ChangePassWordPresenter;
import com.belvavan.shipper.shipper.view.ActionBar;
import com.belvavan.shipper.utils.EncryptionUtils;
import com.belvavan.shipper.utils.SpUtils;
import com.belvavan.shipper.utils.function.JudgePWDEditTextWatcher;
import com.belvavan.shipper.view.mine.ChangePassWordActivityAble;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

/**
 * 修改登录密码 with the current one: the old password is checked, then the new one (typed twice)
 * is saved and the user goes back to SettingPassWordActivity.
 */
@ContentView(R.layout.activity_changepassword)
public class ChangePassWordActivity extends MainActivity implements ChangePassWordActivityAble {
    @ViewInject(R.id.title_changepassword)
    private ActionBar title_changepassword;
    @ViewInject(R.id.edt_changepassword_old)
    private EditText edt_changepassword_old;
    @ViewInject(R.id.edt_changepassword_first)
    private EditText edt_changepassword_first;
    @ViewInject(R.id.edt_changepassword_second)
    private EditText edt_changepassword_second;
    @ViewInject(R.id.txt_changepassword_oldjudge)
    private TextView txt_changepassword_oldjudge;
    @ViewInject(R.id.txt_changepassword_twojudge)
    private TextView txt_changepassword_twojudge;
    @ViewInject(R.id.txt_changepassword_length)
    private TextView txt_changepassword_length;
    @ViewInject(R.id.btn_changepassword_submit)
    private Button btn_changepassword_submit;
    private Context context;
    private ProgressDialog progressDialog = null;
    private ChangePassWordPresenter changePassWordPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        x.view().inject(this);
        init();
        // setListner must run after init, because init creates the presenter that the focus
        // listeners call.
        setListner();
    }

    private void init() {
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(context);
            progressDialog.setMessage("加载中....");
            progressDialog.setCanceledOnTouchOutside(false);
            progressDialog.setCancelable(false);
        }
        title_changepassword.setTxt_title("修改登录密码");
        title_changepassword.setImg_back(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The watcher receives the submit button and all three fields. The button is disabled
        // right after, so it starts off however the fields are filled.
        JudgePWDEditTextWatcher judgePWDEditTextWatcher = new JudgePWDEditTextWatcher(btn_changepassword_submit, this);
        judgePWDEditTextWatcher.addAllEditText(edt_changepassword_old, edt_changepassword_first, edt_changepassword_second);
        changePassWordPresenter = new ChangePassWordPresenter(this);
        btn_changepassword_submit.setBackgroundResource(R.drawable.btn_circle_false);
        btn_changepassword_submit.setEnabled(false);
    }

    private void setListner() {
        edt_changepassword_old.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Leaving the old-password field sends a check with false as the last argument,
                // while the submit path passes true. Returning to the field hides the
                // wrong-password hint so it does not linger during editing.
                if (!hasFocus) {
                    changePassWordPresenter.judgeOldPWD(context, SpUtils.getID(context, "personalid"), EncryptionUtils.MD5(edt_changepassword_old.getText().toString().trim()), false);
                } else {
                    hideOldJudge();
                }
            }
        });
        edt_changepassword_first.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // The length hint shows only when focus leaves the first new field with fewer than
                // 6 characters after trimming, for example "abc12" (5 characters). Gaining focus,
                // or having 6 or more characters, hides it. The second field gets no length check.
                if (!hasFocus && edt_changepassword_first.getText().toString().trim().length() < 6) {
                    showLengthNum();
                } else {
                    hideLengthNum();
                }
            }
        });
    }

    @Event(R.id.btn_changepassword_submit)
    private void onClick(View view) {
        // The switch has a single case, matching the only id bound by @Event here.
        switch (view.getId()) {
            case R.id.btn_changepassword_submit:
                // Both new entries are compared trimmed and exactly, so "abc123 " matches "abc123"
                // but "ABC123" does not. On a match the old password is checked again with true.
                // On a mismatch only the hint shows and nothing is sent.
                if (edt_changepassword_first.getText().toString().trim().equals(edt_changepassword_second.getText().toString().trim())) {
                    changePassWordPresenter.judgeOldPWD(context, SpUtils.getID(context, "personalid"), EncryptionUtils.MD5(edt_changepassword_old.getText().toString().trim()), true);
                } else {
                    showNewJudge();
                }
                break;
        }
    }

    @Override
    public void showToast(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showNewJudge() {
        txt_changepassword_twojudge.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideNewJudge() {
        txt_changepassword_twojudge.setVisibility(View.GONE);
    }

    @Override
    public void showOldJudge() {
        txt_changepassword_oldjudge.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideOldJudge() {
        txt_changepassword_oldjudge.setVisibility(View.GONE);
    }

    @Override
    public void sendChangePWD() {
        // Hashes the first new field, which submit has already matched against the second, and
        // sends it with the user id stored under personalid.
        changePassWordPresenter.changePWD(context, SpUtils.getID(context, "personalid"), EncryptionUtils.MD5(edt_changepassword_first.getText().toString().trim()));
    }

    @Override
    public void startIntent() {
        Intent intent = new Intent();
        intent.setClass(this, SettingPassWordActivity.class);
        // If SettingPassWordActivity is in the task, the screens above it (this one included) are
        // closed and the existing instance is reused because of SINGLE_TOP. This method never
        // calls finish itself.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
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

    @Override
    public void showLengthNum() {
        txt_changepassword_length.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideLengthNum() {
        txt_changepassword_length.setVisibility(View.GONE);
    }
}
