/*
 * Static logging helpers that forward to android.util.Log only while BaseApplication.isDebug is
 * true, so every call is silent otherwise. The one-argument overloads log under the fixed tag
 * shipper_log. The two-argument overloads use the caller's own tag. The class is never
 * instantiated; every method is static.
 */
package com.belvavan.shipper.base.utils;

import android.util.Log;

import com.belvavan.shipper.base.BaseApplication;

/**
 * log工具
 */
public class L {

    /**
     * Throwing here blocks instantiation, including reflective calls that bypass private access.
     */
    private L() {
        throw new UnsupportedOperationException("cannot be instantiated");
    }

    private static final String TAG = "shipper_log";

    public static void i(String msg) {
        if (BaseApplication.isDebug)
            Log.i(TAG, msg);
    }

    public static void d(String msg) {
        if (BaseApplication.isDebug)
            Log.d(TAG, msg);
    }

    public static void e(String msg) {
        if (BaseApplication.isDebug)
            Log.e(TAG, msg);
    }

    public static void v(String msg) {
        if (BaseApplication.isDebug)
            Log.v(TAG, msg);
    }

    public static void i(String tag, String msg) {
        if (BaseApplication.isDebug)
            Log.i(tag, msg);
    }

    public static void d(String tag, String msg) {
        if (BaseApplication.isDebug)
            Log.d(tag, msg);
    }

    public static void e(String tag, String msg) {
        if (BaseApplication.isDebug)
            Log.e(tag, msg);
    }

    public static void v(String tag, String msg) {
        if (BaseApplication.isDebug)
            Log.v(tag, msg);
    }
}
