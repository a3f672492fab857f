/*
 * Reads this app's installed version code and name from the package manager and falls back to 0 or
 * "" when the package info cannot be found.
 */
package com.belvavan.shipper.shipper.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

/**
 * Installed version code and name, compared with what the server offers.
 */
public class UpdateUtils {

    /**
     * The flag 0 asks for basic package info only. NameNotFoundException becomes null, and each
     * getter maps null to its default.
     */
    private static PackageInfo info(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    public static int getVersionCode(Context context) {
        PackageInfo info = info(context);
        return info == null ? 0 : info.versionCode;
    }

    public static String getVersionName(Context context) {
        PackageInfo info = info(context);
        return info == null ? "" : info.versionName;
    }

    /**
     * Returns the same value as getVersionName.
     */
    public static String getVerName(Context context) {
        return getVersionName(context);
    }
}
