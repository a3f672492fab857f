/*
 * Publishes a cargo listing by a form POST to seektruck/cargos, with the goods id in the path and
 * 23 text fields in the body, plus vehicleid when one is given. The interface method stores the
 * Context and forwards every other argument unchanged to getPublishResourceslist, which is public
 * and can also be called directly. The reply is parsed into a PublishResourcesInfo and sent to the
 * Handler as what 101, while a failed request sends what 102 with the exception message.
 */
package com.belvavan.shipper.model.remote.PublishResources;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.belvavan.shipper.constants.ApiUrl;
import com.belvavan.shipper.entity.PublishResourcesInfo;
import com.belvavan.shipper.model.remote.PublishResourcesModelAble;
import com.belvavan.shipper.utils.HttpUtils;

import java.util.HashMap;
import java.util.Map;

import org.xutils.common.Callback;

public class PublishResourcesModel implements PublishResourcesModelAble {
    private Context context;

    @Override
    public void getPublishResources(Context context, String consignee, String consigneephone, String name, String id, String remarks, String starting, String stoping, String loadtime, String loading, String load, String trucklenght, String scutcheon, String truckgoname, String phone, String money, String packing, String substitution, String cargoname, String state, String bidding, String goodsstate, String vehicleid, String startcode, String stopingcode, String demand, Handler handler) {
        this.context = context;
        // Both methods take the same strings in the same order, so a new field must be added to
        // both signatures and to this call at the matching position.
        getPublishResourceslist(consignee, consigneephone, name, id, remarks, starting, stoping, loadtime, loading, load, trucklenght, scutcheon, truckgoname, phone, money, packing, substitution, cargoname, state, bidding, goodsstate, vehicleid, startcode, stopingcode, demand, handler);
    }

    public void getPublishResourceslist(String consignee, String consigneephone, String name, String id, String remarks, String starting, String stoping, String loadtime, String loading, String load, String trucklenght, String scutcheon, String truckgoname, String phone, String money, String packing, String substitution, String cargoname, String state, String bidding, String goodsstate, String vehicleid, String startcode, String stopingcode, String demand, final Handler handler) {
        // id is appended straight onto the path, for example id "35" gives
        // .../seektruck/cargos/35; it is not also sent as a form field.
        String url = ApiUrl.BASE_API_URL_V1+"/seektruck/cargos/"+id;
        Map<String, String> params = new HashMap<String, String>();
        //指定车辆
        if (!TextUtils.isEmpty(vehicleid)) {
            // TextUtils.isEmpty is true for null and for "", so vehicleid is left out of the map
            // in both cases; every other key is always present, even when its value is null.
            params.put("vehicleid", vehicleid);
        }
        //出发城市
        params.put("startcode",startcode);
        //终到城市
        params.put("stopingcode",stopingcode);
        //是否接受抢单
        params.put("bidding",bidding);
        //收货人姓名
        params.put("consignee", consignee);
        //收货人电话
        params.put("consigneephone", consigneephone);
        //备注信息
        params.put("remarks", remarks);
        //出发城市
        params.put("starting", starting);
        //终到城市
        params.put("stoping", stoping);
        // Loading time and place are passed through unchanged; any formatting is up to the caller.
        params.put("loadtime", loadtime);
        params.put("loading", loading);
        params.put("load", "");
        params.put("trucklenght", trucklenght);
        params.put("scutcheon", scutcheon);
        params.put("truckgoname", truckgoname);
        params.put("phone", phone);
        params.put("name", name);
        //价格
        params.put("money", money);
        //包装规格
        params.put("packing", packing);
        //是否允许换车型
        params.put("substitution", substitution);
        //货物名称
        params.put("cargoname", cargoname);
        params.put("state", state);
        params.put("goodsstate", goodsstate);
        //需求信息
        params.put("demand", demand);
        // A plain form POST, unlike the multipart uploads elsewhere, since every value here is a
        // string.
        HttpUtils.sendPost(url, params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                PublishResourcesInfo publishResourcesInfo = new Gson().fromJson(result, PublishResourcesInfo.class);
                Message message = new Message();
                message.what =101;
                message.obj = publishResourcesInfo;
                handler.sendMessage(message);
            }


            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                Message message = new Message();
                message.what =102;
                message.obj = ex.getMessage();
                handler.sendMessage(message);
            }

            @Override
            public void onCancelled(CancelledException cex) {
            }

            @Override
            public void onFinished() {
            }
        });
    }
}
