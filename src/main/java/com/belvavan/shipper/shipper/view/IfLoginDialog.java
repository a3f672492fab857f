/*
 * Shows a centered confirm-or-cancel dialog from the dialog_iflogin layout. Confirming calls
 * OnHandleClickListener and then closes the dialog, while cancelling closes it without calling
 * anything. Only the constructor that takes a listener builds the content and sets up the buttons.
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

public class IfLoginDialog extends Dialog {
    private TextView tv_queding, tv_quxiao;
    OnHandleClickListener onHandleClickListener;

    /**
     * Only this constructor calls init, so dialogs made with the other two have no content and no
     * listener.
     */
    public IfLoginDialog(@NonNull Context context,OnHandleClickListener onHandleClickListener) {
        super(context, R.style.style_dialog);
        this.onHandleClickListener = onHandleClickListener;
        init(context);
    }

    public IfLoginDialog(@NonNull Context context, @StyleRes int themeResId) {
        super(context, themeResId);
    }

    protected IfLoginDialog(@NonNull Context context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    private void init(Context context) {
        View dialogView = LayoutInflater.from(context).inflate(R.layout.dialog_iflogin, null);
        setContentView(dialogView);
        // The window is centered, matches the parent's width and wraps its height; the decor
        // view's padding is removed so the content reaches the window edges.
        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        context.getResources().getDisplayMetrics();
        layoutParams.gravity = Gravity.CENTER;
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        getWindow().getDecorView().setPadding(0, 0, 0, 0);
        getWindow().setAttributes(layoutParams);
        tv_queding = (TextView) findViewById(R.id.tv_loginout_queding);
        tv_quxiao = (TextView) findViewById(R.id.tv_loginout_quxiao);


        tv_queding.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The callback runs before dismiss; when no listener is set, the tap does nothing
                // and the dialog stays open.
                if(onHandleClickListener!=null){
                    onHandleClickListener.onHandleClick();
                    dismiss();
                }
            }
        });
        // Cancel closes the dialog without calling the listener.
        findViewById(R.id.tv_loginout_quxiao).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    public interface OnHandleClickListener {
        void onHandleClick();
    }
}
