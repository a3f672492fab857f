/*
 * Shows an agreement page in a WebView, choosing its title and content from the "state" string
 * passed in the launching Intent.
 */
package com.belvavan.shipper.shipper.pay;

import android.content.Context;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;

import com.belvavan.shipper.R;
import com.belvavan.shipper.base.basemvp.BasePresenter;
import com.belvavan.shipper.base.view.TitleView;
import com.belvavan.shipper.shipper.base.MainActivity;

import java.io.InputStream;

public class ClauseActivity extends MainActivity {
    @BindView(R.id.clause_title)
    TitleView clauseTitle;
    @BindView(R.id.webview)
    WebView webView;
    private Context context;
    private InputStream inputStream;
    private String text;



    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
       setContentView(R.layout.activity_clause);
    }

    @Override
    protected void init() {
         titleView= (TitleView) findViewById(R.id.clause_title);
        String state=getIntent().getStringExtra("state");
        getModel(state);
    }




    /**
     * Only state "3" is handled, showing the payment agreement bundled in the app's assets; any
     * other value leaves the title and web view untouched.
     */
    private void getModel(String state){
        switch (state){
            case "3":
                clauseTitle.setTitle("支付协议");
                // Installing a plain WebViewClient keeps link navigation inside this WebView
                // instead of handing it to an external browser.
                webView.setWebViewClient(new WebViewClient());
                webView.loadUrl("file:///android_asset/PaymentProtocal.html");
                break;
        }
    }









    /**
     * The screen makes no server calls, so it supplies no presenter and doPresenter has nothing to
     * do.
     */
    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void doPresenter() {

    }





}
