/*
 * Opens a web page whose address arrives in the intent extra "webview", with the title taken from
 * the "name" extra when present. The scheme check chooses between an SSL-aware client and a plain
 * client that keeps every link inside this WebView. The back key walks the page history before it
 * leaves the screen. No presenter is used.
 */
package com.belvavan.shipper.shipper.home.service.guarantee.edit;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belvavan.shipper.R;
import com.belvavan.shipper.base.basemvp.BasePresenter;
import com.belvavan.shipper.base.view.TitleView;
import com.belvavan.shipper.shipper.base.MainActivity;
import com.belvavan.shipper.shipper.network.SslWebViewClient;

public class ShenmingxinxiActivity extends MainActivity  {

    @BindView(R.id.webview)
    WebView webview;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shenmingxinxi);
        // Binding comes after setContentView so the WebView exists in the inflated layout.
        ButterKnife.bind(this);


    }


    @Override
    protected void init() {
        // The title bar is looked up directly. Its default title stays unless a non-empty "name"
        // extra is given.
        titleView = (TitleView) findViewById(R.id.title_shenmingxinxi_bar);
        if (!TextUtils.isEmpty(getIntent().getStringExtra("name"))){
          titleView.setTitle(getIntent().getStringExtra("name"));
        }
        if (!TextUtils.isEmpty(getIntent().getStringExtra("webview"))){
            // This is a substring test, so "https" anywhere in the address selects the SSL client,
            // not only as the scheme.
            if (getIntent().getStringExtra("webview").contains("https")) {
                webview.setWebViewClient(new SslWebViewClient() {


                });
            }else {
                webview.setWebViewClient(new WebViewClient(){
                    @Override
                    public boolean shouldOverrideUrlLoading(WebView view, String url) {
                        // Loading the link in the same view and returning true keeps navigation
                        // inside this screen rather than passing it to another app.
                        view.loadUrl(url);
                        return true;
                    }
                });
            }
            // Runs only for a non-empty extra, so without one the WebView is left empty.
            webview.loadUrl(getIntent().getStringExtra("webview"));
        }
    }

    @Override
    protected BasePresenter createPresenter() {
        // Returns null because this screen has no presenter.
        return null;
    }

    @Override
    protected void doPresenter() {

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back goes to the previous page while the WebView has history, and only closes the screen
        // once none is left.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && webview.canGoBack()) {
            webview.goBack(); // goBack()表示返回WebView的上一页面
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

}
