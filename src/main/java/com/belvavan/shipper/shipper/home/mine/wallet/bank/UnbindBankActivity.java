/*
 * Shows one bound bank card and unbinds it after the user confirms and passes a pay password
 * check. init reads the card bean sent by BankActivity, shows its number through
 * NumberUtils.encryptionBank, names the bank from the first six digits, and picks a matching icon
 * and colours. Tapping the card opens UnbindBankDialog and then OfferMoneyDialog for the password.
 * BankPresenter verifies the password and calls donext, which posts the delete request. On success
 * the screen finishes with RESULT_OK, so BankActivity reloads its list.
 */
package com.belvavan.shipper.shipper.home.mine.wallet.bank;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belvavan.shipper.R;
import com.belvavan.shipper.base.view.TitleView;
import com.belvavan.shipper.shipper.base.MainActivity;
import com.belvavan.shipper.shipper.constants.ApiUrl;
import com.belvavan.shipper.shipper.entity.BankResult;
import com.belvavan.shipper.shipper.entity.BaseEntity;
import com.belvavan.shipper.shipper.home.mine.setting.changephone.ChangePhoneActivity;
import com.belvavan.shipper.shipper.network.HttpUtils;
import com.belvavan.shipper.shipper.network.MyCallback;
import com.belvavan.shipper.shipper.pay.walletpay.OfferMoneyDialog;
import com.belvavan.shipper.shipper.utils.NumberUtils;
import com.belvavan.shipper.shipper.utils.SpDataUtils;
import com.belvavan.shipper.shipper.utils.UnionCardUtil;
import com.belvavan.shipper.shipper.view.UnbindBankDialog;
import com.belvavan.shipper.shipper.view.XRecyclerView;

public class UnbindBankActivity extends MainActivity<BankPresenter> implements BankActivityAble {


    @BindView(R.id.iv_bank_icon)
    ImageView ivBankIcon;
    @BindView(R.id.tv_bank_name)
    TextView tvBankName;
    @BindView(R.id.tv_bank_num)
    TextView tvBankNum;
    @BindView(R.id.re_bank)
    LinearLayout re_bank;
    @BindView(R.id.view_color)
    View view_color;
    /**
     * The card shown and unbound here; it is set once in init from the "datebean" extra and read
     * again by unbindbank for its id.
     */
    private BankResult.ResultBean  dataBean;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_unbind_card);
        // Binding comes after setContentView because the bound views are looked up in that layout.
        ButterKnife.bind(this);
    }

    @Override
    protected BankPresenter createPresenter() {
        return new BankPresenter();
    }

    @Override
    protected void init() {
        titleView = (TitleView) findViewById(R.id.unbindbank_title);
        titleView.setTitle("银行服务");
        // The extra must be present, or the null bean fails on the next line.
        dataBean = (BankResult.ResultBean) getIntent().getSerializableExtra("datebean");
        tvBankNum.setText(NumberUtils.encryptionBank(dataBean.getCardnum()));
        String name;
        // The first six characters of the card number are the key into UnionCardUtil's table; for
        // "1234567890" the key is "123456". A number shorter than six characters throws here.
        String CardNum =  dataBean.getCardnum().substring(0, 6);
        // A missing or empty entry falls back to the generic card label, which also gets the
        // generic styling below.
        if (!TextUtils.isEmpty(UnionCardUtil.initData().get(CardNum))) {
            name = UnionCardUtil.initData().get(CardNum);
        } else {
            name = "通用卡";
        }
        tvBankName.setText(name);
        // The style is chosen by a substring match on the resolved name, checked against five
        // banks in order. The first match wins, and any other name gets the generic icon,
        // backgrounds and colour.
        if (name.contains("工商银行")) {
            ivBankIcon.setBackgroundResource(R.mipmap.icon_bank_icbc);
            re_bank.setBackgroundResource(R.drawable.linear_bank_icbc);
            tvBankName.setBackgroundResource(R.drawable.txt_bank_icbc);
            view_color.setBackgroundResource(R.color.bank_icbc);
        } else if (name.contains("建设银行")) {
            ivBankIcon.setBackgroundResource(R.mipmap.icon_bank_ccb);
            re_bank.setBackgroundResource(R.drawable.linear_bank_ccb);
            tvBankName.setBackgroundResource(R.drawable.txt_bank_ccb);
            view_color.setBackgroundResource(R.color.bank_ccb);
        } else if (name.contains("农业银行")) {
            ivBankIcon.setBackgroundResource(R.mipmap.icon_bank_abc);
            re_bank.setBackgroundResource(R.drawable.linear_bank_abc);
            tvBankName.setBackgroundResource(R.drawable.txt_bank_abc);
            view_color.setBackgroundResource(R.color.stroke_green);
        } else if (name.contains("中国银行")) {
            ivBankIcon.setBackgroundResource(R.mipmap.icon_bank_boc);
            re_bank.setBackgroundResource(R.drawable.linear_bank_boc);
            tvBankName.setBackgroundResource(R.drawable.txt_bank_boc);
            view_color.setBackgroundResource(R.color.bank_boc);
        } else if (name.contains("交通银行")) {
            ivBankIcon.setBackgroundResource(R.mipmap.icon_bank_bcm);
            re_bank.setBackgroundResource(R.drawable.linear_bank_bcm);
            tvBankName.setBackgroundResource(R.drawable.txt_bank_bcm);
            view_color.setBackgroundResource(R.color.bank_bcm);
        } else {
            ivBankIcon.setBackgroundResource(R.mipmap.yinhangka_tongyong);
            re_bank.setBackgroundResource(R.drawable.linear_bank_all);
            tvBankName.setBackgroundResource(R.drawable.txt_bank_all);
            view_color.setBackgroundResource(R.color.bank_all);
        }

    }

    /**
     * Nothing to load, because the screen works only from the passed bean.
     */
    @Override
    protected void doPresenter() {

    }
    /**
     * Holds the last confirmation dialog shown; each tap on the card makes a new one.
     */
    UnbindBankDialog dialog;
    @OnClick(R.id.re_bank)
    public void onViewClicked() {
        dialog = new UnbindBankDialog(UnbindBankActivity.this, "unbindbank", onhandleClicklistener);
        dialog.show();
    }
    /**
     * Confirming the unbind dialog leads to the password dialog rather than deleting the card
     * directly.
     */
    UnbindBankDialog.OnHandleClickListener onhandleClicklistener = new UnbindBankDialog.OnHandleClickListener() {
        @Override
        public void onHandleClick() {
            showdialog();

        }

    };

    /**
     * 弹出框输入密码
     */
    private void showdialog() {
        // Confirm sends the stored user id and the typed password to the presenter. The other
        // callback opens ChangePhoneActivity with type "forget_paypwd" under request code 119.
        new OfferMoneyDialog(UnbindBankActivity.this, new OfferMoneyDialog.WalletMoneyDialogListener() {
            @Override
            public void confirmClick(String passward) {
                presenter.getPayPwds(SpDataUtils.getUserId(UnbindBankActivity.this),passward);

            }
            @Override
            public void startActivity() {
                Intent intent = new Intent(UnbindBankActivity.this, ChangePhoneActivity.class);
                intent.putExtra("type", "forget_paypwd");
                startActivityForResult(intent, 119);
            }
        }).show();
    }

