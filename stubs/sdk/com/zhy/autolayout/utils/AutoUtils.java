package com.zhy.autolayout.utils;

import android.view.View;

/**
 * Stand-in for AutoLayout (com.zhy:autolayout) in this project: sizes are not scaled, so views
 * are left as they are.
 */
public class AutoUtils {

    public static void auto(View view) {
    }

    public static void autoSize(View view) {
    }
}
