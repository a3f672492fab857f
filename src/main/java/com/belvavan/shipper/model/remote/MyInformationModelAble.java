package com.belvavan.shipper.model.remote;

import android.content.Context;
import android.os.Handler;

/**
 * Only the address is sent. Other profile fields have no parameter here.
 */
public interface MyInformationModelAble {

    /**
     * 我的资料信息
     *
     * @param context
     * @param user_id cookie
     * @param address 地址
     * @param handler
     */
    void setAddress(final Context context, String user_id, String address, Handler handler);
}
