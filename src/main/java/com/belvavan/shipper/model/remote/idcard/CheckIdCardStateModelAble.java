/*
 * Contract for querying identity-card state, with the response delivered through an xUtils
 * callback.
 */
package com.belvavan.shipper.model.remote.idcard;

import android.content.Context;

import org.xutils.common.Callback;

public interface CheckIdCardStateModelAble {
    void queryIdentityCard(Context context, String shipperId, String shipperType, Callback.CommonCallback callback);

}
