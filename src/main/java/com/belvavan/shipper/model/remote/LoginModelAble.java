package com.belvavan.shipper.model.remote;

import android.content.Context;
import android.os.Handler;

/**
 * Four Strings in a fixed order: userId, pwd, app_version, system. Swapping any of them still
 * compiles.
 */
public interface LoginModelAble {

    /**
     *
     * @param context
     * @param userId
     * @param pwd
     * @param app_version  app的版本号
     * @param system       设备系统类型
     * @param handler
     */
    void getId(final Context context, String userId, String pwd, String app_version, String system, Handler handler);
}
