/*
 * Displays a web page whose address arrives in the "webview" intent extra, with a button that
 * leads to adding goods after an AuthenticationStart check. init chooses a WebView client
 * depending on whether the address contains "https" and then loads it. The back key steps back
 * through the page's history before it leaves the screen. An OK result from the add-goods flow
 * closes this screen as well.
 */
package com.belvavan.shipper.shipper.home.goods;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belvavan.shipper.R;
import com.belvavan.shipper.base.basemvp.BasePresenter;
import com.belvavan.shipper.base.view.TitleView;
import com.belvavan.shipper.shipper.base.MainActivity;
import com.belvavan.shipper.shipper.home.goods.add.AddGoodsActivity;
import com.belvavan.shipper.shipper.home.mine.AuthenticationStart;
import com.belvavan.shipper.shipper.network.SslWebViewClient;

public class ActivitysDetailsActivity extends MainActivity {

    /**
     * Request code 105 for the add-goods flow; onActivityResult checks only the result code.
     */
    private final int ADD_GOODS  = 105;

    @BindView(R.id.activitys_webview)
    WebView ActivitysWebview;
    @BindView(R.id.btn_activity)
    Button btnActivity;
    Intent intent;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_activitys_details);

        // Binding has to follow setContentView so the ids can be found in the inflated layout.
        ButterKnife.bind(this);
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void doPresenter() {

    }

    @Override
    protected void init() {
        titleView = (TitleView) findViewById(R.id.title_activitys_bar);
        titleView.setTitle("活动详情");
        titleView.setOnLeftClickListener(new TitleView.OnLeftClickListener() {
            @Override
            public void onLeftClick(View view) {
                finish();
            }
        });


        // With a missing or empty extra nothing is loaded and the WebView stays blank.
        if (!TextUtils.isEmpty(getIntent().getStringExtra("webview"))) {
            // contains() matches "https" anywhere in the string, not only as the scheme.
            if (getIntent().getStringExtra("webview").contains("https")) {
                ActivitysWebview.setWebViewClient(new SslWebViewClient() {

                });
            } else {
                // Loading the URL in the same view and returning true keeps followed links inside
                // this WebView instead of handing them to another app.
                ActivitysWebview.setWebViewClient(new WebViewClient() {
                    @Override
                    public boolean shouldOverrideUrlLoading(WebView view, String url) {
                        view.loadUrl(url);
                        return true;
                    }
                });
            }
            ActivitysWebview.loadUrl(getIntent().getStringExtra("webview"));
        }

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back goes to the previous web page while there is one; only then does the key fall
        // through and close the screen.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && ActivitysWebview.canGoBack()) {
            ActivitysWebview.goBack();
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    @OnClick(R.id.btn_activity)
    public void onViewClicked() {
        Intent intent = new Intent(this, AddGoodsActivity.class);
        // AuthenticationStart receives this activity, so the add-goods result comes back to
        // onActivityResult here.
        new AuthenticationStart().checkAuthState(this, intent, ADD_GOODS);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Unlike the vehicle detail screen, no result is set for the caller; the screen only
        // closes.
        if(resultCode == RESULT_OK){
            finish();
        }
    }
}
