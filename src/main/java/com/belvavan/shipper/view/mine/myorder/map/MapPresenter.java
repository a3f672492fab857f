/*
 * Fetches a car's location through MapModel and pushes the outcome to the map view. The request
 * uses the stored "personalid" and a fixed member_type of "1", and Gson parses the JSON reply into
 * a LocationEntity. A status of "0" with both coordinates present leads to setLocation and
 * setAddress. Other replies and network errors end in a toast.
 */
package com.belvavan.shipper.view.mine.myorder.map;

import android.content.Context;
import android.text.TextUtils;

import com.baidu.mapapi.model.LatLng;
import com.google.gson.Gson;
import com.belvavan.shipper.entity.LocationEntity;
import com.belvavan.shipper.utils.SpUtils;

import org.xutils.common.Callback;

public class MapPresenter implements MapPresenterAble {

    MapActivityAble mapActivityAble;
    MapModelAble mapModelAble;

    public MapPresenter(MapActivityAble mapActivityAble){
        this.mapActivityAble = mapActivityAble;
        this.mapModelAble =  new MapModel();
    }

    @Override
    public void getLocation(Context context, String carNum) {
        // A null or empty car number stops here with a toast, and no request is sent.
        if (TextUtils.isEmpty(carNum)){
            mapActivityAble.showToast("未获取车牌号码");
        }else {
            String member_type="1";
            String member_id = SpUtils.getID(context,"personalid");
            mapModelAble.getCarLocation(context,member_id,member_type,carNum, new Callback.CommonCallback<String>() {
                @Override
                public void onSuccess(String o) {
                    LocationEntity location = new Gson().fromJson(o, LocationEntity.class);
                    // A null parse result or a status of "0" enters this branch; any other status
                    // shows the server's message instead.
                    if (location==null||location.getStatus().equals("0")){
                        //直接由getRsult判断是否有返回位置，getMessage暂时无法判断
                        if (location==null||TextUtils.isEmpty(location.getResult().getLat())||TextUtils.isEmpty(location.getResult().getLon())){
                            mapActivityAble.showToast("未获取位置信息");
                        }else {
                            // drc is parsed as a float heading. An empty or missing value gives 0;
                            // Float.valueOf throws on a non-numeric value.
                            String drc = location.getResult().getDrc();
                            mapActivityAble.setLocation(getLatlng(location),TextUtils.isEmpty(drc)?0f:Float.valueOf(drc));
                            mapActivityAble.setAddress(location.getResult().getAdr());
                        }
                    }else {
                        mapActivityAble.showToast(location.getMessage());
                    }

                }
                @Override
                public void onError(Throwable throwable, boolean b) {
                    mapActivityAble.showToast("网络不给力，请检查网络设置");
                }
                // onCancelled and onFinished are both empty, so a cancelled request shows nothing
                // to the user.
                @Override
                public void onCancelled(Callback.CancelledException e) {
                }
                @Override
                public void onFinished() {

                }
            });
        }
    }

    @Override
    public LatLng getLatlng(LocationEntity location) {
        // Both raw strings are parsed as doubles and divided by 600000. For example, a lat of
        // "18000000" becomes 30.0 and a lon of "72000000" becomes 120.0. LatLng takes latitude
        // first.
        double lo= Double.valueOf(location.getResult().getLon())/600000;
        double la=Double.valueOf(location.getResult().getLat())/600000;
        LatLng latlng=new LatLng(la,lo);
        return latlng;
    }


}
