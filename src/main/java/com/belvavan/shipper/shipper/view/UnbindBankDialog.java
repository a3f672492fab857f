/*
 * A centred, full-width confirmation dialog whose wording depends on a type string. Only the
 * three-argument constructor stores the type and the listener and then runs init. init inflates
 * the layout, sizes the window and fills the text. For "unbindbank" and "bindbank" it sets the
 * message, and "bindbank" also renames the two buttons. Confirm calls OnHandleClickListener and
 * then dismisses, and cancel only dismisses.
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
import android.widget.TextView;

import com.belvavan.shipper.R;

public class UnbindBankDialog extends Dialog {

    private TextView tv_queding;
    private TextView tv_quxiao;
    private TextView content;
    private String dialogtype;

    /**
     * The type and listener are stored before init, because init branches on the type. The type
     * must be non-null, since init calls equals on it.
     */
    public UnbindBankDialog(@NonNull Context context, String type, OnHandleClickListener onHandleClickListener) {
        super(context, R.style.style_dialog);
        this.onHandleClickListener = onHandleClickListener;
        this.dialogtype = type;
        init(context);
    }

    /**
     * This constructor and the next one only set the theme. They do not inflate the layout or wire
     * the buttons.
     */
    public UnbindBankDialog(@NonNull Context context, @StyleRes int themeResId) {
        super(context, themeResId);
    }

    protected UnbindBankDialog(@NonNull Context context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    private void init(Context context) {
        View inflate = LayoutInflater.from(context).inflate(R.layout.dialog_unbindbank_layout, null);
        this.setContentView(inflate);
        WindowManager.LayoutParams attributes = getWindow().getAttributes();
        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        attributes.gravity = Gravity.CENTER;//设置显示位置
        attributes.width = ViewGroup.LayoutParams.MATCH_PARENT;//设置窗口宽度
        attributes.height = ViewGroup.LayoutParams.WRAP_CONTENT;//设置窗口高度
        // Removing the decor view's padding lets the MATCH_PARENT width reach the screen edges.
        getWindow().getDecorView().setPadding(0, 0, 0, 0);
        getWindow().setAttributes(attributes);

        tv_queding = (TextView) findViewById(R.id.tv_queding);
        tv_quxiao = (TextView) findViewById(R.id.tv_quxiao);
        content = (TextView) findViewById(R.id.tv_typecontent);
        // Any type other than the two listed keeps the message and button texts from the layout.
        if (dialogtype.equals("unbindbank")) {
            content.setText("解除后银行服务将不可用");
        } else if (dialogtype.equals("bindbank")) {
            content.setText("您还未添加银行卡，是否前往添加");
            tv_queding.setText("添加");
            tv_quxiao.setText("取消");
        }

        tv_queding.setOnClickListener(new View.OnClickListener() {//确定

            @Override
            public void onClick(View v) {
                // Confirm dismisses only when a listener is set. With a null listener, a tap does
                // nothing and the dialog stays open.
                if (onHandleClickListener != null) {
                    onHandleClickListener.onHandleClick();
                    dismiss();
                }
            }
        });

        findViewById(R.id.tv_quxiao).setOnClickListener(new View.OnClickListener() {//取消

            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    OnHandleClickListener onHandleClickListener;

    public interface OnHandleClickListener {
        void onHandleClick();
    }


}
