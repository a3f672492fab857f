/*
 * Activity that only inflates its layout; it has no setup steps, creates no presenter and runs no
 * presenter work.
 */
package com.belvavan.shipper.shipper.home.mine.message;

import android.os.Bundle;

import com.belvavan.shipper.R;
import com.belvavan.shipper.base.basemvp.BasePresenter;
import com.belvavan.shipper.shipper.base.MainActivity;

public class MessageChangeCarActivity extends MainActivity {


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message__change_car);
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
