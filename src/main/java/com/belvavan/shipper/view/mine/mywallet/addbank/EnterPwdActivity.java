/*
 * Asks for the payment password before a bank card is added. The trimmed input is MD5-hashed and
 * checked by EnterPwdPresenter, which reports back through the EnterPwdActivityAble callbacks.
 * startIntent then fetches the wallet so that AddBankActivity receives its walletid and name. A
 * RESULT_OK from that screen under ADD_BANK sends the user back to BankActivity. The loading
 * dialog is built once in init and shown or hidden through the interface callbacks.
 */
package com.belvavan.shipper.view.mine.mywallet.addbank;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.belvavan.shipper.MainActivity;
import com.belvavan.shipper.R;
import com.belvavan.shipper.presenter.mine.EnterPwdPresenter;
import com.belvavan.shipper.shipper.entity.MyWallet;
import com.belvavan.shipper.shipper.home.mine.wallet.MyWalletModel;
import com.belvavan.shipper.shipper.home.mine.wallet.bank.addbank.AddBankActivity;
import com.belvavan.shipper.shipper.network.MyCallback;
import com.belvavan.shipper.shipper.view.ActionBar;
import com.belvavan.shipper.utils.EncryptionUtils;
import com.belvavan.shipper.utils.SpUtils;
import com.belvavan.shipper.view.mine.EnterPwdActivityAble;
import com.belvavan.shipper.view.mine.mywallet.BankActivity;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

/**
 * 添加银行卡第一步：验证支付密码，通过后取钱包，填写银行卡（AddBankActivity），添加完成回到银行卡页面刷新。
 */
@ContentView(R.layout.activity_enterpwd)
public class EnterPwdActivity extends MainActivity implements EnterPwdActivityAble {
    /**
     * Request code for AddBankActivity. onActivityResult acts only when both this code and
     * RESULT_OK come back.
     */
    private static final int ADD_BANK = 110;

    @ViewInject(R.id.title_enterpwd)
    private ActionBar title_enterpwd;
    @ViewInject(R.id.edt_enterpwd)
    private EditText edt_enterpwd;
    @ViewInject(R.id.btn_enterpwd_next)
    private Button btn_enterpwd_next;
    private Context context;
    private ProgressDialog progressDialog = null;
    private EnterPwdPresenter enterPwdPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        // Fields marked @ViewInject are null until this injection, so init, which uses
        // title_enterpwd, must follow it.
        x.view().inject(this);
        init();
    }

    private void init() {
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(context);
            progressDialog.setMessage("加载中....");
            progressDialog.setCanceledOnTouchOutside(false);
            progressDialog.setCancelable(false);
        }
        title_enterpwd.setTxt_title("输入支付密码");
        title_enterpwd.setImg_back(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        enterPwdPresenter = new EnterPwdPresenter(this);
    }

    @Event(R.id.btn_enterpwd_next)
    private void onClick(View view) {
        String pwd = edt_enterpwd.getText().toString().trim();
        // A blank or spaces-only entry stops here with a toast and no request is sent. Because of
        // trim, " 123 " is checked as "123".
        if (TextUtils.isEmpty(pwd)) {
            showToast("请输入支付密码");
            return;
        }
        // Only the MD5 hash of the password is sent, together with the user id stored under
        // personalid.
        enterPwdPresenter.judgePWD(context, SpUtils.getID(context, "personalid"), EncryptionUtils.MD5(pwd));
    }

    @Override
    public void showToast(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void startIntent() {
        // AddBankActivity sends the card to the wallet and holder that the program's wallet answers
        new MyWalletModel().getWalletMoney(SpUtils.getID(context, "personalid"), new MyCallback<MyWallet>() {
            @Override
            public void onSuccessed(MyWallet result, int id) {
                // The wallet's id and holder name come from result.getResult(). The card screen is
                // started for a result, so its outcome returns under ADD_BANK.
                startActivityForResult(new Intent(context, AddBankActivity.class).putExtra("walletid", result.getResult().getId())
                        .putExtra("name", result.getResult().getName()), ADD_BANK);
            }

            @Override
            public void onFailed(String msg, int id) {
                // MyCallback has shown why
            }
        });
    }

    /**
     * The card is added: back to the bank card screen, which reloads it in onNewIntent.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == ADD_BANK && resultCode == RESULT_OK) {
            Intent intent = new Intent();
            intent.setClass(this, BankActivity.class);
            // With CLEAR_TOP and SINGLE_TOP, if BankActivity is already in the task, the screens
            // above it are closed (this one included) and that instance is reused rather than a
            // new one being stacked on top.
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            startActivity(intent);
        }
    }

    @Override
    public void showLoadingCircle() {
        // The dialog is not cancelable (set in init), so it stays until hideLoadingCircle
        // dismisses it.
        if (progressDialog != null) {
            progressDialog.show();
        }
    }

    @Override
    public void hideLoadingCircle() {
        // The isShowing check makes a second hide call in a row do nothing.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }
}
