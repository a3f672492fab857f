/*
 * Declares one call that takes only a Context and an Android Handler.
 */
package com.belvavan.shipper.model.remote;

import android.content.Context;
import android.os.Handler;

public interface UpdateModelAble {


    /**
     * 升级
     *
     * @param context
     * @param handle
     */
    void getUpdateModel(final Context context, Handler handle);
}
