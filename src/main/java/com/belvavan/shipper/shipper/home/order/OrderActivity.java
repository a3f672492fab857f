/*
 * Hosts the five order-list tabs in a ViewPager with a TabLayout and shows per-status order counts
 * as badges on the tabs. init creates the tab fragments, gives each the same refresh listener,
 * binds them to the pager and then requests the counts. Any tab refresh requests the counts again.
 * Activity results with RESULT_OK are passed to one listener slot, which the most recently loaded
 * tab fills with itself.
 */
package com.belvavan.shipper.shipper.home.order;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.ViewGroup;

import butterknife.BindView;

import com.jauker.widget.BadgeView;
import com.belvavan.shipper.R;
import com.belvavan.shipper.base.basemvp.BasePresenter;
import com.belvavan.shipper.base.view.TitleView;
import com.belvavan.shipper.shipper.adapter.OrderFragmentAdapter;
import com.belvavan.shipper.shipper.base.MainActivity;
import com.belvavan.shipper.shipper.entity.OrderCountEntity;
import com.belvavan.shipper.shipper.home.order.all.OrderAllFragment;
import com.belvavan.shipper.shipper.home.order.evaluating.OrderEvaluatingFragment;
import com.belvavan.shipper.shipper.home.order.loading.OrderLoadingFragment;
import com.belvavan.shipper.shipper.home.order.paying.OrderPayingFragment;
import com.belvavan.shipper.shipper.home.order.transport.OrderTransportFragment;
import com.belvavan.shipper.shipper.network.MyCallback;
import com.belvavan.shipper.shipper.utils.SpDataUtils;

import java.util.ArrayList;
import java.util.List;

public class OrderActivity extends MainActivity {
    /**
     * String status codes, one per order-list type.
     */
    public static final String ORDER_ALL = "0";
    public static final String ORDER_WAITING_LOADING = "5";
    public static final String ORDER_TRANSPORTING = "7";
    public static final String ORDER_WAITING_PAY = "9";
    public static final String ORDER_WAITING_EVALUATING = "10";

    @BindView(R.id.order_fm_vp_content)
    ViewPager contentVP;
    @BindView(R.id.order_fm_tl)
    TabLayout menuTL;

    OrderAllFragment orderAllFragment;
    OrderLoadingFragment orderLoadingFragment;
    OrderTransportFragment orderTransportFragment;
    OrderPayingFragment orderPayingFragment;
    OrderEvaluatingFragment orderEvaluatingFragment;

    OrderFragmentAdapter adapter;
    /**
     * One badge per tab, in the same order as tabTitle and the fragment list.
     */
    BadgeView[] badgeViews;
    String[] tabTitle = new String[]{"全部", "待装货", "运输中", "待支付", "待评价"};

    int i = 0;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.order_ac);
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void doPresenter() {

    }

    @Override
    protected void init() {
        titleView= (TitleView) findViewById(R.id.order_ac_title);
        titleView.setTitle("订单");
        orderAllFragment = new OrderAllFragment();
        orderLoadingFragment = new OrderLoadingFragment();
        orderTransportFragment = new OrderTransportFragment();
        orderPayingFragment = new OrderPayingFragment();
        orderEvaluatingFragment = new OrderEvaluatingFragment();

        // Every tab shares one listener, so a refresh in any tab reloads all badge counts.
        orderAllFragment.setOnRefreshListener(onRefreshListener);
        orderLoadingFragment.setOnRefreshListener(onRefreshListener);
        orderTransportFragment.setOnRefreshListener(onRefreshListener);
        orderPayingFragment.setOnRefreshListener(onRefreshListener);
        orderEvaluatingFragment.setOnRefreshListener(onRefreshListener);

        // This order fixes the tab order and must match tabTitle and the badge indices used in
        // getUnreadCount.
        List<Fragment> fmList = new ArrayList<Fragment>() {
            {
                add(orderAllFragment);
                add(orderLoadingFragment);
                add(orderTransportFragment);
                add(orderPayingFragment);
                add(orderEvaluatingFragment);
            }
        };
        adapter = new OrderFragmentAdapter(getSupportFragmentManager(), fmList);
        contentVP.setAdapter(adapter);
        // Keeps one page on each side of the current one alive; those pages create their views but
        // wait for the visible hint before loading.
        contentVP.setOffscreenPageLimit(1);
        menuTL.setupWithViewPager(contentVP);
        // Titles are set after setupWithViewPager, because that call builds the tabs from the
        // adapter.
        for (int i = 0; i < tabTitle.length; i++) {
            menuTL.getTabAt(i).setText(tabTitle[i]);
        }
        // Five badges for five tabs; a different tab count means changing this size and tabTitle
        // together.
        badgeViews = new BadgeView[5];
        for (int i = 0; i < badgeViews.length; i++) {
            badgeViews[i] = new BadgeView(this);
            // The TabLayout's first child is the strip holding the tab views, so its child i is
            // the view of tab i.
            badgeViews[i].setTargetView(((ViewGroup) menuTL.getChildAt(0)).getChildAt(i));
            badgeViews[i].setBadgeCount(0);
            badgeViews[i].setBadgeMargin(0, 8, 8, 0);
            badgeViews[i].setTextSize(7);
        }
        getUnreadCount();
    }

    /**
     * Fetches the counts for the stored user and writes them to badges 1 to 4; badge 0, on the
     * first tab, keeps the 0 set in init. On failure the badges keep their previous values.
     */
    public void getUnreadCount() {
        OrderModelAble modelAble = new OrderModel();
        showLoading();
        modelAble.getOrderStatusCount(SpDataUtils.getUserId(this), new MyCallback<OrderCountEntity>() {
            @Override
            public void onSuccessed(OrderCountEntity result, int id) {
                hideLoading();
                badgeViews[1].setBadgeCount(result.getResult().getDzstate());
                badgeViews[2].setBadgeCount(result.getResult().getYstate());
                badgeViews[3].setBadgeCount(result.getResult().getDfstate());
                badgeViews[4].setBadgeCount(result.getResult().getDpstate());
            }

            @Override
            public void onFailed(String msg, int id) {
                hideLoading();
            }
        });
    }
    BaseOrderFragment.OnRefreshListener onRefreshListener = new BaseOrderFragment.OnRefreshListener() {
        @Override
        public void onRefresh() {
            getUnreadCount();
        }
    };

    OnActivityResultListener onActivityResultListener;

    public void setOnActivityResultListener(OnActivityResultListener onActivityResultListener) {
        this.onActivityResultListener = onActivityResultListener;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK is forwarded. The request code is passed on unchanged, and the listener
        // in BaseOrderFragment ignores it and refreshes.
        if (onActivityResultListener != null && resultCode == Activity.RESULT_OK) {
            onActivityResultListener.onActivityResult(requestCode, resultCode);
        }
    }

    public interface OnActivityResultListener {
        void onActivityResult(int requestCode, int resultCode);
    }

}
