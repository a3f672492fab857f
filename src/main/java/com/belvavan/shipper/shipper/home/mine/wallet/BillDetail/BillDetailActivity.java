/*
 * Shows the user's bill entries as a paged list with a filter popup, and leaves all loading to
 * BillDetailPresenter through the BillDetailActivityAble methods. doPresenter selects the "全部"
 * type and loads page one. Pull-to-refresh, load-more and each filter choice call back into the
 * presenter, which fills the adapter and switches between the list and the empty-state layout.
 * Leaving through the title's left button returns RESULT_OK to the caller.
 */
package com.belvavan.shipper.shipper.home.mine.wallet.BillDetail;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.belvavan.shipper.R;
import com.belvavan.shipper.base.view.TitleView;
import com.belvavan.shipper.shipper.adapter.BillDetailAdapter;
import com.belvavan.shipper.shipper.base.MainActivity;
import com.belvavan.shipper.shipper.view.MyPopupWindow;
import com.belvavan.shipper.shipper.view.SelectPayDetailPopWindow;
import com.belvavan.shipper.shipper.view.XRecyclerView;

public class BillDetailActivity  extends MainActivity<BillDetailPresenter> implements BillDetailActivityAble {
    @BindView(R.id.bill_list_xrv)
    XRecyclerView billListXrv;
    @BindView(R.id.re_wuxiaoxi)
    RelativeLayout reWuxiaoxi;
    @BindView(R.id.bill_title)
    TitleView bill_title;

    MyPopupWindow popupWindow;
    SelectPayDetailPopWindow selectPayDetailPopWindow;
    /**
     * Pull-to-refresh restarts at page one, while scrolling to the end asks the presenter for the
     * following page.
     */
    XRecyclerView.OnRefreshLoadListener onRefreshLoadListener = new XRecyclerView.OnRefreshLoadListener() {
        @Override
        public void onRefresh() {
            presenter.refresh(BillDetailActivity.this);
        }

        @Override
        public void onLoad() {
           presenter.loadMore(BillDetailActivity.this);
        }
    };
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bill_detail);
    }
    @Override
    protected void init() {
        // The view that is also bound to bill_title is stored in the inherited titleView field,
        // which then carries the title text and both click handlers.
        titleView = (TitleView) findViewById(R.id.bill_title);
        titleView.setTitle("账单明细");
        titleView.setRight(0);
        titleView.setRightImage(R.mipmap.baoxian_shaixuan);
        titleView.setOnRightClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The popup is built on the first tap and reused afterwards. A chosen type is
                // stored before refresh, so the reload starts at page one with the new filter.
                if (selectPayDetailPopWindow == null) {
                    selectPayDetailPopWindow = new SelectPayDetailPopWindow(BillDetailActivity.this, new SelectPayDetailPopWindow
                            .OnSelectedPayTypeClickListener() {
                        @Override
                        public void onSelectPayTypeClick(String type1) {
                             presenter.getType(type1);
                            presenter.refresh(BillDetailActivity.this);

                        }
                    });
                }
                selectPayDetailPopWindow.showDownWindow(bill_title, Gravity.BOTTOM, 0, 100);
            }
        });
        billListXrv.setVerticalLinearLayout();
        billListXrv.setOnRefreshLoadListener(onRefreshLoadListener);
        titleView.setOnLeftClickListener(new TitleView.OnLeftClickListener() {
            @Override
            public void onLeftClick(View v) {
                // An empty result with RESULT_OK makes MyWalletActivity, which opened this screen
                // with request code 108, reload the wallet balance.
                Intent intent=new Intent();
                setResult(RESULT_OK,intent);
                finish();
            }
        });
    }

    @Override
    protected BillDetailPresenter createPresenter() {
        return new BillDetailPresenter();
    }

    @Override
    protected void doPresenter() {
        // The type must be set before refresh, because each request looks up the stored type
        // through PayTypeUtil.
        presenter.getType("全部");
        presenter.refresh(BillDetailActivity.this);
    }

    @Override
    public XRecyclerView getBillLisyXRV() {
        return billListXrv;
    }

    @Override
    public void setAdapter(BillDetailAdapter adapter) {
        billListXrv.setAdapter(adapter);
    }

    @Override
    public void noMessage() {
        // After either noMessage or yesMessage, exactly one of the list and the empty-state layout
        // is visible.
        billListXrv.setVisibility(View.GONE);
        reWuxiaoxi.setVisibility(View.VISIBLE);
    }

    @Override
    public void yesMessage() {
        billListXrv.setVisibility(View.VISIBLE);
        reWuxiaoxi.setVisibility(View.GONE);
    }
}
