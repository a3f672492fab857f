/*
 * Dialog with four tappable choices whose ids map one to one onto the listener's four methods. The
 * listener must be set before a tap for any choice to be reported. Every tap, handled or not,
 * closes the dialog.
 */
package com.belvavan.shipper.view.controls;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.belvavan.shipper.R;

/**
 * 货物类型选择: four choices, each reported to the listener, then the dialog closes.
 */
public class HuowuTypeDialog extends Dialog implements View.OnClickListener {
    private HuowuTypeDialogListener huowuTypeDialogListener;

    public HuowuTypeDialog(Context context) {
        super(context, R.style.YellowPagesDialog);
    }

    /**
     * Can be called before or after show; it only affects later taps.
     */
    public void setScaleDialongListener(HuowuTypeDialogListener huowuTypeDialogListener) {
        this.huowuTypeDialogListener = huowuTypeDialogListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Views are looked up here, after the layout is set, so the ids must exist in
        // dialog_huowutype.
        setContentView(R.layout.dialog_huowutype);
        findViewById(R.id.tv_huowutype).setOnClickListener(this);
        findViewById(R.id.tv_huowutypee).setOnClickListener(this);
        findViewById(R.id.tv_huowutypeee).setOnClickListener(this);
        findViewById(R.id.tv_huowutypeeee).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // With no listener set, a tap only closes the dialog.
        if (huowuTypeDialogListener != null) {
            switch (v.getId()) {
                case R.id.tv_huowutype:
                    huowuTypeDialogListener.tv_huowutype();
                    break;
                case R.id.tv_huowutypee:
                    huowuTypeDialogListener.tv_huowutypee();
                    break;
                case R.id.tv_huowutypeee:
                    huowuTypeDialogListener.tv_huowutypeee();
                    break;
                case R.id.tv_huowutypeeee:
                    huowuTypeDialogListener.tv_huowutypeeee();
                    break;
            }
        }
        // Dismissed after the callback, so the listener runs while the dialog is still showing.
        dismiss();
    }
}
