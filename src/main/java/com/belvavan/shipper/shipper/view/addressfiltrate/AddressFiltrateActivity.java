/*
 * Empty activity screen that only sets the activity_address_filtrate layout. Its init and
 * doPresenter do nothing, and createPresenter returns null, so it has no presenter.
 */
package com.belvavan.shipper.shipper.view.addressfiltrate;

import android.os.Bundle;

import com.belvavan.shipper.R;
import com.belvavan.shipper.base.basemvp.BasePresenter;
import com.belvavan.shipper.shipper.base.MainActivity;

public class AddressFiltrateActivity extends MainActivity {


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_address_filtrate);
    }

    @Override
    protected void init() {

    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void doPresenter() {

    }
}
