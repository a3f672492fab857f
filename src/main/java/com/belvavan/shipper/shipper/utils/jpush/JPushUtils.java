package com.belvavan.shipper.shipper.utils.jpush;

import android.content.Context;

import cn.jpush.android.api.JPushInterface;

/**
 * Binds and clears the push alias of the logged-in user.
 */
public class JPushUtils {

    public static void setAlias(Context context, String alias) {
        JPushInterface.setAlias(context, 0, alias);
    }

    public static void clearAlias(Context context) {
        JPushInterface.deleteAlias(context, 0);
    }
}
