/*
 * Wallet home screen: it loads the balance and whether a payment password exists through
 * MyWalletPresenter, keyed by the personal id in preferences, and sends taps on its rows to the
 * bill, top-up, bank card and password screens. The presenter reports back through
 * MyWalletActivityAble. setEnabledTrue and setEnabledFalse cache the password state in preferences
 * under "paypassword" and in syPay, which decides whether the bank card row opens. Top-up and bank
 * card navigation go through queryIdentityCard, which receives the prepared intent and can call
 * showNoIdCardDialog instead. When another screen brings this activity back through onNewIntent,
 * the balance is reloaded and the password state is fetched again unless the cache already says it
 * is set.
 */
package com.belvavan.shipper.view.mine.mywallet;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.belvavan.shipper.MainActivity;
import com.belvavan.shipper.R;
import com.belvavan.shipper.entity.MyPageInfo;
import com.belvavan.shipper.presenter.mine.MyWalletPresenter;
import com.belvavan.shipper.utils.SpUtils;
import com.belvavan.shipper.shipper.view.ActionBar;
import com.belvavan.shipper.shipper.view.AppleDialog;
import com.belvavan.shipper.shipper.view.MyDialog;
import com.belvavan.shipper.view.loginregister.certification.CardActivity;
import com.belvavan.shipper.view.mine.MyWalletActivityAble;
import com.belvavan.shipper.view.mine.myorder.MyOrderPayActivity;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

@ContentView(R.layout.activity_mywallet)
public class MyWalletActivity extends MainActivity implements MyWalletActivityAble {

    private Context context;
    private MyWalletPresenter myWalletPresenter;

    //意图跳转
    private Intent intent;

    //自定义头部标题
    @ViewInject(R.id.title_mywallet_head)
    private ActionBar title_mywallet_head;

    //自定义模块
    @ViewInject(R.id.linear_mywallet_bill_detail)
    private LinearLayout linear_mywallet_bill_detail;
    @ViewInject(R.id.linear_mywallet_topup)
    private LinearLayout linear_mywallet_topup;
    @ViewInject(R.id.linear_mywallet_withdraw_deposit)
    private LinearLayout linear_mywallet_withdraw_deposit;
    @ViewInject(R.id.linear_mywallet_bank)
    private LinearLayout linear_mywallet_bank;
    @ViewInject(R.id.linear_mywallet_paypassword)
    private LinearLayout linear_mywallet_paypassword;

    //当前余额
    @ViewInject(R.id.txt_account_balance)
    private TextView txt_account_balance;

    //加载弹窗
    private ProgressDialog progressDialog = null;

    //支付密码
    private boolean syPay = false;
    //银行卡
    private boolean syBank = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        x.view().inject(this);
        init();

    }

    private void init() {


        //网络加载
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(context);
            progressDialog.setCancelable(false);
            progressDialog.setMessage("加载中....");
            progressDialog.setCanceledOnTouchOutside(false);
        }

        myWalletPresenter = new MyWalletPresenter(this);
        intent = new Intent();


        //自定义标题
        title_mywallet_head.setTxt_title("我的钱包");
        title_mywallet_head.setBackGround(R.color.titleRedColor);
        title_mywallet_head.setTxtColor_title(ContextCompat.getColor(context,R.color.White));
        title_mywallet_head.setImgWhite_back();
        title_mywallet_head.setLinear_xian();
        title_mywallet_head.setImg_back(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        //当前余额
        myWalletPresenter.getMoney(context, SpUtils.getID(context,"personalid"));

        //支付密码
        myWalletPresenter.getPayPass(context, SpUtils.getID(context,"personalid"));

    }


    @Event(value = {R.id.linear_mywallet_bill_detail, R.id.linear_mywallet_topup, R.id.linear_mywallet_withdraw_deposit, R.id.linear_mywallet_bank, R.id.linear_mywallet_paypassword}, type = View.OnClickListener.class)
    private void onClick(View view) {
        switch (view.getId()) {
            case R.id.linear_mywallet_bill_detail:
                //账单明细
                intent.setClass(context, BillDetailActivity.class);
                startActivity(intent);
                break;
            case R.id.linear_mywallet_topup://充值
                intent.setClass(context, MyOrderPayActivity.class);
                intent.putExtra("source","topup");
                // The presenter receives the intent already built, so the identity card check can
                // run before the top-up screen opens.
                myWalletPresenter.queryIdentityCard(this,intent);
                break;
            case R.id.linear_mywallet_withdraw_deposit://提现
                // Withdrawal only shows a toast; no screen is opened.
                showToast("您还没有提现资格");
                break;
            case R.id.linear_mywallet_bank://银行卡
                // Bank cards need a payment password first: when syPay is false, the dialog
                // leading to PayPassWordActivity is shown instead.
                if (syPay) {
                    intent.setClass(context, BankActivity.class);
                    myWalletPresenter.queryIdentityCard(this,intent);
                } else {
                    setPayPassWordDialog();
                }
                break;
            case R.id.linear_mywallet_paypassword://支付密码
                intent.setClass(context, PayPassWordActivity.class);
                startActivity(intent);
                break;
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        //当前余额
        myWalletPresenter.getMoney(context, SpUtils.getID(context,"personalid"));

        //支付密码
        if (!SpUtils.getPayBoolean(context, "paypassword")) {
            myWalletPresenter.getPayPass(context, SpUtils.getID(context,"personalid"));
        } else {
            setEnabledTrue();
        }

    }

    @Override
    public void setEnabledFalse() {

        // This also shows the set-password dialog, so a load that reports no password prompts the
        // user right away.
        SpUtils.putPayBoolean(context, "paypassword", false);
        setPayPassWordDialog();

        syPay = false;
    }

    @Override
    public void setEnabledTrue() {
        SpUtils.putPayBoolean(context, "paypassword", true);
        syPay = true;
    }

    @Override
    public void sendBankTrue() {
        syBank = true;
    }

    @Override
    public void sendBankFalse() {
        syBank = false;
    }

    @Override
    public void sendEntity(Object obj) {
        // The presenter passes the result as Object; anything other than a MyPageInfo makes this
        // cast throw ClassCastException.
        MyPageInfo myPageInfo = (MyPageInfo) obj;

        // A null or empty balance string is displayed as "0.00".
        if (!TextUtils.isEmpty(myPageInfo.getResult().getBalance())) {
            txt_account_balance.setText(myPageInfo.getResult().getBalance());
        } else {
            txt_account_balance.setText("0.00");
        }

    }

    @Override
    public void showToast(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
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
    public void showNoIdCardDialog() {
        new MyDialog(this)
                .setAButton(false)
                .setTitle("提示")
                .setInfo("为了保证您的支付信息安全，需要您上传身份证信息\n")
                .setSureText("去上传")
                .setOnSureTVClickListener(
                        new MyDialog.OnSureTVClickListener() {
                            @Override
                            public void onSureClick() {
                                startActivity(new Intent(MyWalletActivity.this,CardActivity.class));
                            }
                        })
                .show();
    }

    /**
     * 提示设置支付密码
     */
    private void setPayPassWordDialog() {
        // The left button opens PayPassWordActivity and then closes the dialog; the right button
        // only closes it.
        AppleDialog.Builder builder = new AppleDialog.Builder(context);
        builder.setTitle("提示");
        builder.setMessage("请设置支付密码");
        builder.setLeftButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                startActivity(new Intent(context, PayPassWordActivity.class));
                dialog.dismiss();
            }
        });
        builder.setRightButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.create().show();

    }

}
