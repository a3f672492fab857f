package cn.smssdk.utils;

import android.util.Log;

/**
 * Stand-in for the Mob SMS SDK's log in this project: warnings go to the Android log.
 */
public class SMSLog {

    private static final SMSLog INSTANCE = new SMSLog();

    public static SMSLog getInstance() {
        return INSTANCE;
    }

    public void w(Throwable t) {
        Log.w("SMSSDK", t);
    }
}
