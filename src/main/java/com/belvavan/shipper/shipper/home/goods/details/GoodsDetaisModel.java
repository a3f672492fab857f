/*
 * Wraps the four listing requests the details screen makes. Each one sends the cargo id to a path
 * under ApiUrl.BASE_API_APP and delivers the reply to the given callback.
 */
package com.belvavan.shipper.shipper.home.goods.details;

import com.zhy.http.okhttp.callback.Callback;
import com.belvavan.shipper.shipper.constants.ApiUrl;
import com.belvavan.shipper.shipper.network.HttpUtils;
import com.belvavan.shipper.shipper.utils.StringUtils;

public class GoodsDetaisModel {
    //请求货源详情
    public void getGoodsDeails(String cargoid,Callback callback){
        // A GET with cargoid as a query parameter.
        String url = StringUtils.appand(ApiUrl.BASE_API_APP, "/source/queryCargoDetail");
        HttpUtils.getJson().url(url)
                .addParams("cargoid",cargoid)
                .build().execute(callback);
    }
    //重新发布
    public void re_publish(String personalid,String cargoid,String loadTime,Callback callback){
        // A JSON POST carrying the user id, the cargo id and the new load-time string.
        String url = StringUtils.appand(ApiUrl.BASE_API_APP, "/source/publishCargoAgain");
        HttpUtils.postJson().addParams("personalid",personalid)
                .addParams("cargoid",cargoid)
                .addParams("loadTime",loadTime)
                .url(url).build()
                .execute(callback);
    }

    //删除货源
    public void deleteGoods(String shipperid,String cargoid,Callback callback){
        // The same JSON POST form as republishing, but the user id is sent as shipperid.
        String url = StringUtils.appand(ApiUrl.BASE_API_APP, "/source/updatePublishCargo");
        HttpUtils.postJson().addParams("cargoid",cargoid).addParams("shipperid",shipperid)
                .url(url).build()
                .execute(callback);
    }

    //货源分享
    public void shareInfo(String cargoid,Callback callback){
        // A GET like the detail request; the reply carries the share path.
        String url=StringUtils.appand(ApiUrl.BASE_API_APP,"/mine/toshare");
        HttpUtils.getJson().addParams("cargoid",cargoid).url(url).build().execute(callback);
    }

}
