/*
 * Shows a static rules layout with its title set in init. It has no presenter and no input, and
 * InvitationActivity opens it from its title bar.
 */
package com.belvavan.shipper.shipper.home.invitation;

import android.os.Bundle;

import com.belvavan.shipper.R;
import com.belvavan.shipper.base.basemvp.BasePresenter;
import com.belvavan.shipper.base.view.TitleView;
import com.belvavan.shipper.shipper.base.MainActivity;

public class IncentiveSystemActivity extends MainActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_incentive_system);
    }

    @Override
    protected void init() {
        titleView = (TitleView) findViewById(R.id.invitation_system_title);
        titleView.setTitle("奖励规则");
    }

    @Override
    protected BasePresenter createPresenter() {
        // Returning null means no presenter is used, which is why doPresenter is empty.
        return null;
    }

    @Override
    protected void doPresenter() {

    }
}
