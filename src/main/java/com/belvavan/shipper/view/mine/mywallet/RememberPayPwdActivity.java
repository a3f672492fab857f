/*
 * Lets a user replace the payment password by entering the current one and the new one twice. The
 * injected views feed their text into RememberPayPwdPresenter, which reports back through the
 * RememberPayPwdActivityAble callbacks implemented below: the loading dialog, the toast, the two
 * error labels, sendJudge and startIntent. Every password leaves the screen only after being
 * trimmed and passed through EncryptionUtils.MD5, and the user is identified by the "personalid"
 * value read from SpUtils. The current password is checked in two places: when its field loses
 * focus and again when submit is pressed, with the last argument false and true respectively.
 */
package com.belvavan.shipper.view.mine.mywallet;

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
import com.belvavan.shipper.presenter.mine.RememberPayPwdPresenter;
import com.belvavan.shipper.utils.EncryptionUtils;
import com.belvavan.shipper.utils.SpUtils;
import com.belvavan.shipper.utils.function.JudgePayPWDEditTextWatcher;
import com.belvavan.shipper.shipper.view.ActionBar;
import com.belvavan.shipper.view.mine.RememberPayPwdActivityAble;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

@ContentView(R.layout.activity_rememberpaypwd)
public class RememberPayPwdActivity extends MainActivity implements RememberPayPwdActivityAble {
    @ViewInject(R.id.title_remember_paypwd)
    private ActionBar title_remember_paypwd;
    @ViewInject(R.id.edt_original_paypwd)
    private EditText edt_original_paypwd;
    @ViewInject(R.id.edt_paypwd_first)
    private EditText edt_paypwd_first;
    @ViewInject(R.id.edt_paypwd_second)
    private EditText edt_paypwd_second;
    @ViewInject(R.id.txt_original_judge)
    private TextView txt_original_judge;
    @ViewInject(R.id.txt_twopwd_judge)
    private TextView txt_twopwd_judge;
    @ViewInject(R.id.btn_paypwd_submit)
    private Button btn_paypwd_submit;
    private Context context;
    private ProgressDialog progressDialog = null;
    private RememberPayPwdPresenter rememberPayPwdPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        // Injection must come before init, because init dereferences every @ViewInject field and
        // those fields are null until injection runs.
        x.view().inject(this);
        init();
        setListner();
    }

    private void init() {
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(context);
            progressDialog.setMessage("加载中....");
            progressDialog.setCanceledOnTouchOutside(false);
            progressDialog.setCancelable(false);
        }
        title_remember_paypwd.setTxt_title("重置支付密码");
        title_remember_paypwd.setImg_back(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The watcher receives the submit button and all three fields; this class itself only ever
        // disables the button, so enabling it is left to that watcher.
        JudgePayPWDEditTextWatcher judgePayPWDEditTextWatcher = new JudgePayPWDEditTextWatcher(btn_paypwd_submit,this);
        judgePayPWDEditTextWatcher.addAllEditText(edt_original_paypwd,edt_paypwd_first,edt_paypwd_second);
        rememberPayPwdPresenter = new RememberPayPwdPresenter(this);
        btn_paypwd_submit.setBackgroundResource(R.drawable.btn_circle_false);
        btn_paypwd_submit.setEnabled(false);
    }

    private void setListner() {
        edt_original_paypwd.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                    // Leaving the field checks the current password at once, so its error label
                    // can appear before submit; regaining focus hides that label again.
                    rememberPayPwdPresenter.judgeOldPayPWD(context, SpUtils.getID(context, "personalid"), EncryptionUtils.MD5(edt_original_paypwd.getText().toString().trim()), false);
                }else{
                    hideOldJudge();
                }
            }
        });
    }

    @Event(R.id.btn_paypwd_submit)
    private void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_paypwd_submit:
                // Both new entries are compared after trimming, so "123456" and "123456 " count as
                // equal; a mismatch only shows the label and sends nothing.
                if(edt_paypwd_first.getText().toString().trim().equals(edt_paypwd_second.getText().toString().trim())){
                    rememberPayPwdPresenter.judgeOldPayPWD(context, SpUtils.getID(context, "personalid"), EncryptionUtils.MD5(edt_original_paypwd.getText().toString().trim()), true);
                }else{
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
    public void showLoadingCircle() {
        if (progressDialog != null) {
            progressDialog.show();
        }
    }

    @Override
    public void hideLoadingCircle() {
        // The isShowing check means a hide callback that arrives while no dialog is visible does
        // nothing.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    @Override
    public void showOldJudge() {
        txt_original_judge.setVisibility(View.VISIBLE);
    }

    @Override
    public void showNewJudge() {
        txt_twopwd_judge.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideOldJudge() {
        txt_original_judge.setVisibility(View.GONE);
    }

    @Override
    public void hideNewJudge() {
        txt_twopwd_judge.setVisibility(View.GONE);
    }

    /**
     * Sends the change request with the old password and the first new entry, both trimmed and
     * hashed; the second entry is not sent, because it was matched against the first on submit.
     */
    @Override
    public void sendJudge() {
        rememberPayPwdPresenter.changePayPWD(context, SpUtils.getID(context, "personalid"), EncryptionUtils.MD5(edt_original_paypwd.getText().toString().trim()), EncryptionUtils.MD5(edt_paypwd_first.getText().toString().trim()));
    }

    @Override
    public void startIntent() {
        Intent intent = new Intent();
        intent.setClass(this, PayPassWordActivity.class);
        // CLEAR_TOP combined with SINGLE_TOP returns to an existing PayPassWordActivity in the
        // back stack. It finishes the screens above that instance, including this one, and
        // delivers the intent to it instead of creating another.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(intent);
    }

}
