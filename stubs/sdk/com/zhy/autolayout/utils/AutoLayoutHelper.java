package com.zhy.autolayout.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

import com.zhy.autolayout.AutoLayoutInfo;

/**
 * Stand-in for AutoLayout (com.zhy:autolayout) in this project: sizes are not scaled, children
 * keep the sizes their layout gives them.
 */
public class AutoLayoutHelper {

    private final ViewGroup host;

    public AutoLayoutHelper(ViewGroup host) {
        this.host = host;
    }

    public void adjustChildren() {
    }

    public static AutoLayoutInfo getAutoLayoutInfo(Context context, AttributeSet attrs) {
        return new AutoLayoutInfo();
    }

    public interface AutoLayoutParams {
        AutoLayoutInfo getAutoLayoutInfo();
    }
}
