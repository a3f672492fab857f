/*
 * Tops up the wallet by an amount the user types, through one of three payment channels handled by
 * TopUpPresenter. A TextWatcher keeps the amount to at most two decimal places and enables the
 * bank button and the two image buttons only while the field is non-empty. The bank and WeChat
 * routes convert the amount to whole cents, while the Alipay route passes the decimal amount as
 * text. setUnionOrder is the callback that opens the UnionPay plugin with an order number, and the
 * plugin's outcome returns through onActivityResult.
 */
package com.belvavan.shipper.view.mine.mywallet;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.unionpay.UPPayAssistEx;
import com.belvavan.shipper.MainActivity;
import com.belvavan.shipper.R;
import com.belvavan.shipper.presenter.mine.TopUpPresenter;
import com.belvavan.shipper.shipper.utils.NumberUtils;
import com.belvavan.shipper.shipper.view.ActionBar;
import com.belvavan.shipper.view.mine.TopUpActivityAble;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

@ContentView(R.layout.activity_topup)
public class TopUpActivity extends MainActivity implements TopUpActivityAble {
    @ViewInject(R.id.title_topup)
    private ActionBar title_topup;
    @ViewInject(R.id.txt_topup_bank_name)
    private TextView txt_topup_bank_name;
    @ViewInject(R.id.txt_topup_bank_number)
    private TextView txt_topup_bank_number;
    @ViewInject(R.id.edt_topup_money)
    private EditText edt_topup_money;
    @ViewInject(R.id.btn_topup_ok)
    private Button btn_topup_ok;
    @ViewInject(R.id.linear_topup_bank)
    private LinearLayout linear_topup_bank;
    @ViewInject(R.id.img_topup_bank_icon)
    private ImageView img_topup_bank_icon;
    @ViewInject(R.id.img_topup_wechat)
    private ImageView img_topup_wechat;
    @ViewInject(R.id.img_topup_paytreasure)
    private ImageView img_topup_paytreasure;
    @ViewInject(R.id.txt_topup_time)
    private TextView txt_topup_time;
    private Context context;
    private ProgressDialog progressDialog = null;

    private final String mMode = "00";
    private TopUpPresenter topUpPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        x.view().inject(this);
        init();
    }

    private void init() {
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(context);
            progressDialog.setMessage("加载中....");
            progressDialog.setCancelable(false);
            progressDialog.setCanceledOnTouchOutside(false);
        }
        title_topup.setTxt_title("充  值");
        title_topup.setImg_back(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        topUpPresenter = new TopUpPresenter(this);
        edt_topup_money.addTextChangedListener(new EditTextWacher());
        btn_topup_ok.setEnabled(false);
        btn_topup_ok.setBackgroundResource(R.drawable.btn_circle_false);
        // The two image buttons start disabled along with the bank button, because the amount
        // field starts empty.
        img_topup_wechat.setEnabled(false);
        img_topup_paytreasure.setEnabled(false);
    }

    @Event({R.id.btn_topup_ok, R.id.img_topup_wechat, R.id.img_topup_paytreasure, R.id.linear_topup_bank})
    private void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_topup_ok:
                //银联支付
                int money_bank = (int) Math.round(getEditNumber() * 100);
                // The amount is rounded to cents before it is sent as a string. For 12.34, the
                // product 12.34 * 100 is 1233.9999999999998, so Math.round is needed to get 1234
                // instead of the 1233 a plain cast would give.
                topUpPresenter.setTopUpBank(context, money_bank + "");
                break;
            case R.id.img_topup_wechat:
                //微信支付
                int money_chat = (int) Math.round(getEditNumber() * 100);
                // Uses the same cent conversion as the bank route, but passes the value as an int.
                topUpPresenter.setTopUpWeChat(context, money_chat);
                break;
            // Alipay gets the double converted by string concatenation, so an amount of 5 is sent
            // as "5.0" and 12.34 as "12.34".
            case R.id.img_topup_paytreasure:
                //支付宝支付
                topUpPresenter.setTopUpPayTreasure(this, getEditNumber() + "");
                break;
        }
    }

    @Override
    public void showToast(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showLoadingCircle() {
        if (progressDialog != null) {
            progressDialog.show();
        }
    }

    @Override
    public void hideLoadingCircle() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    @Override
    public double getEditNumber() {
        String number = edt_topup_money.getText().toString().trim();
        // Parsing is delegated to NumberUtils.stringToDouble; every payment path reads the amount
        // through this method.
        return NumberUtils.stringToDouble(number);
    }


    /**
     * Starts the UnionPay plugin for the given order number; the plugin returns its result to this
     * activity's onActivityResult, not to this method.
     */
    @Override
    public void setUnionOrder(String number) {
        /**
         * 发起支付
         */
        UPPayAssistEx.startPay(TopUpActivity.this, null, null, number, mMode);
    }

    /*******************************************************************
     * 处理银联手机支付控件返回的支付结果
     ******************************************************************/
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        // A result with no intent carries no pay_result, so it ends here without a toast.
        if (data == null) {
            return;
        }
        String msg = "";
        /*
         * 支付控件返回字符串:success、fail、cancel 分别代表支付成功，支付失败，支付取消
		 */
        String str = data.getExtras().getString("pay_result");
        if (str.equalsIgnoreCase("success")) {
            msg = "支付成功";
            Intent intent = new Intent();
            // Success records result code 100 for whichever activity started this screen; the
            // caller receives it when this activity finishes.
            setResult(100, intent);
        } else if (str.equalsIgnoreCase("fail")) {
            msg = "支付失败";
        } else if (str.equalsIgnoreCase("cancel")) {
            msg = "支付取消";
        }
        showToast(msg);

    }

    private class EditTextWacher implements TextWatcher {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Any non-empty text, even a lone ".", enables all three payment triggers; the amount
            // itself is not validated here.
            if (s.length() > 0) {
                btn_topup_ok.setEnabled(true);
                btn_topup_ok.setBackgroundResource(R.drawable.btn_circle_true);
                img_topup_wechat.setEnabled(true);
                img_topup_paytreasure.setEnabled(true);
            } else {
                btn_topup_ok.setEnabled(false);
                btn_topup_ok.setBackgroundResource(R.drawable.btn_circle_false);
                img_topup_wechat.setEnabled(false);
                img_topup_paytreasure.setEnabled(false);
            }
        }

        @Override
        public void afterTextChanged(Editable s) {
            String temp = s.toString();
            int posDot = temp.indexOf(".");
            // When there is no dot, or the dot is the first character as in ".123", the method
            // returns early and the text is not trimmed.
            if (posDot <= 0) return;
            if (temp.length() - posDot - 1 > 2) {
                // Removes only the third decimal digit: "12.345" has posDot 2 and three decimals,
                // so index 5 is deleted, giving "12.34". The deletion edits the Editable, which
                // calls this watcher again, so a pasted "1.2345" loses one digit per pass until
                // two decimals remain.
                s.delete(posDot + 3, posDot + 4);
            }
        }
    }
}
