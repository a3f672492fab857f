/*
 * Contract for posting a car booking and reporting the outcome through the callback.
 */
package com.belvavan.shipper.shipper.home.service.car.order;

import com.zhy.http.okhttp.callback.Callback;

public interface CarOrderModelAble {
    void orderCar(String personid, String carid, String deposit, String name, String phone,String booktime, Callback callback);
}
