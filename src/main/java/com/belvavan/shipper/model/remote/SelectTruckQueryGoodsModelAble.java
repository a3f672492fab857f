package com.belvavan.shipper.model.remote;

import android.content.Context;
import android.os.Handler;

/**
 * 用于请求车机模型
 */

public interface SelectTruckQueryGoodsModelAble {

    /**
     *车货需求单
     *
     * @param context
     * @param userId
     * @param start   始发点
     * @param end     目的地
     * @param handler
     */
    void getSelectTruckQueryGoods(final Context context, String userId, String start, String end, Handler handler);

    /**
     * 获取车货手机
     * @param context
     * @param phone
     * @param demandId
     * @param userId
     * @param handler
     */
    void getAboutCar(final Context context, String phone, String demandId, String userId, Handler handler);
}
