/*
 * Contract for a product query by type and code, where the reply reaches only the supplied
 * callback.
 */
package com.belvavan.shipper.shipper.home.service.guarantee;

import com.zhy.http.okhttp.callback.Callback;

public interface GuaranteeModelAble {
    void sendGuaranteeWeb(String type, String code, Callback callback);
}
