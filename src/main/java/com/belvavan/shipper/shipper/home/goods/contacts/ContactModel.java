/*
 * Wraps three address endpoints under ApiUrl.BASE_API_APP: listing, adding and deleting loading or
 * unloading addresses. Each method builds the URL, attaches its arguments as named request
 * parameters and executes the request, handing the response to the given Callback. Nothing is
 * returned or stored. The list and delete calls use the GET JSON builder, and the add call uses
 * the POST builder.
 */
package com.belvavan.shipper.shipper.home.goods.contacts;

import com.zhy.http.okhttp.callback.Callback;
import com.belvavan.shipper.shipper.constants.ApiUrl;
import com.belvavan.shipper.shipper.network.HttpUtils;
import com.belvavan.shipper.shipper.utils.StringUtils;

public class ContactModel {

    /**
     * 获取收发货地列表
     */
    public void getLoadAndUnloadAddress(String personalid, String type, Callback callback) {
        // personalid selects the user and type selects the kind of address. The list screen builds
        // type from its int type with String.valueOf.
        String url = StringUtils.appand(ApiUrl.BASE_API_APP, "/source/queryLoadAnaUnLoadAdress");
        HttpUtils.getJson().url(url)
                .addParams("personalid", personalid)
                .addParams("type", type)
                .build()
                .execute(callback);
    }

    /**
     * 保存收发货信息
     */
    public void addLoadAndUnloadAddress(String personalid, String name, String phone, String longitude, String latitude, String ifopen,
                                        String pro, String city, String country, String address, String type, String positiontype, Callback callback) {
        // All twelve values are sent as strings under the same names as the method parameters,
        // including the coordinates and the ifopen flag.
        String url = StringUtils.appand(ApiUrl.BASE_API_APP, "/source/addLoadAnaUnLoadAdress");
        HttpUtils.postJson().url(url)
                .addParams("personalid", personalid)
                .addParams("name", name)
                .addParams("phone", phone)
                .addParams("longitude", longitude)
                .addParams("latitude", latitude)
                .addParams("ifopen", ifopen)
                .addParams("pro", pro)
                .addParams("city", city)
                .addParams("country", country)
                .addParams("address", address)
                .addParams("type", type)
                .addParams("positiontype", positiontype)
                .build()
                .execute(callback);
    }


    /**
     * 删除收发货地址
     */
    public void deleteLoadAndUnloadAddress(String personalid, String addressid, String type, Callback callback) {
        String url = StringUtils.appand(ApiUrl.BASE_API_APP, "/source/deleteLoadAnaUnLoadAdress");
        // addressid takes the entry's adrid, and type must match the list the entry came from.
        HttpUtils.getJson().url(url)
                .addParams("personalid", personalid)
                .addParams("addressid", addressid)
                .addParams("type", type)
                .build()
                .execute(callback);
    }

}
