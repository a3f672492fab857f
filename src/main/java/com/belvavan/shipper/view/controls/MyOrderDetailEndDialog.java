/*
 * Same one-button pattern with its own layout and text. The constructor takes the listener, and
 * the confirm button calls it once and closes the dialog.
 */
package com.belvavan.shipper.view.controls;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.belvavan.shipper.R;

/**
 * 约车成功: shown once a truck has been chosen for a goods; confirming calls the listener.
 */
public class MyOrderDetailEndDialog extends Dialog implements View.OnClickListener {
    private MyOrderDetailEndDialogListener myOrderDetailEndDialogListener;

    public MyOrderDetailEndDialog(Context context, MyOrderDetailEndDialogListener myOrderDetailEndDialogListener) {
        super(context, R.style.CertificationDialog);
        this.myOrderDetailEndDialogListener = myOrderDetailEndDialogListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_myorderdetailend);
        // Only the outside touch is blocked; back cancels the dialog without calling determine.
        setCanceledOnTouchOutside(false);
        TextView txt_myorderdetailend_info = (TextView) findViewById(R.id.txt_myorderdetailend_info);
        // Set in code, overriding any text in dialog_myorderdetailend.
        txt_myorderdetailend_info.setText("约车成功，请等待车主确认");
        findViewById(R.id.txt_myorderdetailend_determine).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // There is no null check here, so a null listener passed to the constructor fails on the
        // first tap.
        myOrderDetailEndDialogListener.determine();
        dismiss();
    }
}
