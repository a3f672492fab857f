package com.belvavan.shipper.model.remote;

import android.content.Context;
import android.os.Handler;

/**
 * Only the car id is sent. No user id is passed.
 */
public interface PublishResourcesListDemandModelAble {
    /**
     * 车货需求列表
     *
     * @param context
     * @param carId   车ID
     * @param handler
     */
    void getPublishResourcesListDemand(Context context, String carId, Handler handler);

}
