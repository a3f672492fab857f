/*
 * Contract for fetching a car's parameters through a callback.
 */
package com.belvavan.shipper.shipper.home.service.car.parameter;

import com.zhy.http.okhttp.callback.Callback;

public interface ParameterModelAble {
    void getParameterDetails(String carid,Callback callback);
}
