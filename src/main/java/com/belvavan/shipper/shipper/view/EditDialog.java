/*
 * Shows a centered, full-width dialog with a text field and two buttons. The confirm button hands
 * the typed text and the type "0" to an OnHandleClickListener, and the cancel button closes the
 * dialog and clears the text. Only the constructor that takes a listener inflates the layout and
 * wires the buttons; the other two build an empty dialog with no listener.
 */
package com.belvavan.shipper.shipper.view;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.StyleRes;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import com.belvavan.shipper.R;

public class EditDialog extends Dialog {

    private EditText et;
    private TextView tv;
    OnHandleClickListener onHandleClickListener;

    public EditDialog(@NonNull Context context,OnHandleClickListener onHandleClickListener) {
        super(context, R.style.style_dialog);
        this.onHandleClickListener=onHandleClickListener;
        init(context);
    }


    public EditDialog(@NonNull Context context, @StyleRes int themeResId) {
        super(context, themeResId);
    }


    protected EditDialog(@NonNull Context context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    private void init(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_edit_layout, null);
        setContentView(view);
        // The edited window attributes take effect only once written back with setAttributes
        // below. Width MATCH_PARENT with WRAP_CONTENT height makes the dialog span the screen
        // width and fit its content.
        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        layoutParams.gravity = Gravity.CENTER;
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        //调整了dialog距离左右两边的距离
        getWindow().getDecorView().setPadding(0, 0, 0, 0);
        getWindow().setAttributes(layoutParams);
        et= (EditText) findViewById(R.id.et_yuanyin);
        tv= (TextView) findViewById(R.id.tv_queding);
        tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Confirming does not dismiss the dialog, so the listener decides whether to close
                // it; a null listener makes the button do nothing.
                if (onHandleClickListener!=null){
                    onHandleClickListener.onHandleClick(et.getText().toString(),"0");
                }
            }
        });

        //取消弹窗
        findViewById(R.id.tv_quxiao).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing after dismissing leaves the field empty if the same dialog is shown
                // again.
                dismiss();
                et.setText("");
            }
        });
    }

    public interface OnHandleClickListener {
        void onHandleClick(String content, String type);
    }
}
