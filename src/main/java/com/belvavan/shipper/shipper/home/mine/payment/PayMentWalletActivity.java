/*
 * Shows the shipper's advance-freight wallet totals and links to the related screens. doPresenter
 * asks PaymentPresenter for the wallet of the user id read through SpDataUtils, and the presenter
 * calls back setdata, which formats four amounts into the bound TextViews. Three tappable rows
 * open the bill list, the repayment screen and a help detail screen, each started for a result. A
 * return with RESULT_OK runs the same wallet request again so the totals are current. The list and
 * empty-state callbacks of PaymentActivityAble do nothing on this screen.
 */
package com.belvavan.shipper.shipper.home.mine.payment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.belvavan.shipper.R;
import com.belvavan.shipper.base.view.TitleView;
import com.belvavan.shipper.shipper.base.MainActivity;
import com.belvavan.shipper.shipper.entity.PayMentWalletEntity;
import com.belvavan.shipper.shipper.home.mine.payment.repayment.RePaymentActivity;
import com.belvavan.shipper.shipper.home.mine.usualproblem.UsualProblemDetailActivity;
import com.belvavan.shipper.shipper.utils.NumberUtils;
import com.belvavan.shipper.shipper.utils.SpDataUtils;
import com.belvavan.shipper.shipper.view.XRecyclerView;

public class PayMentWalletActivity extends MainActivity<PaymentPresenter> implements PaymentActivityAble {


    @BindView(R.id.tv_payfreightbalance)
    TextView tvPayfreightbalance;
    @BindView(R.id.tv_total_amount_credit)
    TextView tvTotalAmountCredit;
    @BindView(R.id.tv_total_amount_consumption)
    TextView tvTotalAmountConsumption;
    @BindView(R.id.tv_non_amount_repayment)
    TextView tvNonAmountRepayment;
    /**
     * Reused by every navigation branch, so it only ever holds the most recently built Intent.
     */
    private Intent intent;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay_ment_wallet);
    }

    @Override
    protected void init() {
        // titleView is not declared here, so it comes from MainActivity; this back button only
        // finishes and sets no result.
        titleView=(TitleView) findViewById(R.id.title_paymentwallet);
        titleView.setTitle("我的垫付运费钱包");
        titleView.setOnLeftClickListener(new TitleView.OnLeftClickListener() {
            @Override
            public void onLeftClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected PaymentPresenter createPresenter() {
        return new PaymentPresenter();
    }

    @Override
    protected void doPresenter() {
        presenter.getPayFeightWallet(SpDataUtils.getUserId(PayMentWalletActivity.this));
    }

    /**
     * Each amount is read from getResult() and passed through NumberUtils.getMoneyTypeCasts before
     * it is shown, so the display format is decided in one place.
     */
    @Override
    public void setdata(PayMentWalletEntity payMentWalletEntity) {
        tvPayfreightbalance.setText(NumberUtils.getMoneyTypeCasts(payMentWalletEntity.getResult().getBalance()));
        tvTotalAmountCredit.setText(NumberUtils.getMoneyTypeCasts(payMentWalletEntity.getResult().getCreditlimit()));
        tvTotalAmountConsumption.setText(NumberUtils.getMoneyTypeCasts(payMentWalletEntity.getResult().getConsumoney()));
        tvNonAmountRepayment.setText(NumberUtils.getMoneyTypeCasts(payMentWalletEntity.getResult().getNopayment()));
    }

    @Override
    public XRecyclerView getPayList() {
        return null;
    }

    @Override
    public void gotopaymentDetail() {

    }

    @Override
    public void gotorepayment() {

    }

    @Override
    public void yesMessage() {

    }

    @Override
    public void noMessage() {

    }

    /**
     * All three targets share request code 130, so onActivityResult cannot tell which screen
     * returned and treats them alike.
     */
    @OnClick({ R.id.re_bills, R.id.re_repayment,R.id.tv_wallet_prodect})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            //账单
            case R.id.re_bills:
                intent=new Intent(PayMentWalletActivity.this,PaymentActivity.class);
                startActivityForResult(intent,130);
                break;
            //还款
            case R.id.re_repayment:
                intent=new Intent(PayMentWalletActivity.this,RePaymentActivity.class);
                startActivityForResult(intent,130);
                break;
            //钱包说明
            case R.id.tv_wallet_prodect:
                intent=new Intent(PayMentWalletActivity.this,UsualProblemDetailActivity.class);
                intent.putExtra("problemname","钱包说明");
                intent.putExtra("problemfrom","垫付钱包");
                startActivityForResult(intent,130);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only resultCode is checked; a cancelled return leaves the shown totals as they were,
        // while PaymentActivity's back button returns RESULT_OK and so causes a refetch.
        if (resultCode==RESULT_OK){
            presenter.getPayFeightWallet(SpDataUtils.getUserId(PayMentWalletActivity.this));
        }
    }
}
