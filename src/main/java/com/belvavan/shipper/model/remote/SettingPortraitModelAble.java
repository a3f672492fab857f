package com.belvavan.shipper.model.remote;

import android.content.Context;
import android.os.Handler;

/**
 * imageStyle and imageData are both Strings, so the image must already be encoded as text.
 */
public interface SettingPortraitModelAble {
    /**
     * 设置头像
     *
     * @param context
     * @param userId     用户ID
     * @param imageStyle
     * @param imageData
     * @param handler
     */

    void upPhoto(final Context context, String userId, String imageStyle, String imageData, Handler handler);

}
