package com.belvavan.shipper.model.remote;

import android.content.Context;
import android.os.Handler;

/**
 * Takes seven Strings in a fixed order, from userId to goodStyle. The compiler cannot catch a
 * swap, so follow the declared order.
 */
public interface RevocationOrderModelAble {

    /**
     *撤销订单 原因是 0
     * @param context
     * @param userId   用户id
     * @param carId    车辆id
     * @param userName 用户名称
     * @param phone    电话
     * @param sPlace   起始地
     * @param ePlace   目的地
     * @param goodStyle  货物类型
     * @param handler
     */
    void setRemoveCargo(final Context context,
                        String userId,
                        String carId,
                        String userName,
                        String phone,
                        String sPlace,
                        String ePlace,
                        String goodStyle, Handler handler);
}
