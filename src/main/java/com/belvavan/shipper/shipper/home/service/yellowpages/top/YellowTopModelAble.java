/*
 * Model contract for sending one top-placement request with its payment details, with the result
 * going to a callback.
 */
package com.belvavan.shipper.shipper.home.service.yellowpages.top;

import android.content.Context;

import com.zhy.http.okhttp.callback.Callback;

public interface YellowTopModelAble {
    /**
     * 置顶
     */
    void toTop(Context context, String personid, String personalType, String money, String days, String paymentType, String state, Callback callback);
}
