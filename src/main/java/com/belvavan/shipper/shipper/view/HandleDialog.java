/*
 * A centred dialog that asks whether to get help from customer service. The confirm button calls
 * the listener passed to the constructor and then closes the dialog; the cancel button only closes
 * it.
 */
package com.belvavan.shipper.shipper.view;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;

import com.belvavan.shipper.R;

/**
 * Asks whether to call customer service for help with a message; confirm runs the listener and
 * closes, cancel only closes.
 */
public class HandleDialog extends Dialog {
    OnHandleClickListener onHandleClickListener;

    public HandleDialog(@NonNull Context context, OnHandleClickListener onHandleClickListener) {
        super(context, R.style.style_dialog);
        this.onHandleClickListener = onHandleClickListener;
        init(context);
    }

    private void init(Context context) {
        // No parent is given when inflating, so the layout's root size is replaced by the window
        // size set below.
        View dialogView = LayoutInflater.from(context).inflate(R.layout.dialog_handle, null);
        setContentView(dialogView);
        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        layoutParams.gravity = Gravity.CENTER;
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        // Removing the decor view's padding lets MATCH_PARENT reach the screen edges instead of
        // stopping at the window background's insets.
        getWindow().getDecorView().setPadding(0, 0, 0, 0);
        getWindow().setAttributes(layoutParams);

        findViewById(R.id.tv_handle_queding).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener may be null, in which case confirm only closes the dialog. It runs
                // before dismiss, so it acts while the dialog is still showing.
                if (onHandleClickListener != null) {
                    onHandleClickListener.onHandleClick();
                }
                dismiss();
            }
        });
        findViewById(R.id.tv_handle_quxiao).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    /**
     * Callback for the confirm button only. Cancel gives no callback.
     */
    public interface OnHandleClickListener {
        void onHandleClick();
    }
}
