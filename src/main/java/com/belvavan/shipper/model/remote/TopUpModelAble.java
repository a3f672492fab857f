package com.belvavan.shipper.model.remote;

import android.content.Context;
import android.os.Handler;

/**
 * Both methods take the amount as a String. getUnionOrder also needs bankCard, placed after money.
 */
public interface TopUpModelAble {


    /**
     * 充值
     *
     * @param context
     * @param userId  用户ID
     * @param total   充值金额
     * @param handler
     */
    void setTopUp(final Context context, String userId, String total, Handler handler);

    /**
     * 获取银联充值的订单号
     *
     * @param context
     * @param userId
     * @param money
     * @param bankCard
     * @param handler
     */
    void getUnionOrder(final Context context, String userId, String money, String bankCard, Handler handler);

}
