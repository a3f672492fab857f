package com.belvavan.shipper.model.remote;

import android.content.Context;
import android.os.Handler;

/**
 * Both ids are Strings, and userId must come before carId.
 */
public interface PublishResourcesRevokeModelAble {


    /**
     * 撤销发布
     *
     * @param context
     * @param userId  用户ID
     * @param carId   车ID
     * @param handler
     */
    void getRevoke(Context context, String userId, String carId, Handler handler);
}
