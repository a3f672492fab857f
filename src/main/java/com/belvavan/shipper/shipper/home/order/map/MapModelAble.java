/*
 * Contract for fetching a car's location, with the result reported through the given callback.
 */
package com.belvavan.shipper.shipper.home.order.map;

import com.zhy.http.okhttp.callback.Callback;

public interface MapModelAble {
    void getCarLocation(String member_id, String member_type, String carNum, Callback callback);
}
