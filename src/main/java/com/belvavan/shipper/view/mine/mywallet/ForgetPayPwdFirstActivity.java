/*
 * First step of resetting the payment password: it shows the phone number stored on the device,
 * lets the user request a verification code and submit it, then opens the second step. Button
 * clicks go to ForgetPayPwdFirstPresenter, which calls back through the
 * ForgetPayPwdFirstActivityAble methods here to toggle the loading dialog, run the send-button
 * countdown, show the hint text and open the next screen. The "start" extra received at launch is
 * passed unchanged into the second step's intent.
 */
package com.belvavan.shipper.view.mine.mywallet;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.belvavan.shipper.MainActivity;
import com.belvavan.shipper.R;
import com.belvavan.shipper.presenter.mine.ForgetPayPwdFirstPresenter;
import com.belvavan.shipper.utils.SpUtils;
import com.belvavan.shipper.shipper.view.ActionBar;
import com.belvavan.shipper.view.mine.ForgetPayPwdFirstActivityAble;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

@ContentView(R.layout.activity_forgetpaypwdfirst)
public class ForgetPayPwdFirstActivity extends MainActivity implements ForgetPayPwdFirstActivityAble {

    private Context context;
    private ForgetPayPwdFirstPresenter forgetPayPwdFirstPresenter;

    //加载弹窗
    private ProgressDialog progressDialog = null;
    /**
     * Launch-origin marker read from the incoming "start" extra. It stays null when the extra is
     * absent or empty, and startIntent forwards it as is.
     */
    private String start;

    //自定义标题
    @ViewInject(R.id.title_forgetpaypwd_first)
    private ActionBar title_forgetpaypwd_first;
    @ViewInject(R.id.txt_forgetpaypwd_toast)
    private TextView txt_forgetpaypwd_toast;

    //按钮
    @ViewInject(R.id.btn_forgetpaypwd_next)
    private Button btn_forgetpaypwd_next;
    @ViewInject(R.id.btn_forgetpaypwd_sendnote)
    private Button btn_forgetpaypwd_sendnote;

    //输入框
    @ViewInject(R.id.edt_forgetpaypwd_phone)
    private EditText edt_forgetpaypwd_phone;
    @ViewInject(R.id.edt_forgetpaypwd_note)
    private EditText edt_forgetpaypwd_note;
    @ViewInject(R.id.txt_out_phone)
    private TextView txt_out_phone;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        // init reads the injected view fields, so injection has to happen before it is called.
        x.view().inject(this);
        init();
    }

    private void init() {

        if (!TextUtils.isEmpty(getIntent().getStringExtra("start"))) {

            start = getIntent().getStringExtra("start");
        }

        // 初始化progressdialog
        if (progressDialog == null) {
            // Modal dialog shared by showLoadingCircle and hideLoadingCircle; the back key and
            // touches outside it cannot close it.
            progressDialog = new ProgressDialog(context);
            progressDialog.setMessage("加载中....");
            progressDialog.setCancelable(false);
            progressDialog.setCanceledOnTouchOutside(false);
        }
        //标题
        title_forgetpaypwd_first.setTxt_title("重置支付密码");
        title_forgetpaypwd_first.setImg_back(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });


        forgetPayPwdFirstPresenter = new ForgetPayPwdFirstPresenter(context, this);

        // The number shown comes from local preferences under "telnum". phoneText reads this
        // label, not the editable phone field, so this stored number is what gets submitted with
        // the code.
        txt_out_phone.setText(SpUtils.getTelNum(context, "telnum"));
    }

    @Event(value = {R.id.btn_forgetpaypwd_sendnote,R.id.btn_forgetpaypwd_next}, type = View.OnClickListener.class)
    private void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_forgetpaypwd_sendnote://获取验证码
                forgetPayPwdFirstPresenter.getNote();
                break;
            case R.id.btn_forgetpaypwd_next://下一步
                // Only a code of exactly six characters goes through; a 5-character entry shows
                // the format toast and sends no request. The length is checked on the raw text,
                // while noteText trims before submitting.
                if (edt_forgetpaypwd_note.getText().length() != 6) {
                    showToast("请输入正确格式验证码");
                    return;
                }
                forgetPayPwdFirstPresenter.subNote(phoneText(), noteText());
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
        // The isShowing guard lets the presenter call this even when no dialog is up.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }


    @Override
    public void showNoteJudge() {
        txt_forgetpaypwd_toast.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideNoteJudge() {
        txt_forgetpaypwd_toast.setVisibility(View.INVISIBLE);
    }

    @Override
    public String phoneText() {
        return txt_out_phone.getText().toString().trim();
    }

    @Override
    public String noteText() {
        return edt_forgetpaypwd_note.getText().toString().trim();
    }

    @Override
    public void countDownStart(String time) {

        // Shows the given label on the send button and disables it so no new code can be
        // requested; countDownStop restores the label, colour and enabled state.
        btn_forgetpaypwd_sendnote.setText(time);
        btn_forgetpaypwd_sendnote.setBackgroundResource(R.color.SendBtnFalse);
        btn_forgetpaypwd_sendnote.setEnabled(false);

    }

    @Override
    public void countDownStop() {

        btn_forgetpaypwd_sendnote.setText("发   送");
        btn_forgetpaypwd_sendnote.setBackgroundResource(R.color.LoginBtnTrue);
        btn_forgetpaypwd_sendnote.setEnabled(true);

    }

    @Override
    public void startIntent() {

        // The second step chooses where to return after a successful reset from this extra.
        Intent intent = new Intent(this,ForgetPayPwdSecondActivity.class);
        intent.putExtra("start",start);
        startActivity(intent);
    }
}
