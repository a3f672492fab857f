/*
 * Network contract for submitting feedback; the caller's callback receives the response.
 */
package com.belvavan.shipper.shipper.home.service.car.feedback;

import com.zhy.http.okhttp.callback.Callback;

public interface FeedbackModelAble {
    void feedback(String content, String contactway, Callback callback);
}
