/*
 * Shows the first step of password recovery, where the user gives a phone number, asks for an SMS
 * code and submits it. Two presenters are built around this activity: ForgetFirstsPresenter sends
 * the code and ForgetFirstPresenter submits it. Each holds this activity as its view and can reach
 * the toast, loading-dialog, countdown and navigation methods here. The out flag is set once in
 * init from the launching intent. It decides whether the number is typed in or read from the
 * locally stored telnum, and it is passed on to ForgetSecondActivity so the next step can choose
 * its destination.
 */
package com.belvavan.shipper.view.loginregister.forgetpwd;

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
import com.belvavan.shipper.presenter.loginregister.forgetpwd.ForgetFirstPresenter;
import com.belvavan.shipper.presenter.loginregister.forgetpwd.ForgetFirstsPresenter;
import com.belvavan.shipper.utils.SpUtils;
import com.belvavan.shipper.utils.function.EditTextWatcher;
import com.belvavan.shipper.utils.function.LoginEditTextWatcher;
import com.belvavan.shipper.shipper.view.ActionBar;
import com.belvavan.shipper.view.loginregister.ForgetFirstActivityAble;
import com.belvavan.shipper.view.loginregister.RegisterFirstActivityAble;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

/**
 * 第一层忘记密码Activity页面
 */
@ContentView(R.layout.activity_registerfirst)
public class ForgetFirstActivity extends MainActivity implements ForgetFirstActivityAble, RegisterFirstActivityAble {
    private static final int REQUEST_CODE = 3;
    private ProgressDialog progressDialog = null;//加载显示框
    @ViewInject(R.id.title_register_note_bars)
    private ActionBar title_register_note_bars;//标题栏控件
    @ViewInject(R.id.btn_register_note_send)
    private Button btn_register_note_send;//发送按钮控件
    private ForgetFirstPresenter forgetFirstPresenter;//提交验证码
    private ForgetFirstsPresenter forgetFirstsPresenter;//发送验证码
    @ViewInject(R.id.btn_register_next)
    private Button btn_register_next;//下一步按钮控件
    @ViewInject(R.id.edt_register_note)
    private EditText edt_register_note;//验证码输入框控件
    @ViewInject(R.id.edt_register_name)
    private EditText edt_register_name;//名字输入框控件
    @ViewInject(R.id.txt_out_phone)
    private TextView txt_out_phone;//显示本地保存电话号码的控件
    /**
     * Stored as the strings "true" or "false"; startIntent passes it on unchanged and
     * ForgetSecondActivity compares it with equals("true").
     */
    private String out = "false";// 判断是不是外部跳转，决定输入框的显示
    private Context context;//上下文参数

    /**
     * 初始化方法
     *
     * @param savedInstanceState
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        x.view().inject(this);
        this.context = this;
        init();
    }

    /**
     * 控件初始化
     */
    private void init() {
        // Created only once; touches outside and the back key cannot dismiss it, so it stays up
        // until hintLoadingCircle runs.
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(context);
            progressDialog.setMessage("加载中....");
            progressDialog.setCanceledOnTouchOutside(false);
            progressDialog.setCancelable(false);
        }

