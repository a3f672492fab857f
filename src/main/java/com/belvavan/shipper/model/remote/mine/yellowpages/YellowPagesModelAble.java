/*
 * Contract for yellow-pages queries: a paged, filtered listing search reported through a Handler,
 * and a per-member state lookup reported through a caller-supplied xUtils callback.
 */
package com.belvavan.shipper.model.remote.mine.yellowpages;

import android.content.Context;
import android.os.Handler;

import org.xutils.common.Callback;

public interface YellowPagesModelAble {
    void getId(Context context, String personalType, String personid, String originCode, String destinationCode, String goodsType, String pageCount, String pageNo, Handler handler);

    void getState(Context context, String personid, Callback.CommonCallback commonCallback);
}
