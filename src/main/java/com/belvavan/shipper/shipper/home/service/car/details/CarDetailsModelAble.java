/*
 * Contract for fetching one car's details for a user; results arrive only through the callback.
 */
package com.belvavan.shipper.shipper.home.service.car.details;

import com.zhy.http.okhttp.callback.Callback;
import com.belvavan.shipper.shipper.base.MainModelAble;

public interface CarDetailsModelAble extends MainModelAble {

    void getCarDetails(String personId,String carId, Callback callback);
}
