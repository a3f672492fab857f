/*
 * Shows the shipper certification done screen and closes it on its own after three seconds. No
 * presenter is created. During setup, AuthenticationStart.getAuthState is called with this
 * activity, and init sets the title and schedules finish.
 */
package com.belvavan.shipper.shipper.home.mine.auth.done;

import android.os.Bundle;
import android.os.Handler;

import com.belvavan.shipper.R;
import com.belvavan.shipper.base.basemvp.BasePresenter;
import com.belvavan.shipper.base.view.TitleView;
import com.belvavan.shipper.shipper.base.MainActivity;
import com.belvavan.shipper.shipper.home.mine.AuthenticationStart;

public class AuthDoneActivity extends MainActivity {
    private final int SPLASH_DELAY_MILLIS = 3000;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.auth_done_ac);
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void doPresenter() {
        AuthenticationStart.getAuthState(this);
    }

    @Override
    protected void init() {
        titleView = (TitleView) findViewById(R.id.auth_done_title);
        titleView.setTitle("货主认证");
        // The Handler is created on the UI thread, so the delayed finish runs on that thread's
        // looper after SPLASH_DELAY_MILLIS, which is 3000 ms.
        new Handler().postDelayed(new Runnable(){
            public void run() {
                finish();
            }

        }, SPLASH_DELAY_MILLIS);
    }

}
