package com.belvavan.shipper;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

import com.belvavan.shipper.base.utils.T;
import com.belvavan.shipper.base.view.ProgressDialog;

/**
 * Base of the older screens: toasts and a wait dialog (made in onCreate, also used by subclasses)
 * for MainActivityAble. Each screen injects its own views with x.view().inject(this) in its onCreate.
 */
public class MainActivity extends FragmentActivity implements MainActivityAble {
    protected ProgressDialog progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        progressDialog = new ProgressDialog(this);
    }

    @Override
    public void showToast(String msg) {
        T.showShort(this, msg);
    }

    @Override
    public void showLoading() {
        progressDialog.show("加载中...");
    }

    @Override
    public void hideLoading() {
        if (progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }
}
