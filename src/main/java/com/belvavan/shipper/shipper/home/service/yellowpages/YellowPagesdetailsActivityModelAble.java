/*
 * Abstracts the tag fetch, delivering the result through an OkHttp-utils callback.
 */
package com.belvavan.shipper.shipper.home.service.yellowpages;

import com.zhy.http.okhttp.callback.Callback;

public interface YellowPagesdetailsActivityModelAble {

    void getTags(Callback callback);
}
