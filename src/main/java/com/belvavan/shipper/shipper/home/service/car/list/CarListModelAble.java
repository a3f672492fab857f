/*
 * Network contract for the car list: one call fetches the filter options, and the other fetches
 * one page of cars for the given filters.
 */
package com.belvavan.shipper.shipper.home.service.car.list;

import com.zhy.http.okhttp.callback.Callback;
import com.belvavan.shipper.shipper.base.MainModelAble;

public interface CarListModelAble extends MainModelAble {

    void getCarFilterData(Callback callback);

    void getCarList(String pageCount, String pageNo, String priceId, String cartype, String cardrive, Callback callback);

}
