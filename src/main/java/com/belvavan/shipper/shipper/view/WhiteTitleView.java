/*
 * A TitleView variant with a white background, a back icon and gray title text.
 */
package com.belvavan.shipper.shipper.view;

import android.content.Context;
import android.util.AttributeSet;

import com.belvavan.shipper.R;
import com.belvavan.shipper.base.view.TitleView;

public class WhiteTitleView extends TitleView {
    public WhiteTitleView(Context context) {
        super(context);
    }

    public WhiteTitleView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public WhiteTitleView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Runs after super.initView, so these settings are applied on top of the base setup.
     * fitsSystemWindows lets the bar leave room for the status bar.
     */
    @Override
    protected void initView(Context context) {
        super.initView(context);
        setBackground_Color(R.color.bg_white,R.drawable.ripple_selector_white);
        setLeftImage(R.mipmap.nav_fanhui);
        getTitleTV().setTextColor(getResources().getColor(R.color.text_gray_1));

        setFitsSystemWindows(true);
    }
}
