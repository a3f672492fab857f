/*
 * An order list fragment that keeps BaseOrderFragment's setup and asks it for orders of type "5"
 * whenever data loads.
 */
package com.belvavan.shipper.shipper.home.order.loading;

import android.os.Bundle;

import com.belvavan.shipper.shipper.home.order.BaseOrderFragment;

public class OrderLoadingFragment extends BaseOrderFragment {

    @Override
    public void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);

    }



    @Override
    protected void loadData() {
        getOrderListByType("5");

    }
}
