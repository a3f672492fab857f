/*
 * Bottom-anchored dialog that collects a six-digit payment password from a KeyboardView and hands
 * it to a WalletMoneyDialogListener. Key taps fill six TextView boxes in order, tracked by
 * currentIndex, and an empty key clears the latest box. Once all six hold a digit, the joined
 * string goes to confirmClick and the dialog closes. The forgot-password text calls the listener's
 * startActivity, and the cancel area clears the password and dismisses. When both amounts are
 * given, a line shows the amount received and the fee.
 */
package com.belvavan.shipper.shipper.pay.walletpay;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.StyleRes;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.belvavan.shipper.R;

public class OfferMoneyDialog extends Dialog implements View.OnClickListener{
    private KeyboardView keyboard;
    private TextView[] tvList;
    private RelativeLayout re_cancle;
    private TextView wangjimama;
    private TextView tv_withdrawcash;
    private String service_money="";
    private String final_money="";
    public OfferMoneyDialog(@NonNull Context context, @StyleRes int themeResId) {
        super(context, themeResId);
    }
    WalletMoneyDialogListener walletMoneyDialogListener;
    public OfferMoneyDialog(Context context,WalletMoneyDialogListener offerMoneyDialogListener)
    {
        super(context, R.style.OfferMoneyDialog);
        walletMoneyDialogListener=offerMoneyDialogListener;
        init(context);
    }
    public OfferMoneyDialog(Context context,String tv_service_money,String tv_final_money,WalletMoneyDialogListener offerMoneyDialogListener)
    {
        super(context, R.style.OfferMoneyDialog);
        walletMoneyDialogListener=offerMoneyDialogListener;
        service_money=tv_service_money;
        final_money=tv_final_money;
        init(context);
    }
    protected OfferMoneyDialog(@NonNull Context context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }
    /**
     * Reads service_money and final_money, so the constructors assign them before calling this.
     * The window is made full width, content height and pinned to the bottom with no decor
     * padding.
     */
    public void init(Context context)
    {
        View view= LayoutInflater.from(context).inflate(R.layout.dialog_offermoney,null);
        setContentView(view);
        WindowManager.LayoutParams layoutParams=getWindow().getAttributes();
        getWindow().setWindowAnimations(R.style.PhotoAnim);
        layoutParams.windowAnimations=R.style.PhotoAnim;
        layoutParams.gravity= Gravity.BOTTOM;
        layoutParams.width=WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height= WindowManager.LayoutParams.WRAP_CONTENT;
        getWindow().getDecorView().setPadding(0, 0, 0, 0);
        getWindow().setAttributes(layoutParams);
        // Box order is entry order: index 0 takes the first digit and 5 the last.
        tvList=new TextView[6];
        tvList[0] = (TextView) view.findViewById(R.id.tv_pass1);
        tvList[1] = (TextView) view.findViewById(R.id.tv_pass2);
        tvList[2] = (TextView) view.findViewById(R.id.tv_pass3);
        tvList[3] = (TextView) view.findViewById(R.id.tv_pass4);
        tvList[4] = (TextView) view.findViewById(R.id.tv_pass5);
        tvList[5] = (TextView) view.findViewById(R.id.tv_pass6);
        keyboard= (KeyboardView) findViewById(R.id.locked_password_kv_keyboard);
        wangjimama=(TextView)findViewById(R.id.wangjimama);
        tv_withdrawcash=(TextView)findViewById(R.id.tv_withdrawcash);
        re_cancle=(RelativeLayout)findViewById(R.id.re_cancle);
        // Both amounts are needed; if either is empty the line stays blank. With final_money "98"
        // and service_money "2" it reads 到账金额98元，手续费2元.
        if(!TextUtils.isEmpty(service_money)&&!TextUtils.isEmpty(final_money))
        tv_withdrawcash.setText("到账金额"+final_money+"元，手续费"+service_money+"元");
        else
            tv_withdrawcash.setText("");
        wangjimama.setOnClickListener(this);
        re_cancle.setOnClickListener(this);
        keyboard.setOnKeyClickListener(new KeyboardView.OnKeyClickListener() {
            @Override
            public void onKeyClick(int position, String key) {
                //空键为删除键，清除
                if (key.equals("")) {
                    // Runs when currentIndex is 0 or more. With three digits entered (index 2),
                    // box 2 empties and the index becomes 1. At -1 nothing is cleared.
                    if ((currentIndex - 1) >= -1) {//大于第一个
                        tvList[currentIndex--].setText(""); //清除当前
                    }
                } else {
                    // Pre-increment moves to the next box before writing, so from -1 the first
                    // digit lands in box 0. At index 5 every box is full and further digits are
                    // ignored.
                    if (currentIndex >= -1 && currentIndex < 5) {//当当前值为-1到4时，
                        tvList[++currentIndex].setText(key); //设置下一个值
                    }
                }
                tvList[5].addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        // When the last box gets its one digit, the six boxes are joined in order,
                        // so boxes 1 to 6 holding 1,2,3,4,5,6 give "123456".
                        if (s.toString().length() == 1) {  //输完最后一个数
                            strPassword = "";
                            for (int i = 0; i < 6; i++) { //连接
                                strPassword += tvList[i].getText().toString().trim();
                            }
                        }
                    }
                });

                // Submits only a full six-character password, then closes the dialog.
                if (walletMoneyDialogListener!=null&&strPassword.length()==6) {
                    walletMoneyDialogListener.confirmClick(strPassword);    //输完6位时，回调，提交密码
                    dismiss();
                }


            }
        });
    }

    private String strPassword="";
    /**
     * -1 means no box is filled; otherwise this is the index of the last filled box.
     */
    private int currentIndex=-1;    //用于记录当前输入密码格位置
    @Override
    public void onClick(View v) {
        switch (v.getId())
        {
            case R.id.wangjimama:
                if (walletMoneyDialogListener!=null){
                    walletMoneyDialogListener.startActivity();
                    dismiss();
                }
                break;
            case R.id.re_cancle:
                // Clearing before dismiss discards a typed password when the user cancels.
                strPassword="";
                dismiss();
                break;
        }
    }


    public interface WalletMoneyDialogListener
    {
        public void confirmClick(String pwd);
        public void startActivity();
    }
}
