package com.belvavan.shipper.model.remote;

import android.content.Context;
import android.os.Handler;

/**
 * timeStar comes before timeEnd, both Strings. This signature fixes no time format.
 */
public interface SelectTimeActivityModelAble {


    /**
     * 时间选择
     * @param context
     * @param userId
     * @param timeStar 开始时间
     * @param timeEnd  结束时间
     * @param handler
     */
    void getId(final Context context, String userId, String timeStar, String timeEnd, Handler handler);
}
