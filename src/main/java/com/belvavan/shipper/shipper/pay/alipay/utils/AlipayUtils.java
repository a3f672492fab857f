/*
 * Each payV2 call starts its own thread, so several calls can run at once. That thread builds a
 * PayResult from the returned map and posts a task to the main-looper handler, where the status
 * string selects at most one listener method. The listener therefore runs on the UI thread and may
 * touch views.
 */
package com.belvavan.shipper.shipper.pay.alipay.utils;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.alipay.sdk.app.PayTask;
import com.belvavan.shipper.shipper.pay.alipay.result.PayResult;

import java.util.Map;

/**
 * 支付宝支付：在子线程调起PayTask.payV2，结果回到主线程交给OnAlipayPayListener
 */
public class AlipayUtils {
    private Activity activity;
    /**
     * Bound to the main looper, so posted tasks run on the UI thread whichever thread creates this
     * object.
     */
    private Handler handler = new Handler(Looper.getMainLooper());

    public AlipayUtils(Activity activity) {
        this.activity = activity;
    }

    /**
     * @param orderInfo 服务端签好名的订单信息
     */
    public void payV2(final String orderInfo, final OnAlipayPayListener onAlipayPayListener) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                PayTask payTask = new PayTask(activity);
                // The call returns the result map synchronously, which is why it runs on this
                // worker thread and not on the caller's.
                Map<String, String> result = payTask.payV2(orderInfo, true);
                final PayResult payResult = new PayResult(result);
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        // A null listener only skips the callback; the payment itself has already
                        // run.
                        if (onAlipayPayListener == null) {
                            return;
                        }
                        String resultStatus = payResult.getResultStatus();
                        // Only "9000" counts as success and only "6001" as cancellation. Any other
                        // status goes to onPayFailed, including the null status that comes from a
                        // null map.
                        if (TextUtils.equals(resultStatus, "9000")) {
                            onAlipayPayListener.onPaySuccess(payResult);
                        } else if (TextUtils.equals(resultStatus, "6001")) {
                            onAlipayPayListener.onCanclePaySuccess(payResult);
                        } else {
                            onAlipayPayListener.onPayFailed(payResult);
                        }
                    }
                });
            }
        }).start();
    }

    public interface OnAlipayPayListener {
        /**
         * 支付成功
         */
        void onPaySuccess(PayResult payResult);

        /**
         * 支付失败
         */
        void onPayFailed(PayResult payResult);

        /**
         * 用户取消支付
         */
        void onCanclePaySuccess(PayResult payResult);
    }
}
