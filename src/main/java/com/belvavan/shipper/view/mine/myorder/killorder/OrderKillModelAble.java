package com.belvavan.shipper.view.mine.myorder.killorder;

import android.content.Context;

import org.xutils.common.Callback;

/**
 * Network calls for cancellation. Results arrive as raw strings through the callback.
 */
public interface OrderKillModelAble {
    void queryCancellation(Context context, String personelId, String goodsid, String id, Callback.CommonCallback callback);

    void setState(Context context, String goodsId, String type, String revokeid, Callback.CommonCallback callback);
}
