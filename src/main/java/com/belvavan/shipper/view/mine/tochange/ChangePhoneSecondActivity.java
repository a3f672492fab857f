/*
 * Drives the second step of changing the account phone number. The user types a new number and a
 * six-character code, and two presenters issue the requests; each presenter is given this activity
 * as its view. Two text watchers turn the send and confirm buttons on or off from input lengths,
 * and the click handler checks the number's format again before any presenter call. After
 * sendServer shows the success dialog, a delayed runnable calls startIntent, which rewrites the
 * stored phone number and returns to the login screen.
 */
package com.belvavan.shipper.view.mine.tochange;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.belvavan.shipper.MainActivity;
import com.belvavan.shipper.R;
import com.belvavan.shipper.presenter.mine.ChangePhoneSecondPresenter;
import com.belvavan.shipper.presenter.mine.yellowpages.ChangePhonePresenter;
import com.belvavan.shipper.shipper.utils.NumberUtils;
import com.belvavan.shipper.utils.SpUtils;
import com.belvavan.shipper.shipper.view.ActionBar;
import com.belvavan.shipper.view.loginregister.login.LoginActivity;
import com.belvavan.shipper.view.mine.ChangePhoneSecondActivityAble;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

@ContentView(R.layout.activity_changephonesecond)
public class ChangePhoneSecondActivity extends MainActivity implements ChangePhoneSecondActivityAble{
    @ViewInject(R.id.title_changephone_second)
    private  ActionBar title_changephone_second;
    @ViewInject(R.id.edt_changephonesecond_note)
    private EditText edt_changephonesecond_note;
    @ViewInject(R.id.edt_changephonesecond_phone)
    private EditText edt_changephonesecond_phone;
    @ViewInject(R.id.txt_changephonesecond_toast)
    private TextView txt_changephonesecond_toast;
    @ViewInject(R.id.btn_changephonesecond_queding)
    private Button btn_changephonesecond_queding;
    @ViewInject(R.id.btn_changephonesecond_sendnote)
    private Button btn_changephonesecond_sendnote;
    /**
     * Created once in init; showLoadingCircle and hideLoadingCircle both do nothing while it is
     * null.
     */
    private ProgressDialog progressDialog = null;
    /**
     * changePhoneSecondPresenter serves the confirm button and subNote, while changePhonePresenter
     * is used only by the send button.
     */
    private ChangePhoneSecondPresenter changePhoneSecondPresenter;
    private ChangePhonePresenter changePhonePresenter;
    private Context context;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context= this;
        // Injection must run before init, because init dereferences the injected title bar and
        // edit fields.
        x.view().inject(this);
        init();
    }

    private void init() {
        // The dialog ignores back presses and outside taps, so once shown it stays up until
        // hideLoadingCircle dismisses it.
        if (progressDialog == null)
        {
            progressDialog = new ProgressDialog(context);
            progressDialog.setMessage("加载中....");
            progressDialog.setCanceledOnTouchOutside(false);
            progressDialog.setCancelable(false);
        }
        //设置标题
        title_changephone_second.setTxt_title("更换手机号码");
        //添加返回方法
        title_changephone_second.setImg_back(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        changePhoneSecondPresenter= new ChangePhoneSecondPresenter(context,this);
        changePhonePresenter= new ChangePhonePresenter(context,this);
        edt_changephonesecond_phone.addTextChangedListener(new PhoneEdit());
        edt_changephonesecond_note.addTextChangedListener(new PhoneNoteEdit());
    }
    /**
     * Both buttons check the number with NumberUtils.isMobileNO, because the watchers that enable
     * the buttons only look at length, not format.
     */
    @Event({R.id.btn_changephonesecond_sendnote,R.id.btn_changephonesecond_queding})
    private void onClick(View view){
        switch (view.getId()){
            case R.id.btn_changephonesecond_sendnote:
                //请求获取验证码
                if(!NumberUtils.isMobileNO(phoneText())){
                    showToast("请输入正确手机号");
                }else{
                    changePhonePresenter.getPhone(context,phoneText());
                }
                break;
            case R.id.btn_changephonesecond_queding:
                //请求修改手机号码
                if (!NumberUtils.isMobileNO(phoneText())){
                    showToast("请输入正确手机号");
                }else if(SpUtils.getTelNum(context,"telnum").equals(phoneText())){
                    showToast("该号码已存在,请重新输入");
                }else{
                    changePhoneSecondPresenter.subNote(phoneText(),NoteText());
                }
                break;
        }
    }
    /**
     * Watches the phone field. At exactly 11 characters it enables the send button, and it also
     * enables confirm if the code field holds 6 trimmed characters. At any other length both
     * buttons are disabled. At 11 characters with a shorter code, confirm keeps whatever state it
     * already had.
     */
    private class PhoneEdit implements TextWatcher{

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            if(s.length()==11){
                btn_changephonesecond_sendnote.setBackgroundResource(R.color.SendBtnTrue);
                btn_changephonesecond_sendnote.setEnabled(true);
                if (edt_changephonesecond_note.getText().toString().trim().length()==6){
                    btn_changephonesecond_queding.setBackgroundResource(R.drawable.btn_circle_true);
                    btn_changephonesecond_queding.setEnabled(true);
                }
            }else{
                btn_changephonesecond_sendnote.setBackgroundResource(R.color.SendBtnFalse);
                btn_changephonesecond_sendnote.setEnabled(false);
                btn_changephonesecond_queding.setBackgroundResource(R.drawable.btn_circle_false);
                btn_changephonesecond_queding.setEnabled(false);
            }
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    }
    /**
     * Watches the code field. Confirm is enabled only when the code is exactly 6 characters and
     * the trimmed phone is exactly 11. For example, 11 digits with a 5-character code leaves it
     * disabled.
     */
    private class PhoneNoteEdit implements TextWatcher{

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            if ((edt_changephonesecond_phone.getText().toString().trim().length()==11)&&s.length()==6){
                btn_changephonesecond_queding.setBackgroundResource(R.drawable.btn_circle_true);
                btn_changephonesecond_queding.setEnabled(true);
            }else{
                btn_changephonesecond_queding.setBackgroundResource(R.drawable.btn_circle_false);
                btn_changephonesecond_queding.setEnabled(false);
            }
        }

        @Override
        public void afterTextChanged(Editable s) {
        }
    }
    @Override
    public void showToast(String text) {
        Toast.makeText(this, text, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showLoadingCircle() {
        if (progressDialog!=null){
            progressDialog.show();
        }
    }

    @Override
    public void hideLoadingCircle() {
        if (progressDialog!=null && progressDialog.isShowing()){
            progressDialog.dismiss();
        }
    }

    /**
     * Hides the keyboard for the focused view and shows a success dialog saying the login password
     * is unchanged. It then posts runnable to run startIntent after 2000 ms, so the dialog is
     * visible for two seconds before the screen changes.
     */
    @Override
    public void sendServer() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        AlertDialog.Builder builder=new AlertDialog.Builder(context);
        builder.setTitle("提示");
        builder.setMessage("修改成功,登录密码为原密码");
        builder.create().show();
        Handler handler=new Handler();
        handler.postDelayed(runnable, 2000);
    }
    /**
     * Delayed action posted by sendServer; its only job is to call startIntent.
     */
    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            startIntent();
        }
    };
    /**
     * Shows the countdown value on the send button and disables it, so no new code can be
     * requested while the countdown runs.
     */
    @Override
    public void countDownStart(String number) {
        btn_changephonesecond_sendnote.setText(number);
        btn_changephonesecond_sendnote.setBackgroundResource(R.color.SendBtnFalse);
        btn_changephonesecond_sendnote.setEnabled(false);
    }

    /**
     * Restores the send button's label, colour and enabled state when the countdown ends.
     */
    @Override
    public void countDownStop() {
        btn_changephonesecond_sendnote.setText("发   送");
        btn_changephonesecond_sendnote.setBackgroundResource(R.color.LoginBtnTrue);
        btn_changephonesecond_sendnote.setEnabled(true);
    }

    /**
     * Updates stored data before leaving: linkman data is cleared, and the phone field's current
     * text is stored under telnum, the key the confirm check reads. CLEAR_TOP together with
     * SINGLE_TOP reuses an existing LoginActivity in the task. The activities above it are
     * finished, and the intent goes to its onNewIntent instead of creating a new instance.
     */
    @Override
    public void startIntent() {
        Intent intent= new Intent();
        intent.setClass(this,LoginActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        SpUtils.clearLinkmanphoneOrName(context);
        SpUtils.putTelNum(context,"telnum",phoneText());
        startActivity(intent);
    }

    /**
     * Shows the hint text; hideNoteJudge uses INVISIBLE, so the hint's layout space is kept while
     * hidden.
     */
    @Override
    public void showNoteJudge() {
        txt_changephonesecond_toast.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideNoteJudge() {

        txt_changephonesecond_toast.setVisibility(View.INVISIBLE);
    }

    /**
     * Reads the trimmed text fresh on each call; startIntent relies on the field still holding the
     * confirmed number when it saves it.
     */
    @Override
    public String phoneText() {

        return edt_changephonesecond_phone.getText().toString().trim();
    }


    @Override
    public void subNote() {
        changePhoneSecondPresenter.getNote(phoneText(),"4");
    }

    @Override
    public String NoteText() {
        return edt_changephonesecond_note.getText().toString().trim();
    }
}
