/*
 * Shows a shipper's outstanding freight repayments as a pageable list of orders, with totals for
 * the unpaid amount and late fees and a button that pays everything at once. RePaymentPresenter
 * fetches pages and calls back into setdata, yesMessage and noMessage. Tapping a row comes back
 * through gotoRePay, and the bottom button goes through onViewClicked. Both open CashierActivity
 * for a result, and a RESULT_OK from it reloads the first page. summoney and sumlatefee hold the
 * latest totals between setdata and the pay-all button.
 */
package com.belvavan.shipper.shipper.home.mine.payment.repayment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belvavan.shipper.R;
import com.belvavan.shipper.base.view.TitleView;
import com.belvavan.shipper.shipper.base.MainActivity;
import com.belvavan.shipper.shipper.entity.RePayListEntity;
import com.belvavan.shipper.shipper.pay.CashierActivity;
import com.belvavan.shipper.shipper.utils.NumberUtils;
import com.belvavan.shipper.shipper.utils.PhoneUtils;
import com.belvavan.shipper.shipper.view.XRecyclerView;

public class RePaymentActivity extends MainActivity<RePaymentPresenter> implements RePaymentActivityAble {
    @BindView(R.id.payment_detail_recycle)
    XRecyclerView rePaymentRecycle;
    @BindView(R.id.re_wuxiaoxi)
    RelativeLayout reWuxiaoxi;
    @BindView(R.id.tv_norepaymoney)
    TextView tvNorepaymoney;
    @BindView(R.id.tv_fatefee)
    TextView tvFatefee;
    @BindView(R.id.btn_repay)
    Button btn_repay;
    /**
     * These are the latest totals from setdata, kept as whole hundredths and divided by 100.0
     * before they go to the cashier. Both stay 0 until the first successful load.
     */
    private long sumlatefee;
    private long summoney;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_payment_detail);
        ButterKnife.bind(this);
    }

    @Override
    protected RePaymentPresenter createPresenter() {
        return new RePaymentPresenter();
    }

    @Override
    protected void init() {
        titleView = (TitleView) findViewById(R.id.payment_detail_title);
        titleView.setTitle("还款");
        titleView.setRightImage(R.mipmap.renzheng_kefu);
        titleView.setOnLeftClickListener(new TitleView.OnLeftClickListener() {
            @Override
            public void onLeftClick(View v) {
                // Going back through the title bar reports RESULT_OK to the caller whether or not
                // anything was paid.
                setResult(RESULT_OK);
                finish();
            }
        });
        titleView.setOnRightClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PhoneUtils.call(instance, "4000000000");
            }
        });
        // The refresh and load-more gestures map to presenter.refresh and presenter.loadMore
        // through onRefreshLoadListener.
        rePaymentRecycle.setVerticalLinearLayout();
        rePaymentRecycle.setOnRefreshLoadListener(onRefreshLoadListener);
    }

    @Override
    protected void doPresenter() {
        presenter.refresh(RePaymentActivity.this);
    }

    @Override
    public XRecyclerView getRePaymentListXRV() {
        return rePaymentRecycle;
    }



    XRecyclerView.OnRefreshLoadListener onRefreshLoadListener = new XRecyclerView.OnRefreshLoadListener() {
        @Override
        public void onRefresh() {
            presenter.refresh(RePaymentActivity.this);
        }

        @Override
        public void onLoad() {
            presenter.loadMore(RePaymentActivity.this);
        }
    };

    @Override
    public void setdata(RePayListEntity result) {
        summoney = result.getResult().getSummoney();
        sumlatefee = result.getResult().getSumlatefee();
        tvNorepaymoney.setText("未还金额（元） " + NumberUtils.getMoneyTypeCasts(result.getResult().getSummoney()));
        tvFatefee.setText("滞纳金（元） " + NumberUtils.getMoneyTypeCasts(result.getResult().getSumlatefee()));
        // Only the unpaid amount decides the button state, so with summoney 0 and a nonzero late
        // fee the button is still gray and not clickable.
        if(summoney==0){
            btn_repay.setBackgroundResource(R.drawable.bg_circle_gray);
            btn_repay.setClickable(false);
        }else {
            btn_repay.setBackgroundResource(R.drawable.bg_circle_orange);
            btn_repay.setClickable(true);
        }
    }

    @Override
    public void noMessage() {
        rePaymentRecycle.setVisibility(View.GONE);
        reWuxiaoxi.setVisibility(View.VISIBLE);
    }

    @Override
    public void yesMessage() {
        rePaymentRecycle.setVisibility(View.VISIBLE);
        reWuxiaoxi.setVisibility(View.GONE);
    }

    @Override
    public void gotoRePay(RePayListEntity.ResultBean.OrdersBean resultBean) {
        Intent intent = new Intent(RePaymentActivity.this, CashierActivity.class);
        // Amounts are in hundredths: money 10000 with latefees 250 sends 102.5 as money and 2.5 as
        // withdrawmoney. This path sends the order id and state "0", where the pay-all button
        // sends an empty id and state "1".
        intent.putExtra("money", (resultBean.getMoney() + resultBean.getLatefees()) / 100.0);
        intent.putExtra("unionparam",resultBean.getOrderid());
        intent.putExtra("type", "5");
        intent.putExtra("withdrawmoney",resultBean.getLatefees()/100.0);
        intent.putExtra("state", "0");
        intent.putExtra("whichPayType","pay");
        startActivityForResult(intent,132);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The request code is not checked, so any RESULT_OK return reloads page 1 and with it the
        // totals.
        if(resultCode==RESULT_OK){
            presenter.refresh(RePaymentActivity.this);
        }
    }

    @OnClick(R.id.btn_repay)
    public void onViewClicked() {
        Intent intent = new Intent(RePaymentActivity.this, CashierActivity.class);
        // Pays the combined totals last stored by setdata: summoney 12345 and sumlatefee 500 give
        // money 128.45 and withdrawmoney 5.0.
        intent.putExtra("money", (summoney + sumlatefee) / 100.0);
        intent.putExtra("unionparam","");
        intent.putExtra("type", "5");
        intent.putExtra("withdrawmoney",sumlatefee/100.0);
        intent.putExtra("state", "1");
        intent.putExtra("whichPayType","pay");
        startActivityForResult(intent,132);
    }
}
