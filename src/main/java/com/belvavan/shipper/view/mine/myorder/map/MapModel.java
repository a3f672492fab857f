/*
 * Sends the vehicle-location request to the getLocation endpoint under ApiUrl.BASE_API_V1_MESSAGE
 * by passing member_id, carNum and member_type in a map to HttpUtils.sendGet. The reply goes
 * straight to the caller's callback.
 */
package com.belvavan.shipper.view.mine.myorder.map;

import android.content.Context;

import com.belvavan.shipper.constants.ApiUrl;
import com.belvavan.shipper.utils.HttpUtils;

import java.util.HashMap;
import java.util.Map;

import org.xutils.common.Callback;

public class MapModel implements MapModelAble {
    @Override
    public void getCarLocation(Context context, String member_id,String member_type, String carNum, Callback.CommonCallback callback) {
        String url= ApiUrl.BASE_API_V1_MESSAGE+"/getLocation";
        Map<String,String> p=new HashMap<>();
        p.put("member_id",member_id);
        p.put("carNum",carNum);
        p.put("member_type",member_type);
        HttpUtils.sendGet(url,p,callback);
    }
}
