/*
 * Lists the shipper's freight bills page by page in an XRecyclerView. doPresenter and
 * pull-to-refresh call presenter.refresh, which restarts at page 1, and reaching the end calls
 * loadMore for the next page. The presenter attaches its adapter to the list it gets from
 * getPayList, then calls yesMessage or noMessage to swap between the list and the empty
 * placeholder. Leaving through the title back button sets RESULT_OK, which makes the wallet screen
 * reload its totals.
 */
package com.belvavan.shipper.shipper.home.mine.payment;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.belvavan.shipper.R;
import com.belvavan.shipper.base.view.TitleView;
import com.belvavan.shipper.shipper.base.MainActivity;
import com.belvavan.shipper.shipper.entity.PayMentWalletEntity;
import com.belvavan.shipper.shipper.view.XRecyclerView;

public class PaymentActivity extends MainActivity<PaymentPresenter> implements PaymentActivityAble {


    @BindView(R.id.xrecycleview_payment)
    XRecyclerView xrecycleviewPayment;
    @BindView(R.id.re_wuxiaoxi)
    RelativeLayout reWuxiaoxi;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_payment);
    }

    @Override
    protected PaymentPresenter createPresenter() {
        return new PaymentPresenter();
    }

    @Override
    protected void init() {
        titleView=(TitleView) findViewById(R.id.payment_title);
        titleView.setTitle("账单明细");
        // The presenter attaches its adapter to this same view through getPayList, so the layout
        // and listener here apply to the rows it later fills.
        xrecycleviewPayment.setVerticalLinearLayout();
        xrecycleviewPayment.setOnRefreshLoadListener(onRefreshLoadListener);
        titleView.setOnLeftClickListener(new TitleView.OnLeftClickListener() {
            @Override
            public void onLeftClick(View v) {
                // RESULT_OK must be set before finish so the caller's onActivityResult sees it and
                // refreshes.
                setResult(RESULT_OK);
                finish();
            }
        });
    }

    @Override
    protected void doPresenter() {
        presenter.refresh(PaymentActivity.this);
    }

    @Override
    public void setdata(PayMentWalletEntity payMentWalletEntity) {

    }

    @Override
    public XRecyclerView getPayList() {
        return xrecycleviewPayment;
    }

    @Override
    public void gotopaymentDetail() {

    }

    @Override
    public void gotorepayment() {

    }
    /**
     * Refresh replaces the rows with page 1; load appends the next page, and the presenter keeps
     * the page counter for both.
     */
    XRecyclerView.OnRefreshLoadListener onRefreshLoadListener=new XRecyclerView.OnRefreshLoadListener() {
        @Override
        public void onRefresh() {
            presenter.refresh(PaymentActivity.this);
        }

        @Override
        public void onLoad() {
            presenter.loadMore(PaymentActivity.this);
        }
    };

    /**
     * Called for any non-empty page, so it also clears a placeholder left by an earlier empty
     * result.
     */
    @Override
    public void yesMessage() {
        xrecycleviewPayment.setVisibility(View.VISIBLE);
        reWuxiaoxi.setVisibility(View.GONE);
    }

    /**
     * Called when page 1 comes back empty or fails; later empty pages keep the list visible.
     */
    @Override
    public void noMessage() {
        xrecycleviewPayment.setVisibility(View.GONE);
        reWuxiaoxi.setVisibility(View.VISIBLE);
    }
}
