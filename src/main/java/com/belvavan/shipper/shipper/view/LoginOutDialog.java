/*
 * Asks the user to confirm a logout, using a full-width, content-height dialog with a confirm and
 * a cancel text button. The listener passed to the main constructor runs on confirm, and cancel
 * only dismisses the dialog.
 */
package com.belvavan.shipper.shipper.view;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.StyleRes;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.belvavan.shipper.R;

public class LoginOutDialog extends Dialog {
    private TextView tv_queding;
    OnHandleClickListener onHandleClickListener;

    private TextView tv_quxiao;
    /**
     * Only this constructor calls init, so only this one inflates the layout and wires the
     * buttons; the other two set up a bare Dialog.
     */
    public LoginOutDialog(@NonNull Context context,OnHandleClickListener onHandleClickListener) {
        super(context,R.style.style_dialog);
        this.onHandleClickListener=onHandleClickListener;
        init(context);
    }

    public LoginOutDialog(@NonNull Context context, @StyleRes int themeResId) {
        super(context, themeResId);
    }

    protected LoginOutDialog(@NonNull Context context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    private void init(Context context){
        View inflate = LayoutInflater.from(context).inflate(R.layout.dialog_loginout, null);
        setContentView(inflate);

        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        context.getResources().getDisplayMetrics();
        layoutParams.gravity = Gravity.CENTER;
        // -1 is MATCH_PARENT and -2 is WRAP_CONTENT, so the window spans the screen width but is
        // only as tall as its content.
        layoutParams.width = -1;
        layoutParams.height = -2;
        getWindow().getDecorView().setPadding(0, 0, 0, 0);
        getWindow().setAttributes(layoutParams);

        tv_queding = (TextView) findViewById(R.id.tv_loginout_queding);
        tv_quxiao = (TextView) findViewById(R.id.tv_loginout_quxiao);
        tv_queding.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both the callback and dismiss() run only when a listener is set; with a null
                // listener, tapping confirm does nothing.
                if(onHandleClickListener!=null){
                    onHandleClickListener.onHandleClick();
                    dismiss();
                }
            }
        });
        findViewById(R.id.tv_loginout_quxiao).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

    }

    public interface OnHandleClickListener{
        void onHandleClick();
    }


}
