/*
 * Builds the same five order-list tabs, titles and count badges as OrderActivity, but inside a
 * fragment, and loads the per-status counts once during init. It registers no refresh listener
 * with the tabs, so its badges are not reloaded when a tab refreshes.
 */
package com.belvavan.shipper.shipper.home.order;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.jauker.widget.BadgeView;
import com.belvavan.shipper.R;
import com.belvavan.shipper.base.basemvp.BasePresenter;
import com.belvavan.shipper.shipper.adapter.OrderFragmentAdapter;
import com.belvavan.shipper.shipper.base.MainFragment;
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

public class OrderFragment extends MainFragment {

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
    BadgeView[] badgeViews;
    /**
     * Titles in tab order; they must stay in step with the fragment list below and the five
     * badges.
     */
    String[] tabTitle = new String[]{"全部", "待装货", "运输中", "待支付", "待评价"};

    int i = 0;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        setResource(R.layout.order_fm);
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void doPresenter() {

    }

    @Override
    public void init(Bundle savedInstanceState) {
        orderAllFragment = new OrderAllFragment();
        orderLoadingFragment = new OrderLoadingFragment();
        orderTransportFragment = new OrderTransportFragment();
        orderPayingFragment = new OrderPayingFragment();
        orderEvaluatingFragment = new OrderEvaluatingFragment();

        // The tab order here decides which badge index each count in getUnreadCount lands on.
        List<Fragment> fmList = new ArrayList<Fragment>() {
            {
                add(orderAllFragment);
                add(orderLoadingFragment);
                add(orderTransportFragment);
                add(orderPayingFragment);
                add(orderEvaluatingFragment);
            }
        };
        // The tabs go into this fragment's child FragmentManager, so they are managed as children
        // of this fragment.
        adapter = new OrderFragmentAdapter(getChildFragmentManager(), fmList);
        contentVP.setAdapter(adapter);
        // One page on each side of the current tab is kept alive; tab fragments still wait for
        // their visible hint before loading.
        contentVP.setOffscreenPageLimit(1);
        menuTL.setupWithViewPager(contentVP);
        for (int i = 0; i < tabTitle.length; i++) {
            menuTL.getTabAt(i).setText(tabTitle[i]);
        }
        badgeViews = new BadgeView[5];
        for (int i = 0; i < badgeViews.length; i++) {
            // Badges need a Context, which is taken from the host activity.
            badgeViews[i] = new BadgeView(getActivity());
            // Child 0 of the TabLayout holds the tab views, so each badge is attached to tab i.
            badgeViews[i].setTargetView(((ViewGroup) menuTL.getChildAt(0)).getChildAt(i));
            badgeViews[i].setBadgeCount(0);
            badgeViews[i].setBadgeMargin(0, 8, 8, 0);
            badgeViews[i].setTextSize(7);
        }
        getUnreadCount();
    }

    @Override
    public void findView(View v, LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.findView(v, inflater, container, savedInstanceState);
    }

    /**
     * Same request and badge mapping as OrderActivity.getUnreadCount: counts go to badges 1 to 4,
     * and the first tab's badge stays 0.
     */
    public void getUnreadCount() {
        OrderModelAble modelAble = new OrderModel();
        showLoading();
        modelAble.getOrderStatusCount(SpDataUtils.getUserId(getContext()), new MyCallback<OrderCountEntity>() {
            @Override
            public void onSuccessed(OrderCountEntity result, int id) {
                // badgeViews is filled in init before this request starts, so the array exists
                // when the response arrives.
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


}
