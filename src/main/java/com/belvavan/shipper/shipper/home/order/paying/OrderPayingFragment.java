/*
 * Order list screen for paying orders: loadData asks the shared base fragment for the order list
 * with type code "9".
 */
package com.belvavan.shipper.shipper.home.order.paying;

import android.os.Bundle;

import com.belvavan.shipper.shipper.home.order.BaseOrderFragment;

public class OrderPayingFragment extends BaseOrderFragment {
    @Override
    public void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);

    }

    @Override
    protected void loadData() {
        // Only the type code separates this screen from the other order tabs.
        getOrderListByType("9");
        
    }


}
