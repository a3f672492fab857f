/*
 * Order-list tab that adds no presenter of its own; whenever the base fragment calls loadData, it
 * asks getOrderListByType for orders of type "0".
 */
package com.belvavan.shipper.shipper.home.order.all;

import android.os.Bundle;

import com.belvavan.shipper.base.basemvp.BasePresenter;
import com.belvavan.shipper.shipper.home.order.BaseOrderFragment;

/**
 * 全部订单
 */
public class OrderAllFragment extends BaseOrderFragment {
    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void doPresenter() {

    }

    @Override
    public void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
    }

    @Override
    protected void loadData() {
        getOrderListByType("0");
    }
}
