/*
 * Shows a centered, full-width reminder dialog built from the dialog_reminder layout, with a
 * message, a close image and three tappable rows. setMessagePhone stores the text, which show
 * copies into the view after the dialog is created. Taps on the rows are forwarded to the
 * ReminderDialogListener passed to the constructor.
 */
package com.belvavan.shipper.shipper.utils;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belvavan.shipper.R;

public class ReminderDialog extends Dialog implements View.OnClickListener {
    private Context context;
    private String message;
    private String phone;

    private ImageView img_callphone_back_dialog;
    private TextView txt_callphone_message_dialog;
    private LinearLayout linear_callphone_dial_dialog;
    private LinearLayout linear_callphone_dial_dialogs;
    private LinearLayout linear_callphone_dial_dialogss;
    private TextView txt_callphone_phone_dialog;
    private TextView txt_callphone_phone_dialogss;
    private TextView txt_callphone_phone;
    private ReminderDialogListener reminderDialogListener;

    public ReminderDialog(Context context, ReminderDialogListener reminderDialogListener) {
        // Applies the PhotoDialog theme from the app resources.
        super(context, R.style.PhotoDialog);
        this.reminderDialogListener = reminderDialogListener;
    }

    /**
     * Must be called before show, which copies message into the text view; without it the view
     * receives null text.
     */
    public void setMessagePhone(String message, String phone) {
        this.phone = phone;
        this.message = message;
    }

    /**
     * Dialog runs onCreate during its first show, so the views that init looks up exist only after
     * super.show() has been called.
     */
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_reminder);
        init();
    }

    private void init() {
        img_callphone_back_dialog = (ImageView) findViewById(R.id.img_callphone_back_dialog);
        txt_callphone_message_dialog = (TextView) findViewById(R.id.txt_callphone_message_dialog);

        linear_callphone_dial_dialog = (LinearLayout) findViewById(R.id.linear_callphone_dial_dialog);
        linear_callphone_dial_dialogs = (LinearLayout) findViewById(R.id.linear_callphone_dial_dialogs);
        linear_callphone_dial_dialogss = (LinearLayout) findViewById(R.id.linear_callphone_dial_dialogss);

        img_callphone_back_dialog.setOnClickListener(this);
        linear_callphone_dial_dialog.setOnClickListener(this);
        linear_callphone_dial_dialogs.setOnClickListener(this);
        linear_callphone_dial_dialogss.setOnClickListener(this);
    }

    public void show() {
        super.show();
        // Must follow super.show(): before the first show, onCreate has not run and this view is
        // still null.
        txt_callphone_message_dialog.setText(message);

        // Centers the window and stretches it to full width at content height; clearing the decor
        // view's padding lets the layout reach the screen edges.
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.gravity = Gravity.CENTER;
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        getWindow().getDecorView().setPadding(0, 0, 0, 0);
        getWindow().setAttributes(params);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_callphone_back_dialog:
                dismiss();
                break;
            case R.id.linear_callphone_dial_dialog:
                // Passes an empty string rather than the stored phone, then closes the dialog.
                reminderDialogListener.callPhone("");
                dismiss();
                break;
            case R.id.linear_callphone_dial_dialogs:
                // Unlike the first row, this tap leaves the dialog open.
                reminderDialogListener.callPhones("");
                break;
            case R.id.linear_callphone_dial_dialogss:
                dismiss();
                break;
        }
    }
}
