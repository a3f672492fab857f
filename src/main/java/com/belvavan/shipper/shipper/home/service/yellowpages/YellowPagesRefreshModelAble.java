/*
 * Contract for the refresh request: one id goes in, and the response goes to the callback.
 */
package com.belvavan.shipper.shipper.home.service.yellowpages;

import com.zhy.http.okhttp.callback.Callback;

public interface YellowPagesRefreshModelAble {
    void getId(String cardid, Callback callback);
}