/**
 * Posts the delete for this card, sending the stored user id as shipperid along with the bean's
 * id. Only status "0" shows a toast, returns RESULT_OK and closes the screen; other statuses leave
 * it open with no message, and a failed request shows the error in a toast.
 */
private  void  unbindbank(){

    HttpUtils.postJson()
            .url(ApiUrl.BASE_API_APP + "/mine/hzmine/deleteBankCard")
            .addParams("shipperid", SpDataUtils.getUserId(UnbindBankActivity.this))
            .addParams("id",dataBean.getId())
            .build()
            .execute(new MyCallback<BaseEntity>() {
                @Override
                public void onSuccessed(BaseEntity result, int id) {
                    if (result.getStatus().equals("0")){
                        Toast.makeText(UnbindBankActivity.this, result.getMessage(), Toast.LENGTH_SHORT).show();
                        Intent i = new Intent();
                        setResult(RESULT_OK, i);
                        finish();
                    }
                }

                @Override
                public void onFailed(String msg, int id) {
                    Toast.makeText(UnbindBankActivity.this, msg, Toast.LENGTH_SHORT).show();
                }
            });
}

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results, including code 119 from ChangePhoneActivity, get no handling beyond the
        // superclass.
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Reached from BankPresenter.getPayPwds when the password check returns "0", so the delete
     * runs only after that check.
     */
    @Override
    public void donext() {
        unbindbank();
    }

    /**
     * The list-related callbacks do nothing here, since this screen has no card list.
     */
    @Override
    public void showBankCard(BankResult.ResultBean dataBean) {

    }

    @Override
    public void hideBankCard() {

    }

    @Override
    public void showBank() {

    }

    /**
     * Returns null; doPresenter is empty, so this screen never starts a list load that would ask
     * for the list.
     */
    @Override
    public XRecyclerView getBankListXRV() {
        return null;
    }
}
