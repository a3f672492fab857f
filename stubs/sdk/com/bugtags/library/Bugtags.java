package com.bugtags.library;

import android.app.Activity;
import android.app.Application;
import android.view.MotionEvent;

/**
 * Stand-in for the Bugtags SDK in this project: crash and bug reporting is not rebuilt. Calls do
 * nothing except keep the invocation event, so it can be read back.
 */
public class Bugtags {

    private static int invocationEvent;

    public static void start(String appKey, Application application, int event) {
        invocationEvent = event;
    }

    public static void start(String appKey, Application application, int event, BugtagsOptions options) {
        invocationEvent = event;
    }

    public static void onResume(Activity activity) {
    }

    public static void onPause(Activity activity) {
    }

    public static void onDispatchTouchEvent(Activity activity, MotionEvent event) {
    }

    public static int currentInvocationEvent() {
        return invocationEvent;
    }

    public static void setInvocationEvent(int event) {
        invocationEvent = event;
    }
}
