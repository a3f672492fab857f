package com.belvavan.shipper.model.remote;

import android.content.Context;
import android.os.Handler;

/**
 * 提交车货需求
 *
 */

public interface PublishResourcesCarDemandSubmitModelAble {

    /**
     * 提交车货需求的信息
     *
     */
    void getSubmit(Context context, String todemand, String carid, String user_id, Handler handler);
}
