package com.unionpay;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import java.lang.reflect.Method;

/**
 * Stand-in for the UnionPay pay plugin in this project: no payment is made. startPay answers the
 * calling activity through onActivityResult with the extra pay_result "cancel", unless a test has
 * set another outcome ("success", "fail") with setNextPayResult.
 */
public class UPPayAssistEx {

    public static final int REQUEST_CODE = 10;

    private static String nextPayResult;

    /**
     * For tests only: the pay_result reported by the next startPay.
     */
    public static void setNextPayResult(String payResult) {
        nextPayResult = payResult;
    }

    public static void startPay(Context context, String spId, String sysProvider, String orderInfo, String mode) {
        final String payResult = nextPayResult != null ? nextPayResult : "cancel";
        nextPayResult = null;
        if (!(context instanceof Activity)) {
            return;
        }
        final Activity activity = (Activity) context;
        final Intent data = new Intent();
        data.putExtra("pay_result", payResult);
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                try {
                    Method onActivityResult = Activity.class.getDeclaredMethod("onActivityResult", int.class, int.class, Intent.class);
                    onActivityResult.setAccessible(true);
                    onActivityResult.invoke(activity, REQUEST_CODE, Activity.RESULT_OK, data);
                } catch (ReflectiveOperationException e) {
                    throw new IllegalStateException(e);
                }
            }
        });
    }
}
