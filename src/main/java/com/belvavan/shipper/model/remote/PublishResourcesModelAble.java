package com.belvavan.shipper.model.remote;

import android.content.Context;
import android.os.Handler;

/**
 * All 25 data arguments are Strings, passed by position; keep this order when calling.
 */
public interface PublishResourcesModelAble {
    /**
     * 发布货源
     *
     * @param context
     * @param id      用户ID
     * @param handler
     */
    void getPublishResources(Context context, String consignee, String consigneephone, String name, String id, String remarks,
                             String starting, String stoping, String loadtime, String loading, String load,
                             String trucklenght, String scutcheon, String truckgoname, String phone, String money, String packing,
                             String substitution, String cargoname, String state, String bidding, String goodsstate,
                             String vehicleid, String startcode, String stopingcode, String demand, Handler handler);
}
