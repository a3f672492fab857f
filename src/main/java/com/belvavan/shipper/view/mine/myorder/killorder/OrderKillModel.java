package com.belvavan.shipper.view.mine.myorder.killorder;

import android.content.Context;

import com.belvavan.shipper.constants.ApiUrl;
import com.belvavan.shipper.utils.HttpUtils;

import java.util.HashMap;
import java.util.Map;

import org.xutils.common.Callback;

/**
 * Builds the GET requests for the cancellation screen. Both methods ignore the Context.
 */
public class OrderKillModel implements OrderKillModelAble {
    @Override
    public void queryCancellation(Context context, String personelId, String
            goodsid, String id, Callback.CommonCallback callback) {
        String path = ApiUrl.BASE_API_V1_MESSAGE +"/queryCancellation";
        Map<String , String> map = new HashMap<String, String>();
        map.put("personelId",personelId);
        map.put("goodsid",goodsid);
        // The car id is sent under the lowercase key "carid".
        map.put("carid",id);
        HttpUtils.sendGet(path,map,callback);
    }

    @Override
    public void setState(Context context, String goodsId, String type, String revokeid, Callback.CommonCallback callback) {
        String path =ApiUrl.BASE_API_URL_V1 + "/seektruck" + "/consentrevocation";
        Map<String, String> map = new HashMap<String, String>();
        map.put("goodsid",goodsId);
        map.put("type",type);
        // revokeid names the request being answered, and type is "1" (agree) or "2" (refuse).
        map.put("revokeid",revokeid);
        HttpUtils.sendGet(path,map,callback);
    }
}
