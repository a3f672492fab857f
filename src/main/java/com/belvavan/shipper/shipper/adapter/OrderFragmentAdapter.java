/*
 * Serves pages from the caller's fragment list by index, so list order is page order. A null list
 * gives zero pages, and getItem expects a non-null list.
 */
package com.belvavan.shipper.shipper.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

/**
 * 订单页的ViewPager适配器：每页一个订单状态Fragment
 */
public class OrderFragmentAdapter extends FragmentPagerAdapter {
    List<Fragment> fmList;

    public OrderFragmentAdapter(FragmentManager fm, List<Fragment> fmList) {
        super(fm);
        this.fmList = fmList;
    }

    @Override
    public Fragment getItem(int position) {
        return fmList.get(position);
    }

    @Override
    public int getCount() {
        return fmList != null ? fmList.size() : 0;
    }
}
