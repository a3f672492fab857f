/*
 * Request contract for the yellow-pages model; each result comes back through the passed
 * okhttputils Callback, not as a return value.
 */
package com.belvavan.shipper.shipper.home.service.yellowpages;

import com.zhy.http.okhttp.callback.Callback;

public interface YellowPagesModelAble {
    void getId(String pageCount, String pageNo, String personalType, String personid, String originCode, String destinationCode, String goodsType, Callback callback);
    void getState(String personid, Callback callback);
}
