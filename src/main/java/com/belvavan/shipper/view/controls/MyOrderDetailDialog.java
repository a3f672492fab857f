/*
 * One-button confirmation dialog with fixed text. The listener is given at construction, called
 * once when the button is tapped, and then the dialog closes.
 */
package com.belvavan.shipper.view.controls;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.belvavan.shipper.R;

/**
 * 发送成功: shown once goods have been sent to a chosen truck (booked from the truck list, or
 * published for it); confirming calls the listener.
 */
public class MyOrderDetailDialog extends Dialog implements View.OnClickListener {
    private MyOrderDetailDialogListener myOrderDetailDialogListener;

    public MyOrderDetailDialog(Context context, MyOrderDetailDialogListener myOrderDetailDialogListener) {
        super(context, R.style.CertificationDialog);
        this.myOrderDetailDialogListener = myOrderDetailDialogListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_myorderdetail);
        // A touch outside does not close it, but back still does, and then determine is not
        // called.
        setCanceledOnTouchOutside(false);
        TextView txt_myorderdetail_info = (TextView) findViewById(R.id.txt_myorderdetail_info);
        // Text set here replaces whatever the layout holds.
        txt_myorderdetail_info.setText("货源已发送给车主，请等待车主确认");
        findViewById(R.id.txt_myorderdetail_determine).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // The listener is called without a null check, so the constructor must be given one.
        myOrderDetailDialogListener.determine();
        dismiss();
    }
}
