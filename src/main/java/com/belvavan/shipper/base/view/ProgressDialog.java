/*
 * Loading dialog that inflates a layout with a hint text view and centres its window. Touching
 * outside does not dismiss it, but Back does. show(String) replaces the hint and shows the dialog
 * only if it is hidden, so repeated calls just update the text.
 */
package com.belvavan.shipper.base.view;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.belvavan.shipper.R;

public class ProgressDialog extends Dialog {
    TextView hintTV;

    protected ProgressDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    /**
     * This constructor and the themed one inflate the layout. After the protected constructor
     * hintTV stays null, and setHint or show(String) would throw.
     */
    public ProgressDialog(Context context) {
        // Uses the R.style.progress_dialog theme by default; the other public constructor takes a
        // caller-chosen theme.
        super(context, R.style.progress_dialog);
        init(context);
    }

    public ProgressDialog(Context context, int themeResId) {
        super(context, themeResId);
        init(context);
    }

    private void init(Context context) {
        // Inflated with no parent, because setContentView attaches the view to the dialog window.
        View view = LayoutInflater.from(context).inflate(R.layout.progress_dialog_layout, null);
        this.setContentView(view);
        hintTV = (TextView) view.findViewById(R.id.progress_dialog_tv_hint);
        WindowManager.LayoutParams attributes = getWindow().getAttributes();
        attributes.gravity = Gravity.CENTER;
        getWindow().setAttributes(attributes);
        // Outside touches are ignored while setCancelable(true) still lets Back cancel the dialog.
        this.setCanceledOnTouchOutside(false);
        this.setCancelable(true);
    }

    /**
     * Returns this for chaining, e.g. new ProgressDialog(ctx).setHint("Loading").show().
     */
    public ProgressDialog setHint(String hint) {
        hintTV.setText(hint);
        return this;
    }


    public void show(String hint) {
        hintTV.setText(hint);
        // The guard stops show being called again on a dialog that is already visible.
        if (!isShowing())
            this.show();
    }
}
