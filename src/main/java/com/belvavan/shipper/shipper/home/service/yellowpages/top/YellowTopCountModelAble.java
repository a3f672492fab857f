/*
 * Model contract for querying top-placement counts for a person and state, with the answer going
 * to a callback.
 */
package com.belvavan.shipper.shipper.home.service.yellowpages.top;

import android.content.Context;

import com.zhy.http.okhttp.callback.Callback;

public interface YellowTopCountModelAble {
    /**
     * 查询置顶次数
     */
    void toTopCount(Context context, String personid, String state, Callback callback);
}
