/*
 * Footer strip shown below a list while more items load; it inflates its content from a layout
 * resource and slides itself vertically. visibility() makes the view visible first and then slides
 * it into place, while inVisibility() slides it down by its own height and only then removes it
 * from layout.
 */
package com.belvavan.shipper.shipper.view.refreshloadview;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.support.annotation.AttrRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.belvavan.shipper.R;

/**
 * 上拉加载的底部布局
 */

public class FootView extends FrameLayout {
    /**
     * Length in milliseconds of both slide animations.
     */
    private final int DURATION = 100;

    public FootView(@NonNull Context context) {
        super(context);

        init(context);
    }

    public FootView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

        init(context);
    }

    public FootView(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        init(context);
    }

    /**
     * Every constructor calls this; inflating with this view as root adds the layout's views as
     * children of this frame.
     */
    protected void init(Context context) {
        LayoutInflater.from(context).inflate(R.layout.refresh_load_foot_view, this);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    /**
     * 视图可见
     */
    public void visibility() {
        // VISIBLE is set when the animation starts, so a GONE footer shows again before it slides
        // back to zero offset.
        animate().translationY(0).setDuration(DURATION).setListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                setVisibility(VISIBLE);
            }
        }).start();
    }

    /**
     * 视图不可见
     */
    public void inVisibility() {
        // getHeight() is read when the call is made; if the view has not been laid out yet it is
        // 0, so the view just turns GONE after 100 ms without moving.
        animate().translationY(getHeight()).setDuration(DURATION).setListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                setVisibility(GONE);
            }
        }).start();
    }
}
