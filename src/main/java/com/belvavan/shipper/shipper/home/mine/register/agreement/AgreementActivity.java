/*
 * Shows one of two bundled HTML agreements in a progress web view, chosen by the integer "flag"
 * extra of the launching intent. onCreate binds the layout, and init then sets the title and loads
 * the asset page; no presenter is used.
 */
package com.belvavan.shipper.shipper.home.mine.register.agreement;

import android.os.Bundle;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belvavan.shipper.R;
import com.belvavan.shipper.base.basemvp.BasePresenter;
import com.belvavan.shipper.shipper.base.MainActivity;
import com.belvavan.shipper.shipper.view.ProgressWebView;
import com.belvavan.shipper.shipper.view.WhiteTitleView;

public class AgreementActivity extends MainActivity {
    @BindView(R.id.agreement_pweb)
    ProgressWebView agreementPweb;
    public static final int AGREEMENT_USER = 1;
public static final int AGREEMENT_ADVANCE = 2;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.agreement_ac);
        ButterKnife.bind(this);
    }

    @Override
    protected void init() {
        titleView = (WhiteTitleView) findViewById(R.id.agreement_title);
        // The user-agreement title is set before the check, so a missing or unknown flag (the
        // default 0) still shows a title, though no page is loaded in that case.
        titleView.setTitle("快捷物流用户协议");
        int flag = getIntent().getIntExtra("flag", 0);
        if (flag == AGREEMENT_USER) {
            titleView.setTitle("快捷物流用户协议");
            agreementPweb.loadUrl("file:///android_asset/belvavanUserProtocal.html");
        } else if (flag == AGREEMENT_ADVANCE) {
            titleView.setTitle("货物运输垫付运费协议");
            agreementPweb.loadUrl("file:///android_asset/advanceProtocalVersion20180227.html");
        }
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void doPresenter() {

    }

    @Override
    protected void setStatusBarStyle() {
        setStatusBarTransparent(true,"#7fffffff");
    }
}
