/*
 * Dialog that shows a name and a phone number and offers three buttons. The layout is inflated and
 * its views are found in the constructor, so the setter can fill them before show. The setter also
 * stores the listener and the phone number that CallPhone later receives. onClick closes the
 * dialog first, then calls the listener for the phone or confirm button.
 */
package com.belvavan.shipper.view.controls;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.belvavan.shipper.R;

/**
 * Offline payment prompt: shows the car owner to settle with (name, phone). Tapping the phone
 * asks the listener to dial it, confirming asks it to pay offline; every button closes the
 * dialog. Without a listener the buttons only close it.
 */
public class OffLineDialog extends Dialog implements View.OnClickListener {
    private TextView txt_offline_name_dialog;
    private TextView txt_offline_phone_dialog;
    private OffLineDialogListener offLineDialogListener;
    private String czphone;

    public OffLineDialog(Context context) {
        super(context, R.style.PhotoDialog);
        // Inflating here rather than in onCreate means the text views exist as soon as the dialog
        // is constructed.
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_offline, null);
        setContentView(view);
        txt_offline_name_dialog = (TextView) view.findViewById(R.id.txt_offline_name_dialog);
        txt_offline_phone_dialog = (TextView) view.findViewById(R.id.txt_offline_phone_dialog);
        txt_offline_phone_dialog.setOnClickListener(this);
        view.findViewById(R.id.txt_offline_confirm_dialog).setOnClickListener(this);
        view.findViewById(R.id.txt_offline_cancel_dialog).setOnClickListener(this);
        // After the content is set, the window is made full width and centred, and its height
        // follows the layout.
        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        layoutParams.gravity = Gravity.CENTER;
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        getWindow().setAttributes(layoutParams);
    }

    /**
     * Name and phone are shown exactly as given, and the same phone string is later passed to
     * CallPhone.
     */
    public void setOfferMoneyDialogListener(OffLineDialogListener offLineDialogListener, String czname, String czphone) {
        this.offLineDialogListener = offLineDialogListener;
        this.czphone = czphone;
        txt_offline_name_dialog.setText(czname);
        txt_offline_phone_dialog.setText(czphone);
    }

    @Override
    public void onClick(View v) {
        // Closing first means the listener runs after the dialog is dismissed.
        dismiss();
        if (offLineDialogListener == null) {
            return;
        }
        // The cancel button has no case here, so it only closes the dialog.
        switch (v.getId()) {
            case R.id.txt_offline_phone_dialog:
                offLineDialogListener.CallPhone(czphone);
                break;
            case R.id.txt_offline_confirm_dialog:
                offLineDialogListener.Confir();
                break;
        }
    }
}
