/*
 * Shows the top-placement notice by loading an HTML page bundled in the app's assets into a
 * WebView, under a title bar. It has no presenter.
 */
package com.belvavan.shipper.shipper.home.service.yellowpages.top;

import android.os.Bundle;
import android.webkit.WebView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belvavan.shipper.R;
import com.belvavan.shipper.base.basemvp.BasePresenter;
import com.belvavan.shipper.base.view.TitleView;
import com.belvavan.shipper.shipper.base.MainActivity;

public class YellowPageNoticeActivity extends MainActivity {


    @BindView(R.id.webView)
    WebView webView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_yellow_page_notice);
        ButterKnife.bind(this);
    }

    @Override
    protected void init() {
        titleView = (TitleView) findViewById(R.id.yellow_notice_title);
        titleView.setTitle("置顶须知");
        webView.loadUrl("file:///android_asset/topProtocal.html");
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void doPresenter() {

    }
}
