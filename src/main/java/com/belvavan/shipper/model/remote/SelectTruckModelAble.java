package com.belvavan.shipper.model.remote;

import android.content.Context;
import android.os.Handler;

/**
 * 找车（车源列表）
 */

public interface SelectTruckModelAble {

    /**
     * 按条件分页查询车源
     *
     * @param context
     * @param personalid  货主ID
     * @param pageNo      页码
     * @param pageCount   每页条数
     * @param starting    始发地
     * @param stoping     目的地
     * @param loadtime    装货时间（"不限"为不限）
     * @param load        载重（"不限"为不限）
     * @param trucklenght 车长（"不限"为不限）
     * @param scutcheon   车型（"不限"为不限）
     * @param startcode   始发地区号
     * @param stopingcode 目的地区号
     * @param handler
     */
    void getSelectTruck(final Context context, String personalid, String pageNo, String pageCount,
                        String starting, String stoping, String loadtime, String load, String trucklenght,
                        String scutcheon, String startcode, String stopingcode, Handler handler);
}
