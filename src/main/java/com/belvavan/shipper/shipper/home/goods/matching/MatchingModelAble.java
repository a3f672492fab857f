/*
 * Server calls for the matching screen, each giving its result to an OkHttp Callback instead of a
 * return value.
 */
package com.belvavan.shipper.shipper.home.goods.matching;

import com.zhy.http.okhttp.callback.Callback;

public interface MatchingModelAble {
    /**
     * Asks for the cars that have viewed a cargo.
     */
    void lookCars(String shipperId, String cargoId, Callback callback);

    /**
     * Asks for the cars that have responded to a cargo.
     */
    void lookResponseCars(String shipperId, String goodsId, Callback callback);
    // 查询可匹配的车辆
    void queryMatchCars(String shipperId,String cargoId,Callback callback);
    // 确认订单
    void ensureOrder(String carid,String cargoid,String paytype,Callback callback);
    // 修改货源付款方式
    void updateCargoPayType(String shipperid,String cargoid,String carid,String money,String type,Callback callback);
    // 预约车辆
    void orderCar(String carid,String cargoid,String searchCars,String money,Callback callback);
}
