/*
 * Fields are filled once in the constructor from matching keys and are then only read through the
 * getters.
 */
package com.belvavan.shipper.shipper.pay.alipay.result;

import android.text.TextUtils;

import java.util.Map;

/**
 * 支付宝支付结果：解析PayTask.payV2返回的Map中的resultStatus、result、memo
 */
public class PayResult {
    private String resultStatus;
    private String result;
    private String memo;

    public PayResult(Map<String, String> rawResult) {
        // A null map leaves all three fields null. AlipayUtils then treats the null status as a
        // failure.
        if (rawResult == null) {
            return;
        }
        // Keys other than the three known ones are ignored.
        for (String key : rawResult.keySet()) {
            if (TextUtils.equals(key, "resultStatus")) {
                resultStatus = rawResult.get(key);
            } else if (TextUtils.equals(key, "result")) {
                result = rawResult.get(key);
            } else if (TextUtils.equals(key, "memo")) {
                memo = rawResult.get(key);
            }
        }
    }

    /**
     * 9000成功，6001用户取消，其他为失败
     */
    public String getResultStatus() {
        return resultStatus;
    }

    public String getResult() {
        return result;
    }

    public String getMemo() {
        return memo;
    }
}
