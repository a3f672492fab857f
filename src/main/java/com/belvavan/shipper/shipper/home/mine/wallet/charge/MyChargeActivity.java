/*
 * Shows the top-up screen: onCreate inflates the charge layout and init puts the title text on the
 * bound title bar. The screen has no presenter, so createPresenter returns null and doPresenter
 * does nothing.
 */
package com.belvavan.shipper.shipper.home.mine.wallet.charge;

import android.os.Bundle;

import butterknife.BindView;

import com.belvavan.shipper.R;
import com.belvavan.shipper.base.basemvp.BasePresenter;
import com.belvavan.shipper.base.view.TitleView;
import com.belvavan.shipper.shipper.base.MainActivity;

public class MyChargeActivity extends MainActivity {



    @BindView(R.id.charge_title)
    TitleView chargeTitle;
    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void doPresenter() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_charge);
    }

    @Override
    protected void init() {
        chargeTitle.setTitle("充值");

    }
}
