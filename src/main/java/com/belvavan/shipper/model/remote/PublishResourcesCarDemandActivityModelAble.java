package com.belvavan.shipper.model.remote;

import android.content.Context;
import android.os.Handler;

/**
 * 添加资源
 *
 */
public interface PublishResourcesCarDemandActivityModelAble {

    /**
     * 选择车货需求
     *
     * @param context
     * @param userId  用户ID
     * @param carId   车ID
     * @param handler
     */
    void getPublishResourcesCarDemand(Context context, String userId, String carId, String source_province, String source_city, Handler handler);
}
