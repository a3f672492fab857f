package com.allinpay.appayassistex;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONException;
import org.json.JSONObject;

import java.lang.reflect.Method;

/**
 * Stand-in for the Allinpay pay SDK in this project: no payment is made. startPay answers the
 * calling activity through onActivityResult (request code 1356) with a "result" extra whose
 * allinpay_pay_res says the payment was not made, unless a test has set another outcome with
 * setNextPayResult.
 */
public class APPayAssistEx {

    public static final int REQUESTCODE = 1356;
    public static final String RES_NOT_PAID = "allinpay_pay_cancel";

    private static String nextPayResult;

    /**
     * For tests only: the allinpay_pay_res reported by the next startPay.
     */
    public static void setNextPayResult(String payResult) {
        nextPayResult = payResult;
    }

    public static void startPay(final Activity activity, String payData, String mode, String packageName) {
        final String payRes = nextPayResult != null ? nextPayResult : RES_NOT_PAID;
        nextPayResult = null;
        final Intent data = new Intent();
        try {
            JSONObject result = new JSONObject();
            result.put("allinpay_pay_res", payRes);
            result.put("payAmount", "");
            result.put("payTime", "");
            data.putExtra("result", result.toString());
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                deliverResult(activity, REQUESTCODE, Activity.RESULT_OK, data);
            }
        });
    }

    /**
     * Hands the result to the activity's onActivityResult, as the pay screen would on return.
     */
    private static void deliverResult(Activity activity, int requestCode, int resultCode, Intent data) {
        try {
            Method onActivityResult = Activity.class.getDeclaredMethod("onActivityResult", int.class, int.class, Intent.class);
            onActivityResult.setAccessible(true);
            onActivityResult.invoke(activity, requestCode, resultCode, data);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