        title_register_note_bars.setTxt_back("忘记密码");
        title_register_note_bars.setLl_vertical(0);
        title_register_note_bars.setTxt_title("");
        //为标题栏左侧按钮添加监听事件
        title_register_note_bars.setImg_back(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ForgetFirstActivity.this.finish();
            }
        });
        //管理输入框的监听效果改变下一步按钮的显示效果
        LoginEditTextWatcher loginEditTextWatcher = new LoginEditTextWatcher(btn_register_next);
        // The next button follows both the name and the code fields, while the send button below
        // follows only the name field.
        loginEditTextWatcher.noteEdit(edt_register_name, edt_register_note);
        //管理输入框的监听效果改变发送按钮的显示效果
        EditTextWatcher editTextWatcher = new EditTextWatcher(btn_register_note_send);
        edt_register_name.addTextChangedListener(editTextWatcher);
        forgetFirstPresenter = new ForgetFirstPresenter(context, this);
        forgetFirstsPresenter = new ForgetFirstsPresenter(context, this);
        //判断是不是外部跳转不同的显示
        if (!TextUtils.isEmpty(getIntent().getStringExtra("out"))) {
            edt_register_name.setVisibility(View.GONE);//隐藏编辑框
            txt_out_phone.setVisibility(View.VISIBLE);//显示文本
            txt_out_phone.setText(SpUtils.getTelNum(context, "telnum"));
            // The hidden field is filled as well because the send-button handler reads this field
            // directly, not getName.
            edt_register_name.setText(SpUtils.getTelNum(context, "telnum"));
            out = "true";
        } else {
            edt_register_name.setVisibility(View.VISIBLE);
            txt_out_phone.setVisibility(View.GONE);
        }
    }

    /**
     * 给发送按钮和下一步按钮添加监听事件
     *
     * @param view
     */
    @Event({R.id.btn_register_note_send, R.id.btn_register_next})
    private void getEvent(View view) {
        switch (view.getId()) {
            case R.id.btn_register_note_send:
                // Sends the trimmed field text; in stored-number mode this is the number copied in
                // by init.
                forgetFirstsPresenter.getPhone(context, edt_register_name.getText().toString().trim());//发送发送验证码请求
                break;
            // Submits the number from getName together with the trimmed code, and leaves the
            // outcome to the presenter's callbacks.
            case R.id.btn_register_next:
                //提交验证码请求
                forgetFirstPresenter.subNote(getName(), getNote());
                break;
            default:
                break;
        }
    }

    /**
     * 获取验证码
     */
    @Override
    public String getNote() {
        //获取验证码
        return edt_register_note.getText().toString().trim();
    }

    /**
     * 获取电话号码
     */
    @Override
    public String getName() {
        //外部跳转时使用本地保存的电话号码
        if (out.equals("true")) {
            //获取保存本地的值
            return SpUtils.getTelNum(context, "telnum");
        }

        // Typed mode returns the trimmed text, so leading or trailing spaces never reach the
        // presenters.
        return edt_register_name.getText().toString().trim();
    }

    /**
     * 发送返回信息
     *
     * @param register
     */
    @Override
    public void showToast(String register) {
        Toast.makeText(ForgetFirstActivity.this, register, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showLoadingCircle() {
        // The null check keeps a call made before init from failing.
        if (progressDialog != null) {
            progressDialog.show();
        }
    }

    @Override
    public void hintLoadingCircle() {
        if (progressDialog != null) {
            // Dismisses only while showing, so repeated calls are harmless.
            if (progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
        }
    }

    /**
     * 跳转下一个界面
     */
    @Override
    public void startIntent() {
        //intent跳转页面
        Intent intent = new Intent(ForgetFirstActivity.this, ForgetSecondActivity.class);
        // Passes the same number that getName returns, plus the out string;
        // ForgetSecondActivity.init reads both.
        intent.putExtra("name", getName());
        intent.putExtra("out", out);
        startActivity(intent);
    }

    /**
     * 倒计时的获取事件
     *
     * @param time
     */
    @Override
    public void countDownStart(String time) {
        // Shows the remaining time on the send button and disables it until countDownStop runs,
        // which blocks repeated code requests.
        btn_register_note_send.setText(time);
        btn_register_note_send.setBackgroundResource(R.color.SendBtnFalse);
        btn_register_note_send.setEnabled(false);
    }

    @Override
    public void countDownStop() {
        // Restores the label, colour and enabled state that countDownStart changed.
        btn_register_note_send.setText("发   送");
        btn_register_note_send.setBackgroundResource(R.color.LoginBtnTrue);
        btn_register_note_send.setEnabled(true);
        edt_register_name.setClickable(true);
    }

    @Override
    public void subNote() {
        // Forwards the call to the submit presenter's getNote and does no work of its own.
        forgetFirstPresenter.getNote();
    }

    @Override
    public void sendNote() {

    }

    @Override
    public String getSms_type() {
        // Every request from this screen gets the same fixed value.
        return "1";
    }
}
