/*
 * Model contract for the two car mall home requests, with results delivered through OkHttp
 * callbacks.
 */
package com.belvavan.shipper.shipper.home.service.car;

import com.zhy.http.okhttp.callback.Callback;
import com.belvavan.shipper.shipper.base.MainModelAble;

public interface CarMallModelAble extends MainModelAble {

    void getCarShopHomePage(Callback callback);

    void getImages(Callback callback);


}
