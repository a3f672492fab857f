package com.belvavan.shipper.model.remote;

import android.content.Context;
import android.os.Handler;

/**
 * Returns nothing, so the update result can only reach the caller through the Handler.
 */
public interface AboutUsModelAble {

    /**
     * 更新
     *
     * @param context
     * @param handler
     */
    void getUpdate(Context context, Handler handler);
}
