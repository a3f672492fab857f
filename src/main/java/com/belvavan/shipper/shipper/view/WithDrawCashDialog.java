/*
 * Shows a bottom-anchored, full-width dialog that summarises a cash withdrawal. The fee and final
 * amount passed to the five-argument constructor are written into the inflated layout, and the
 * type string picks the colour of the amount and which rows show. Only that constructor calls
 * init, so only it produces a filled-in dialog. The commit button runs the caller's listener and
 * then closes the dialog, while the close icon only dismisses it.
 */
package com.belvavan.shipper.shipper.view;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.StyleRes;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.belvavan.shipper.R;

public class WithDrawCashDialog extends Dialog implements View.OnClickListener {

    private TextView tv_out_money;
    private TextView tv_service_money;
    private TextView tv_if_outof_money;
    private TextView tv_final_money;
    private Button btn_withdrawcash_commit;
    private ImageView iv_cancle;

    /**
     * These default to empty strings, and the main constructor overwrites them before init reads
     * them.
     */
    private String service_money = "";
    private String final_money = "";
    private String mytype = "";

    public interface OnHandleClickListener {
        public void onHandleClick();
    }
    OnHandleClickListener onHandleClickListener;
    /**
     * This constructor and the protected one below never call init, so no layout, text or click
     * handling is set up through them.
     */
    public WithDrawCashDialog(@NonNull Context context, @StyleRes int themeResId) {
        super(context, themeResId);
    }

    public WithDrawCashDialog(Context context, String type, String service_money, String final_money, OnHandleClickListener onHandleClickListener) {
        super(context, R.style.style_dialog);
        // The fields must be assigned before init runs, because init reads them to fill the text
        // views.
        this.onHandleClickListener = onHandleClickListener;
        this.service_money = service_money;
        this.final_money = final_money;
        this.mytype = type;
        init(context);
    }

    protected WithDrawCashDialog(@NonNull Context context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    public void init(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_withdrawcash, null);
        setContentView(view);
        // The window is moved to the bottom, stretched to full width and sized to its content.
        // setAttributes at the end applies these edits, and clearing the decor view padding lets
        // the content reach the screen edges.
        WindowManager.LayoutParams params = getWindow().getAttributes();
        getWindow().setWindowAnimations(R.style.PhotoAnim);
        params.windowAnimations = R.style.PhotoAnim;
        params.gravity = Gravity.BOTTOM;
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        getWindow().getDecorView().setPadding(0, 0, 0, 0);
        getWindow().setAttributes(params);

        tv_out_money = (TextView) findViewById(R.id.tv_out_money);//转出金额
        tv_service_money = (TextView) findViewById(R.id.tv_service_money);//手续费
       tv_if_outof_money = (TextView) findViewById(R.id.tv_if_outof_money);
        tv_final_money = (TextView) findViewById(R.id.tv_final_money);

        btn_withdrawcash_commit = (Button) findViewById(R.id.btn_withdrawcash_commit);
        iv_cancle = (ImageView) findViewById(R.id.iv_cancle);

        // Amounts are shown as given after a currency prefix, e.g. service_money "2.00" becomes
        // "-￥ 2.00". A null argument would display as "null" through string concatenation.
        tv_service_money.setText("-￥ " + service_money);
        tv_final_money.setText("￥ " + final_money);
        // isEmpty also covers a null type. Any type other than exactly "AA" takes the else branch,
        // which hides tv_out_money and uses the other colour for the final amount.
        if(!TextUtils.isEmpty(mytype)&&mytype.equals("AA")){
            tv_final_money.setTextColor(getContext().getResources().getColor(R.color.text_orange2));
            tv_out_money.setVisibility(View.VISIBLE);
            tv_if_outof_money.setText("可提现金额");
        }else{
            tv_final_money.setTextColor(getContext().getResources().getColor(R.color.bg_blue));
            tv_out_money.setVisibility(View.GONE);
            tv_if_outof_money.setText("实际到账金额");
        }

        btn_withdrawcash_commit.setOnClickListener(this);
        iv_cancle.setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_cancle:
                WithDrawCashDialog.this.dismiss();
                break;
            case R.id.btn_withdrawcash_commit:
                // With no listener the commit tap is ignored and the dialog stays open. Otherwise
                // the listener runs first and the dialog is dismissed after it.
                if (onHandleClickListener != null) {
                    onHandleClickListener.onHandleClick();
                    WithDrawCashDialog.this.dismiss();
                }
                break;
        }
    }
}
