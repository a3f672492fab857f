/*
 * Contract for fetching carousel data, where the result arrives only through the supplied
 * callback.
 */
package com.belvavan.shipper.shipper.home.service.guarantee;

import com.zhy.http.okhttp.callback.Callback;

public interface CarouselModelAble {
    void getID(Callback callback);
}
