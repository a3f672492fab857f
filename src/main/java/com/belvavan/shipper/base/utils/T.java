/*
 * Shows a short or long toast in one call; Toast needs a Looper thread, normally the main thread.
 */
package com.belvavan.shipper.base.utils;

import android.content.Context;
import android.widget.Toast;

/**
 * Toast helper.
 */
public class T {
    private T() {
    }

    public static void showShort(Context context, CharSequence msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }

    public static void showLong(Context context, CharSequence msg) {
        Toast.makeText(context, msg, Toast.LENGTH_LONG).show();
    }
}
