/*
 * Contract for the car search call: paging and filter values go in as strings, and the reply comes
 * back through the given Callback.
 */
package com.belvavan.shipper.shipper.home.car;

import com.zhy.http.okhttp.callback.Callback;

public interface CarListModelAble {

    void searchCars(String shipperid,
                    String pageCount,
                    String pageNo,
                    String startcode,
                    String stopingcode,
                    String carmodel,
                    String carlength,
                    String transportype,
                    Callback callback);

}
