/*
 * Contract for fetching a car's location, with the result delivered through an xUtils
 * CommonCallback.
 */
package com.belvavan.shipper.view.mine.myorder.map;

import android.content.Context;

import org.xutils.common.Callback;

public interface MapModelAble {
    void getCarLocation(Context context,String member_id,String member_type,String carNum,Callback.CommonCallback callback);
}
