package com.belvavan.shipper.model.remote;

import android.content.Context;
import android.os.Handler;

/**
 * status, carId, pageSize and num are all Strings. Keep this order when calling, since a swap
 * still compiles.
 */
public interface PublishResourcesListModelAble {
    /**
     * 添加资源
     *
     * @param context
     * @param userId  用户ID
     * @param status  状态
     * @param handler
     */
    void getPublishResources(Context context, String userId, String status, String carId, String pageSize, String num, Handler handler);

}
