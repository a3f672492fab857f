package com.belvavan.shipper.shipper.home.car.choose;

import com.zhy.http.okhttp.callback.Callback;

public interface ChooseGoodsModelAble {
    /**
     * 选择货源后调用
     * @param carid
     * @param cargoid
     * @param searchCars
     * @param money
     * @param callback
     */
    void orderCar(String carid, String cargoid, String searchCars, String money, Callback callback);

    /**
     * The presenter always passes type "0".
     */
    void updateCargoPayType(String shipperid, String cargoid, String carid, String money, String type, Callback callback);
}
