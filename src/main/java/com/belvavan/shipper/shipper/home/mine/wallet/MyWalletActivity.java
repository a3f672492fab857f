/*
 * Wallet home screen: it shows the balance loaded by MyWalletPresenter and routes taps to the
 * wallet's sub-screens. The presenter pushes the balance, wallet record and name through the
 * MyWalletActivityAble callbacks, and this class keeps the wallet id, cardnum and name to pass on
 * as extras. Every screen is started with request code 108, so any of them returning RESULT_OK
 * makes onActivityResult reload the wallet. Payment password, bank cards, top-up and withdrawal
 * open only when the stored pay-password flag is set; otherwise a dialog leads to setting one.
 */
package com.belvavan.shipper.shipper.home.mine.wallet;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.belvavan.shipper.R;
import com.belvavan.shipper.base.view.TitleView;
import com.belvavan.shipper.shipper.base.MainActivity;
import com.belvavan.shipper.shipper.constants.Constants;
import com.belvavan.shipper.shipper.entity.MyWallet;
import com.belvavan.shipper.shipper.home.mine.usualproblem.UsualProblemDetailActivity;
import com.belvavan.shipper.shipper.home.mine.wallet.BillDetail.BillDetailActivity;
import com.belvavan.shipper.shipper.home.mine.wallet.bank.BankActivity;
import com.belvavan.shipper.shipper.home.mine.wallet.bank.addbank.AddBankActivity;
import com.belvavan.shipper.shipper.home.mine.wallet.paypsd.PayPassWordActivity;
import com.belvavan.shipper.shipper.home.mine.wallet.paypsd.unremberpaypwd.UnRemberPayPwdActivity;
import com.belvavan.shipper.shipper.home.mine.wallet.withdrawcash.WithDrawCashActivity;
import com.belvavan.shipper.shipper.pay.CashierActivity;
import com.belvavan.shipper.shipper.utils.SpDataUtils;
import com.belvavan.shipper.shipper.view.AppleDialog;
import com.belvavan.shipper.shipper.view.UnbindBankDialog;

public class MyWalletActivity extends MainActivity<MyWalletPresenter> implements MyWalletActivityAble {

