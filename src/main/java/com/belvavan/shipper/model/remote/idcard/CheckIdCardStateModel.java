/*
 * Asks the server for the identity-card state of the shipper whose id is saved in SpUtils, sending
 * that id and the given type with HTTP GET. The raw response goes straight to the caller's
 * callback, with no parsing done here.
 */
package com.belvavan.shipper.model.remote.idcard;

import android.content.Context;

import com.belvavan.shipper.constants.ApiUrl;
import com.belvavan.shipper.utils.HttpUtils;
import com.belvavan.shipper.utils.SpUtils;

import java.util.HashMap;
import java.util.Map;

import org.xutils.common.Callback;

public class CheckIdCardStateModel implements CheckIdCardStateModelAble {
    @Override
    public void queryIdentityCard(Context context, String shipperId, String shipperType, Callback.CommonCallback callback) {
        String url=ApiUrl.BASE_API_V1_MESSAGE+"/queryIdentityCard";
        Map<String, String> map = new HashMap<>();
        map.put("personnalId",SpUtils.getShipperId(context));
        map.put("personnalType",shipperType);
        HttpUtils.sendGet(url,map,callback);
    }


}
