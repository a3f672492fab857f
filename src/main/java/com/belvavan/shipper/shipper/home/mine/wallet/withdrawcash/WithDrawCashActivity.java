/*
 * Cash-withdrawal screen: it shows the balance from the "walletmoney" extra, filters the typed
 * amount, and picks a bank card, either the first card loaded on start for the "walletid" extra or
 * one chosen in BankListActivity. Submitting asks the presenter for the withdrawal rate;
 * afterGetWithDrawRate shows the fee and amount, then a password dialog whose entry goes back to
 * the presenter, and donext sends the withdrawal request. The card held in myBankCardNum is used
 * by every rate and withdrawal request.
 */
package com.belvavan.shipper.shipper.home.mine.wallet.withdrawcash;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.belvavan.shipper.R;
import com.belvavan.shipper.base.view.TitleView;
import com.belvavan.shipper.shipper.base.MainActivity;
import com.belvavan.shipper.shipper.entity.BankResult;
import com.belvavan.shipper.shipper.entity.WithDrawRate;
import com.belvavan.shipper.shipper.home.mine.setting.changephone.ChangePhoneActivity;
import com.belvavan.shipper.shipper.home.mine.wallet.withdrawcash.banklist.BankListActivity;
import com.belvavan.shipper.shipper.pay.walletpay.OfferMoneyDialog;
import com.belvavan.shipper.shipper.utils.SpDataUtils;
import com.belvavan.shipper.shipper.utils.StringUtils;
import com.belvavan.shipper.shipper.utils.UnionCardUtil;
import com.belvavan.shipper.shipper.view.WithDrawCashDialog;