    @BindView(R.id.txt_account_balance)
    TextView txt_account_balance;
    /**
     * walletId, cardnum and persionName stay null until the first wallet load succeeds, so screens
     * opened before then receive null extras.
     */
    private String walletId;
    private String cardnum;
    private String persionName;
    /**
     * One Intent, created in init, serves every navigation, and setClass changes its target each
     * time.
     */
    private Intent intent;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_wallet);
    }

    @Override
    protected void init() {
        titleView = (TitleView) findViewById(R.id.car_mall_title);
        titleView.setTitle("我的钱包");
        intent = new Intent();

    }

    @Override
    protected MyWalletPresenter createPresenter() {
        return new MyWalletPresenter();
    }

    @Override
    protected void doPresenter() {
        // Loads the wallet for the user id kept in SpDataUtils. The response also refreshes the
        // stored pay-password flag that the click handler checks.
        presenter.getWalletMoney(this, SpDataUtils.getUserId(this));

    }

    @Override
    public void showMoney(String money) {
        txt_account_balance.setText(money);
    }

    @Override
    public void showWalletId(MyWallet result) {
        // The id is also written to Constants.walletId, which makes it reachable outside this
        // screen.
        walletId = result.getResult().getId();
        cardnum = result.getResult().getCardnum();
        Constants.walletId=result.getResult().getId();

    }

    @Override
    public void showpersionname(String name) {
        this.persionName = name;
    }

    @OnClick({R.id.tv_mywallet_prodect, R.id.linear_mywallet_paypassword, R.id.linear_mywallet_bank, R.id.linear_mywallet_topup, R.id
            .linear_mywallet_withdraw_deposit, R.id.linear_mywallet_bill_detail})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_mywallet_prodect:
                intent.setClass(this, UsualProblemDetailActivity.class);
                intent.putExtra("problemname", "钱包说明");
                intent.putExtra("problemfrom", "我的钱包");
                startActivityForResult(intent, 108);
                break;
            case R.id.linear_mywallet_paypassword:
                // MyWalletPresenter writes the flag read here after each wallet load that returns
                // a balance.
                if (SpDataUtils.getIsSetPayPwd(this)) {
                    intent.setClass(this, PayPassWordActivity.class);
                    startActivityForResult(intent, 108);
                } else {
                    showSetPaypwdDialog();
                }
                break;
            case R.id.linear_mywallet_bank:
                if (SpDataUtils.getIsSetPayPwd(this)) {
                    intent.setClass(this, BankActivity.class);
                    intent.putExtra("name", persionName);
                    intent.putExtra("walletid", walletId);
                    startActivityForResult(intent, 108);
                } else {
                    showSetPaypwdDialog();
                }
                break;
            case R.id.linear_mywallet_topup:
                if (SpDataUtils.getIsSetPayPwd(this)) {
                    intent.setClass(this, CashierActivity.class);
                    intent.putExtra("whichPayType", "recharge");
                    intent.putExtra("type", "3");
                    startActivityForResult(intent, 108);
                } else {
                    showSetPaypwdDialog();
                }

                break;
            case R.id.linear_mywallet_withdraw_deposit:
                if (SpDataUtils.getIsSetPayPwd(this)) {
                    // A null cardnum means no wallet response has arrived yet, so the tap does
                    // nothing.
                    if (cardnum == null) {
                        break;
                    }
                    // A cardnum of "0" opens the bind-card dialog, whose handler starts
                    // AddBankActivity. Any other value goes to withdrawal with the wallet id and
                    // the balance text as shown.
                    if (cardnum.equals("0")) {
                         dialog=new UnbindBankDialog(this, "bindbank", onhandleClicklistener);
                         dialog.show();
                    } else {
                        intent.setClass(this, WithDrawCashActivity.class);
                        intent.putExtra("walletid", walletId);
                        intent.putExtra("walletmoney",txt_account_balance.getText().toString());
                        startActivityForResult(intent, 108);
                    }
                } else {
                    showSetPaypwdDialog();
                }
                break;
            // The bill list and the wallet explanation open without the pay-password check.
            case R.id.linear_mywallet_bill_detail:
                intent.setClass(this, BillDetailActivity.class);
                startActivityForResult(intent, 108);
                break;
        }
    }

    /**
     * 去设置支付密码
     */

    private void showSetPaypwdDialog() {
        // Choosing "设置" opens UnRemberPayPwdActivity in its "setpaypwd" mode under request 108. A
        // successful return then reloads the wallet, and with it the stored flag.
        new com.belvavan.shipper.shipper.view.AppleDialog.Builder(this).setTitle("提示").setMessage("为了您的钱包安全，请先设置您的支付密码。").setLeftButton("设置", new DialogInterface
                .OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                startActivityForResult(new Intent(MyWalletActivity.this, UnRemberPayPwdActivity.class).putExtra("type", "setpaypwd"), 108);
                dialog.dismiss();
            }
        }).setRightButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        }).create().show();
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
          // Any result other than RESULT_OK leaves the shown balance as it is.
          if (resultCode==RESULT_OK){
              switch (requestCode) {
                  case 108: //重新获取一下钱包金额
                        presenter.getWalletMoney(this,SpDataUtils.getUserId(this));
                      break;
              }
          }
    }


    /**
     * Passes the name and wallet id, so the card-adding screen gets the same extras as
     * BankActivity.
     */
    UnbindBankDialog.OnHandleClickListener onhandleClicklistener=new UnbindBankDialog.OnHandleClickListener() {
        @Override
        public void onHandleClick() {
            intent.setClass(MyWalletActivity.this, AddBankActivity.class);
            intent.putExtra("name",persionName);
            intent.putExtra("walletid",walletId);
            startActivityForResult(intent, 108);
        }
    };
    /**
     * A new dialog is built on each withdrawal tap while cardnum is "0".
     */
    UnbindBankDialog dialog;


}
