/*
 * Shows a centred, full-width dialog with a message, a back button and three dial rows. Each dial
 * row hands a fixed number to its own callback on CallPhoneDialogListener. The view fields exist
 * only after onCreate, which runs during the first show. For this reason setMessagePhone should be
 * called before show, which is where the message is copied into its TextView.
 */
package com.belvavan.shipper.shipper.utils;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belvavan.shipper.R;

/**
 * Handles its own clicks, so the click listener is the dialog itself.
 */
public class CallPhoneDialog extends Dialog implements View.OnClickListener {

    private ImageView img_callphone_back_dialog;
    private TextView txt_callphone_message_dialog;
    private TextView txt_callphone_phone_dialog;
    private TextView txt_callphone_phone;
    private LinearLayout linear_callphone_dial_dialog;
    private LinearLayout linear_callphone_dial_dialogs;

    private CallPhoneDialogListener callPhoneDialogListener;
    private String message;
    private String phone;
    private Context context;
    private LinearLayout linear_callphone_dial_dialogss;
    private TextView txt_callphone_phone_dialogss;

    public CallPhoneDialog(Context context, CallPhoneDialogListener callPhoneDialogListener) {
        // Uses the PhotoDialog style. The window layout set in show builds on top of that style.
        super(context, R.style.PhotoDialog);
        this.callPhoneDialogListener = callPhoneDialogListener;
    }

    /**
     * Only stores the values. The message reaches the screen on the next show call.
     */
    public void setMessagePhone(String message, String phone) {
        this.phone = phone;
        this.message = message;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflates the layout before init, which looks up views inside it. Calling init first
        // would make every findViewById return null.
        setContentView(R.layout.dialog_callphone);
        init();
    }


    /**
     * Binds the back image and the three dial rows to this dialog's onClick.
     */
    private void init() {
        img_callphone_back_dialog = (ImageView) findViewById(R.id.img_callphone_back_dialog);
        txt_callphone_message_dialog = (TextView) findViewById(R.id.txt_callphone_message_dialog);
        txt_callphone_phone_dialog = (TextView) findViewById(R.id.txt_callphone_phone_dialog);
        linear_callphone_dial_dialog = (LinearLayout) findViewById(R.id.linear_callphone_dial_dialog);
        linear_callphone_dial_dialogs = (LinearLayout) findViewById(R.id.linear_callphone_dial_dialogs);
        linear_callphone_dial_dialogss= (LinearLayout) findViewById(R.id.linear_callphone_dial_dialogss);


        img_callphone_back_dialog.setOnClickListener(this);
        linear_callphone_dial_dialog.setOnClickListener(this);
        linear_callphone_dial_dialogs.setOnClickListener(this);
        linear_callphone_dial_dialogss.setOnClickListener(this);
    }


    @Override
    public void show() {
        // super.show triggers onCreate on the first call, so the message TextView exists only
        // after this line.
        super.show();
        txt_callphone_message_dialog.setText(message);
        // Sets the dialog to full width, content height and centred. It removes the decor view
        // padding so the dialog reaches the screen edges.
        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        layoutParams.gravity = Gravity.CENTER;
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        getWindow().getDecorView().setPadding(0, 0, 0, 0);
        getWindow().setAttributes(layoutParams);
    }

    @Override
    public void onClick(View v) {
        // Dispatches on view id. Each dial row calls a different listener method with its own
        // fixed number, and none of them dismisses the dialog.
        switch (v.getId()) {
            case R.id.img_callphone_back_dialog:
                dismiss();
                break;
            case R.id.linear_callphone_dial_dialog:
                callPhoneDialogListener.callPhone("13800000001");
                break;
            case R.id.linear_callphone_dial_dialogs:
                callPhoneDialogListener.callPhones("13800000002");
                break;
            case R.id.linear_callphone_dial_dialogss:
                callPhoneDialogListener.callPhoness("13800000003");
                break;
            default:
                break;
        }
    }


}
