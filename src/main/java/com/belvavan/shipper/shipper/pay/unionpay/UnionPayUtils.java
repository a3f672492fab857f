/*
 * Hands the trade number straight to UPPayAssistEx.startPay, with null for the two middle
 * arguments and the fixed mode field.
 */
package com.belvavan.shipper.shipper.pay.unionpay;

import android.app.Activity;

import com.unionpay.UPPayAssistEx;

/**
 * 银联支付：用服务端返回的交易流水号tn调起银联支付控件，结果回到调用页的onActivityResult
 */
public class UnionPayUtils {
    /**
     * "00"正式环境，"01"测试环境
     */
    private final String mode = "00";

    public void doStartUnionPayPlugin(Activity activity, String tn) {
        UPPayAssistEx.startPay(activity, null, null, tn, mode);
    }
}