public class WithDrawCashActivity extends MainActivity<WithDrawCashPresenter> implements WithDrawCashActivityAble {
    @BindView(R.id.btn_with_draw_commit)
    Button btn_with_draw_commit;
    @BindView(R.id.tv_with_draw_beizhu)
    TextView tv_with_draw_beizhu;
    @BindView(R.id.et_withdrawcash)
    EditText et_withdrawcash;
    @BindView(R.id.tv_infomation)
    TextView tvInfomation;
    @BindView(R.id.bank_pic)
    ImageView bankPic;
    @BindView(R.id.bank_name)
    TextView bankName;
    @BindView(R.id.bank_num)
    TextView bankNum;
    @BindView(R.id.re_with_draw_bank_list)
    RelativeLayout re_with_draw_bank_list;
    /**
     * Card returned by BankListActivity; only its card number is read.
     */
    private BankResult.ResultBean resultBean;
    /**
     * First six digits of the selected card, the key for the bank-name lookup.
     */
    private String CardNum;
    /**
     * Full card list from setFirstBank, handed to BankListActivity as the "bean" extra.
     */
    private BankResult myresult;
    /**
     * Currently selected card number, sent with each rate and withdrawal request and passed to the
     * list screen as "banknum".
     */
    private String myBankCardNum;
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_with_draw_cash);
    }

    @Override
    protected WithDrawCashPresenter createPresenter() {
        return new WithDrawCashPresenter();
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void init() {
        titleView = (TitleView) findViewById(R.id.withdrawcash_title);
        titleView.setTitle("提现");
        tv_with_draw_beizhu.setText(Html.fromHtml("预计提现到账时间在<font color=#499efb>48小时内<font/>"));
        tvInfomation.setText("可用余额 " + getIntent().getStringExtra("walletmoney") + "元");
        // Sets the starting button state from whatever the field already holds; an empty field
        // keeps the button disabled until the watcher below enables it.
        if (!TextUtils.isEmpty(et_withdrawcash.getText().toString())) {
            btn_with_draw_commit.setEnabled(true);
        } else {
            btn_with_draw_commit.setEnabled(false);
        }

        et_withdrawcash.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @SuppressLint("SetTextI18n")
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // A leading dot (posDot 0) does not count as a valid amount; afterTextChanged then
                // prefixes a zero.
                int posDot = s.toString().indexOf(".");
                int car;
                if (posDot == 0) {
                    car = 0;
                } else {
                    car = 1;
                }
                // Enabled only for non-empty text that does not start with a dot and parses to a
                // non-zero value, so "0" or "0.00" keep it disabled, and a lone "." never reaches
                // the parse. An amount above the balance still enables the button but swaps the
                // hint for an orange over-limit warning; the commit click checks that limit again.
                if (s.length() > 0 && car != 0 && Double.valueOf(s.toString()) != 0) {
                    btn_with_draw_commit.setEnabled(true);
                    btn_with_draw_commit.setBackgroundResource(R.drawable.shape_circle_btn_blue);
                    if (Double.valueOf(s.toString()) > Double.valueOf(getIntent().getStringExtra("walletmoney"))) {
                        tvInfomation.setText("金额已超过可提现金额");
                        tvInfomation.setTextColor(getResources().getColor(R.color.text_orange2));
                    } else {
                        tvInfomation.setText("可用余额 " + getIntent().getStringExtra("walletmoney") + "元");
                        tvInfomation.setTextColor(getResources().getColor(R.color.text_gray_3));
                    }
                } else {
                    btn_with_draw_commit.setEnabled(false);
                    btn_with_draw_commit.setBackgroundResource(R.drawable.shape_circle_btn_lightblue);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                String temp = s.toString();
                //找到小数点的下标
                int posDot = temp.indexOf(".");
                // ".5" becomes "0.5"; the insert runs this watcher again, so returning here stops
                // work on the outdated temp string.
                if (posDot == 0) {
                    s.insert(0, "0");
                    return;
                }
                //小数点的位置>=0表示可以输入小数点，尾数不能超过2位，如超过2位做删除多余的操作
                if (posDot >= 0) {
                    // For "1.234" the decimal count is 3, so delete(4, 5) removes the third
                    // decimal and leaves "1.23"; only the character at posDot + 3 is removed per
                    // change.
                    if (temp.length() - posDot - 1 > 2) { //小数超过2位时删除多余的一位
                        s.delete(posDot + 3, posDot + 4);
                    }
                } else {//找不到小数点的情况
                    // For "12345678", delete(7, 8) drops the eighth character, leaving "1234567";
                    // this limit is not applied once a dot is present.
                    if (temp.length() > 7) { //整数部分最多7位
                        s.delete(7, 8);
                        return;
                    }
                    // Leading zeros: "00" parses to 0 and is cut back to "0", while "05" loses its
                    // first zero and becomes "5".
                    if (temp.length() > 1) {
                        if (Double.valueOf(temp) == 0) {
                            s.delete(1, s.length());
                        } else if (temp.indexOf("0") == 0) {
                            s.delete(0, 1);
                        }
                    }
                }
            }
        });

        titleView.setOnLeftClickListener(new TitleView.OnLeftClickListener() {
            @Override
            public void onLeftClick(View v) {
                // The back arrow goes through goback, so the caller receives RESULT_OK.
                goback();
            }
        });
    }

    @Override
    protected void doPresenter() {
        presenter.getBankList(getIntent().getStringExtra("walletid"));
    }

    @OnClick({R.id.tv_all_withdraw, R.id.re_with_draw_bank_list, R.id.btn_with_draw_commit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_all_withdraw:

                // Withdraw-all checks the whole balance against the 0 and 1,000,000 limits, then
                // requests the rate for that full amount with the selected card.
                if (Double.valueOf(getIntent().getStringExtra("walletmoney")) == 0) {
                    showMsg("提现金额不能为0");
                } else if (Double.valueOf(getIntent().getStringExtra("walletmoney")) > 1000000) {
                    showMsg("提现金额最大为1000000");
                } else {
                    presenter.getwithdrawrate(SpDataUtils.getUserId(this), getIntent().getStringExtra("walletmoney"), "1",myBankCardNum);
                }
                break;
            case R.id.re_with_draw_bank_list:
                Intent intent = new Intent(this, BankListActivity.class);
                // Passes the loaded card list and current card; the choice comes back in
                // onActivityResult under request code 102.
                intent.putExtra("bean", myresult);
                intent.putExtra("banknum", myBankCardNum);
                startActivityForResult(intent, 102);
                break;
            case R.id.btn_with_draw_commit:

                // The field text is parsed again here; the checks match withdraw-all and add the
                // balance limit that the watcher only warns about.
                if (Double.valueOf(et_withdrawcash.getText().toString()) == 0) {
                    showMsg("提现金额不能为0");
                } else if (Double.valueOf(et_withdrawcash.getText().toString()) > 1000000) {
                    showMsg("提现金额最大为1000000");
                } else if (Double.valueOf(et_withdrawcash.getText().toString()) > Double.valueOf(getIntent().getStringExtra("walletmoney"))) {
                    showMsg("金额已超过可提现金额");
                } else {
                    presenter.getwithdrawrate(SpDataUtils.getUserId(this), et_withdrawcash.getText().toString(), "1",myBankCardNum);
                }

                break;
        }
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 102:
                    // The chosen card arrives as the "databean" extra; its number replaces
                    // myBankCardNum, so later requests use it.
                    resultBean = (BankResult.ResultBean) data.getSerializableExtra("databean");
                    myBankCardNum = resultBean.getCardnum();
                    // The first six digits key the UnionCardUtil map, and an unknown prefix falls
                    // back to "通用卡" (generic card); the number needs at least six characters for
                    // this substring.
                    CardNum = myBankCardNum.substring(0, 6);
                    String name;
                    if (!TextUtils.isEmpty(UnionCardUtil.initData().get(CardNum))) {
                        name = UnionCardUtil.initData().get(CardNum);
                    } else {
                        name = "通用卡";
                    }
                    bankName.setText(name);
                    // Shows only the last four digits, e.g. "尾号:1234" for a card ending in 1234.
                    bankNum.setText("尾号:" + myBankCardNum.substring(myBankCardNum.length() - 4, myBankCardNum.length()));
                    // The icon is matched by substring of the displayed bank name for five banks,
                    // with a generic card icon for all others.
                    if (bankName.getText().toString().contains("工商银行")) {
                        bankPic.setBackgroundResource(R.mipmap.icon_bank_icbc);
                    } else if (bankName.getText().toString().contains("建设银行")) {
                        bankPic.setBackgroundResource(R.mipmap.icon_bank_ccb);
                    } else if (bankName.getText().toString().contains("农业银行")) {
                        bankPic.setBackgroundResource(R.mipmap.icon_bank_abc);
                    } else if (bankName.getText().toString().contains("中国银行")) {
                        bankPic.setBackgroundResource(R.mipmap.icon_bank_boc);
                    } else if (bankName.getText().toString().contains("交通银行")) {
                        bankPic.setBackgroundResource(R.mipmap.icon_bank_bcm);
                    } else {
                        bankPic.setBackgroundResource(R.mipmap.yinhangka_tongyong);
                    }
                    break;
            }
        }
    }

    @Override
    public void setFirstBank(BankResult result) {
        // A null result leaves the card fields unchanged; otherwise the first card in the list,
        // which must hold at least one entry, becomes the default selection.
        if (result != null) {
            myresult=result;
            myBankCardNum=result.getResult().get(0).getCardnum();
            CardNum = result.getResult().get(0).getCardnum().substring(0, 6);
            String name;
            if (!TextUtils.isEmpty(UnionCardUtil.initData().get(CardNum))) {
                name = UnionCardUtil.initData().get(CardNum);
            } else {
                name = "通用卡";
            }
            String endname =result.getResult().get(0).getCardnum().substring(result.getResult().get(0).getCardnum().length() - 4, result.getResult().get(0).getCardnum().length());
            bankNum.setText("尾号" + endname);
            bankName.setText(name);
            if (name.contains("工商银行")) {
                bankPic.setBackgroundResource(R.mipmap.icon_bank_icbc);
            } else if (name.contains("建设银行")) {
                bankPic.setBackgroundResource(R.mipmap.icon_bank_ccb);
            } else if (name.contains("农业银行")) {
                bankPic.setBackgroundResource(R.mipmap.icon_bank_abc);
            } else if (name.contains("中国银行")) {
                bankPic.setBackgroundResource(R.mipmap.icon_bank_boc);
            } else if(name.contains("交通银行")) {
                bankPic.setBackgroundResource(R.mipmap.icon_bank_bcm);
            }else {
                bankPic.setBackgroundResource(R.mipmap.yinhangka_tongyong);
            }

        }
    }

    @Override
    public void goback() {
        Intent intent = new Intent();
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void donext(String final_money, String money) {
        // Sends the selected card with the requested amount and the amount taken from the rate
        // result.
        presenter.withdrawcash(SpDataUtils.getUserId(this), myBankCardNum, money, final_money);
    }

    @Override
    public void afterGetWithDrawRate(final WithDrawRate result, final String money) {
        // The first dialog shows the rate and amount from the rate response, both through
        // StringUtils.formatMoney; its confirm button opens the password dialog with those values
        // and the requested amount.
        new WithDrawCashDialog(this, "", StringUtils.formatMoney(result.getResult().getRate()), StringUtils.formatMoney(result.getResult().getMoney()), new WithDrawCashDialog.OnHandleClickListener() {
            @Override
            public void onHandleClick() {
                showdialog(StringUtils.formatMoney(result.getResult().getRate()), StringUtils.formatMoney(result.getResult().getMoney()),money);
            }
        }).show();
        // Writes the money string handed back with the rate into the field, which runs the text
        // watcher on it.
        et_withdrawcash.setText(money);

    }
    /**
     * service_money receives the formatted rate and final_money the formatted amount from
     * afterGetWithDrawRate.
     */
    private void showdialog(String service_money, final String final_money, final String money) {
        new OfferMoneyDialog(this, service_money, final_money, new OfferMoneyDialog.WalletMoneyDialogListener() {
            @Override
            public void confirmClick(String passward) {
                // Sends the typed payment password with the user id and both amounts to the
                // presenter.
                presenter.getPayPwds(SpDataUtils.getUserId(WithDrawCashActivity.this), passward, final_money,money);
            }

            @Override
            public void startActivity() {
                // The forgotten-password link opens ChangePhoneActivity in "forget_paypwd" mode
                // under request code 119.
                Intent intent = new Intent(WithDrawCashActivity.this, ChangePhoneActivity.class);
                intent.putExtra("type", "forget_paypwd");
                WithDrawCashActivity.this.startActivityForResult(intent, 119);
            }
        }).show();
    }

}
