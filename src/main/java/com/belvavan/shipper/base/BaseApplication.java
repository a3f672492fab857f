package com.belvavan.shipper.base;

import android.app.Application;

/**
 * Base application: keeps the running instance and the debug switch that L reads.
 */
public class BaseApplication extends Application {
    public static boolean isDebug = false;

    private static BaseApplication instance;

    public static BaseApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }
}
