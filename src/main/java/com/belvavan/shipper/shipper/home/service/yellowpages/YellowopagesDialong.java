/*
 * Shows a centered dialog of four tappable rows; a tap calls the matching method on a listener and
 * then closes the dialog. Layout, click wiring and window size are all set in the constructor, so
 * callers only need to call show. setYellowListener must be called before any row can be tapped,
 * since onClick uses the listener directly.
 */
package com.belvavan.shipper.shipper.home.service.yellowpages;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;

import com.belvavan.shipper.R;

/**
 * 黄页置顶的Diolog
 */

public class YellowopagesDialong extends Dialog implements View.OnClickListener {
    private LinearLayout ll_stick, ll_publish, ll_refresh, ll_service;
    Context context;
    private YellowListener yellowListener;

    public YellowopagesDialong(Context context) {
        super(context, R.style.CertificationDialog);
        init(context);
    }


    public void setYellowListener(YellowListener yellowListener) {
        this.yellowListener = yellowListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    private void init(Context context) {
        // Inflated without a parent, so the root's layout params are not applied; the window size
        // is set below instead.
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_yellow, null);
        setContentView(view);
        // findViewById works here only because setContentView has already installed the view.
        ll_stick = (LinearLayout) findViewById(R.id.ll_stick);
        ll_stick.setOnClickListener(this);
        ll_publish = (LinearLayout) findViewById(R.id.ll_publish);
        ll_publish.setOnClickListener(this);
        ll_service = (LinearLayout) findViewById(R.id.ll_service);
        ll_service.setOnClickListener(this);
        ll_refresh = (LinearLayout) findViewById(R.id.ll_refresh);
        ll_refresh.setOnClickListener(this);


        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        DisplayMetrics d = context.getResources().getDisplayMetrics();
        layoutParams.gravity = Gravity.CENTER;
        // Width is 70 percent of the screen width; for example, 1080 pixels gives 756. Height
        // wraps the content.
        layoutParams.width = (int) (d.widthPixels * 0.7);
        layoutParams.height = LinearLayout.LayoutParams.WRAP_CONTENT;
        getWindow().setAttributes(layoutParams);
    }

    @Override
    public void show() {
        super.show();
    }


    @Override
    public void onClick(View v) {
        // Each case notifies the listener before dismissing, so the listener runs while the dialog
        // is still showing; ids other than the four rows do nothing.
        switch (v.getId()) {
            case R.id.ll_publish:
                yellowListener.ll_publish();
                dismiss();
                break;
            case R.id.ll_stick:
                yellowListener.ll_stick();
                dismiss();
                break;
            case R.id.ll_refresh:
                yellowListener.ll_refresh();
                dismiss();
                break;
            case R.id.ll_service:
                yellowListener.ll_service();
                dismiss();
                break;
        }

    }

}
