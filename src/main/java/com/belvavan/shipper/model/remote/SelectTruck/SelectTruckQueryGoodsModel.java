/*
 * Serves two requests, both reporting to a Handler with their own message codes.
 * getSelectTruckQueryGoods loads a page of the shipper's goods with fixed state, type and
 * goodsstate filters. It posts a Querygoods result as what 101 or an error message as what 102.
 * getAboutCar confirms an order for a vehicle, goods and price and posts as what 111 or 112, so
 * one Handler can serve both calls and still tell the replies apart. Both calls use HTTP GET and
 * parse success bodies with Gson into Querygoods.
 */
package com.belvavan.shipper.model.remote.SelectTruck;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.google.gson.Gson;
import com.belvavan.shipper.constants.ApiUrl;
import com.belvavan.shipper.entity.Querygoods;
import com.belvavan.shipper.model.remote.SelectTruckQueryGoodsModelAble;
import com.belvavan.shipper.utils.HttpUtils;

import java.util.HashMap;
import java.util.Map;

import org.xutils.common.Callback;

public class SelectTruckQueryGoodsModel implements SelectTruckQueryGoodsModelAble {
    private Context context;

    @Override
    public void getSelectTruckQueryGoods(Context context, String id,String pageno, String pageCount, Handler handler) {
        this.context = context;
        getSelectTruckQueryGoodsList(id,pageno, pageCount, handler);
    }

    @Override
    public void getAboutCar(Context context, String personalid, String goodsid, String money,
                            Handler handler) {
        getAboutCarr(personalid, goodsid, money, handler);
    }

    private void getSelectTruckQueryGoodsList(String id,String pageno, String pageCount, final Handler handler) {
        // The id fills the last path segment; only the paging values and the fixed filters go in
        // the query map.
        String url= ApiUrl.BASE_API_URL_V1+"/seektruck/querygoods/"+id;//接口
        final Map<String, String> map = new HashMap<>();
        map.put("pageNo", pageno);
        map.put("pageCount", pageCount);
        // These three filters are fixed strings, so every call asks for the same state, type and
        // goodsstate, and only the page changes between calls.
        map.put("state", "7");
        map.put("type","0");
        map.put("goodsstate", "1");
        HttpUtils.sendGet(url, map, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                Querygoods querygoods = new Gson().fromJson(result, Querygoods.class);
                Message message = new Message();
                message.what = 101;
                message.obj = querygoods;
                handler.sendMessage(message);

            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {

                Message message = new Message();
                message.what = 102;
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

    public void getAboutCarr(String personalid, String goodsid, String money, final Handler handler) {
        String url= ApiUrl.BASE_API_URL_V1+"/seektruck/orderConfirmation";
        Map<String, String> map = new HashMap<>();
        // The personalid argument is sent under the vehicleid key, not as a personal id.
        map.put("vehicleid", personalid);
        map.put("goodsid", goodsid);
        map.put("state", "1");
        map.put("money", money);
        HttpUtils.sendGet(url, map, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                // The confirmation reply is parsed into the same Querygoods type as the goods
                // list; only the what code 111 marks it as a confirmation.
                Querygoods querygoods = new Gson().fromJson(result, Querygoods.class);
                Message message = new Message();
                message.what = 111;
                message.obj = querygoods;
                handler.sendMessage(message);

            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                Message message = new Message();
                message.what = 112;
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
