/*
 * First registration screen: the user fills a name field and a code field. The send button passes
 * the name to RegisterFirstsPresenter.getPhone, and the next button passes both values to
 * RegisterFirstPresenter.subNote. Through RegisterFirstActivityAble the presenters call back to
 * show toasts, show or hide the loading dialog, run the send-button countdown and open
 * RegisterSecondActivity. When that screen returns RESULT_OK, this one also sets RESULT_OK and
 * closes, so both registration screens unwind together.
 */
package com.belvavan.shipper.view.loginregister.register;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.belvavan.shipper.MainActivity;
import com.belvavan.shipper.R;
import com.belvavan.shipper.presenter.loginregister.register.RegisterFirstPresenter;
import com.belvavan.shipper.presenter.loginregister.register.RegisterFirstsPresenter;
import com.belvavan.shipper.utils.function.ControlsToast;
import com.belvavan.shipper.utils.function.EditTextWatcher;
import com.belvavan.shipper.utils.function.LoginEditTextWatcher;
import com.belvavan.shipper.shipper.view.ActionBar;
import com.belvavan.shipper.view.loginregister.RegisterFirstActivityAble;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

@ContentView(R.layout.activity_registerfirst)
public class RegisterFirstActivity extends MainActivity implements RegisterFirstActivityAble {
    @ViewInject(R.id.title_register_note_bars)
    private ActionBar title_register_note_bars;
    @ViewInject(R.id.edt_register_name)
    private EditText edt_register_name;
    @ViewInject(R.id.edt_register_note)
    private EditText edt_register_note;
    @ViewInject(R.id.btn_register_next)
    private Button btn_register_next;
    @ViewInject(R.id.btn_register_note_send)
    private Button btn_register_note_send;
    private Context context;
    private RegisterFirstPresenter registerFirstPresenter;
    private RegisterFirstsPresenter registerFirstsPresenter;
    private final static int RESULT_CODE = 4;
    private ProgressDialog progressDialog = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // xUtils injection sets the layout, fills the @ViewInject fields and wires the @Event
        // handler; it must run before init, which uses those fields.
        x.view().inject(this);
        context = this;
        init();

    }

    private void init() {

        // The dialog is built once and cannot be cancelled by the back key or an outside tap, so
        // it stays up until hintLoadingCircle dismisses it.
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(context);
            progressDialog.setMessage("加载中....");
            progressDialog.setCanceledOnTouchOutside(false);
            progressDialog.setCancelable(false);

        }

        title_register_note_bars.setTxt_back("货主注册");
        title_register_note_bars.setLl_vertical(View.VISIBLE);
        title_register_note_bars.setTxt_title("");
        title_register_note_bars.setImg_back(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        edt_register_name.setVisibility(View.VISIBLE);


        // The next button is bound to both the name and code fields, while the send button below
        // is bound to the name field only.
        LoginEditTextWatcher loginEditTextWatcher = new LoginEditTextWatcher(btn_register_next);
        loginEditTextWatcher.noteEdit(edt_register_name, edt_register_note);

        EditTextWatcher editTextWatcher = new EditTextWatcher(btn_register_note_send);
        edt_register_name.addTextChangedListener(editTextWatcher);

        // Both presenters take this activity as their view; they are created inside onCreate, so
        // they exist before any button click is handled.
        registerFirstPresenter = new RegisterFirstPresenter(context, this);
        registerFirstsPresenter = new RegisterFirstsPresenter(context, this);
    }

    /**
     * xUtils routes clicks on both buttons here; each branch reads the fields at click time and
     * trims them.
     */
    @Event(value = {R.id.btn_register_note_send, R.id.btn_register_next})
    private void getEvent(View view) {
        switch (view.getId()) {
            case R.id.btn_register_next:
                registerFirstPresenter.subNote(edt_register_name.getText().toString().trim(), edt_register_note.getText().toString().trim());
                break;
            case R.id.btn_register_note_send:
                registerFirstsPresenter.getPhone(context, edt_register_name.getText().toString().trim());
                break;
            default:
                break;
        }

    }


    @Override
    public String getNote() {
        return edt_register_note.getText().toString().trim();
    }


    @Override
    public String getName() {
        return edt_register_name.getText().toString().trim();
    }

    @Override
    public void showToast(String sms) {
        ControlsToast.show(RegisterFirstActivity.this, sms);
    }

    @Override
    public void startIntent() {
        Intent intent = new Intent(RegisterFirstActivity.this, RegisterSecondActivity.class);
        intent.putExtra("name", edt_register_name.getText().toString().trim());
        // Request code 1000; onActivityResult checks only the result code, not this value.
        startActivityForResult(intent, 1000);
    }


    @Override
    public void countDownStop() {
        // Undoes countDownStart by restoring the label, the background and the enabled state, so
        // the user can send again.
        btn_register_note_send.setText("发   送");
        btn_register_note_send.setBackgroundResource(R.color.LoginBtnTrue);
        btn_register_note_send.setEnabled(true);
    }

    @Override
    public void subNote() {
        registerFirstPresenter.subNote(getName(), getNote());
    }

    @Override
    public void sendNote() {
        registerFirstPresenter.getNote();
    }

    @Override
    public String getSms_type() {
        // A fixed value handed to the presenter; it does not depend on any field.
        return "0";
    }


    @Override
    public void showLoadingCircle() {
        if (progressDialog != null) progressDialog.show();
    }

    @Override
    public void hintLoadingCircle() {
        // Dismisses only a dialog that is showing, so repeated calls do nothing.
        if (progressDialog != null && progressDialog.isShowing())
            progressDialog.dismiss();
    }

    @Override
    public void countDownStart(String s) {
        btn_register_note_send.setText(s);
        btn_register_note_send.setBackgroundResource(R.color.SendBtnFalse);
        btn_register_note_send.setEnabled(false);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // RegisterSecondActivity sets RESULT_OK in startLoginActivity; any other result, such as
        // backing out, leaves this screen open.
        if (resultCode == RESULT_OK) {
            setResult(RESULT_OK);
            finish();
        }

    }
}
