/*
 * Transfer screen that only shows its layout and sets the title to "转账" (transfer); it has no
 * presenter and does no other work.
 */
package com.belvavan.shipper.shipper.home.mine.wallet.transfer;

import android.os.Bundle;

import butterknife.BindView;

import com.belvavan.shipper.R;
import com.belvavan.shipper.base.basemvp.BasePresenter;
import com.belvavan.shipper.base.view.TitleView;
import com.belvavan.shipper.shipper.base.MainActivity;

public class TransferActivity extends MainActivity {

    @BindView(R.id.transfer_title)
    TitleView transferTitle;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_transfer);
    }

    @Override
    protected void init() {
        transferTitle.setTitle("转账");
    }

    @Override
    protected BasePresenter createPresenter() {
        // No presenter is created, so doPresenter is empty and no code here uses presenter.
        return null;
    }

    @Override
    protected void doPresenter() {

    }
}
