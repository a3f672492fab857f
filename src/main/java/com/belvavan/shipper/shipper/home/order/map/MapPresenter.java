/*
 * Fetches a car's location for the map view and turns the response into a map position, a heading
 * and an address. An empty car number shows a message and sends no request. Otherwise the request
 * carries the stored user id and member type "1".
 */
package com.belvavan.shipper.shipper.home.order.map;

import android.content.Context;
import android.text.TextUtils;

import com.baidu.mapapi.model.LatLng;
import com.belvavan.shipper.shipper.base.MainPresenter;
import com.belvavan.shipper.shipper.entity.LocationEntity;
import com.belvavan.shipper.shipper.network.MyCallback;
import com.belvavan.shipper.shipper.utils.BaiduMapUtils;
import com.belvavan.shipper.shipper.utils.SpDataUtils;

public class MapPresenter  extends MainPresenter<MapActivityAble> {
    MapModelAble mapModelAble = new MapModel();


    public void getLocation(Context context, String carNum) {
        if(TextUtils.isEmpty(carNum)){
            getMvpView().showMsg("未获取车牌号码");
        }else{

            mapModelAble.getCarLocation(SpDataUtils.getUserId(context),"1",carNum,new MyCallback<LocationEntity>() {
                @Override
                public void onSuccess(LocationEntity result, int id) {
                    super.onSuccess(result, id);
                    // A status of "56" is shown to the user as "no location obtained".
                    if(result.getStatus().equals("56")){
                        getMvpView().showMsg("未获取位置信息");
                    }
                }

                @Override
                public void onSuccessed(LocationEntity result, int id) {
                    if(result.getStatus().equals("56")){
                        getMvpView().showMsg("未获取位置信息");
                    }else{
                        // An empty direction becomes "-1.0" so that Float.valueOf below does not
                        // throw NumberFormatException.
                        if(TextUtils.isEmpty(result.getResult().getCarpos().getDirection())){
                            result.getResult().getCarpos().setDirection("-1.0");
                        }
                        // Type "0" coordinates are used as degrees as they are; any other type
                        // goes through getLatlng for scaling and conversion.
                        if(result.getResult().getType().equals("0")){
                            getMvpView().setLocation(new LatLng(Double.valueOf(result.getResult().getCarpos().getLatitude()),Double.valueOf(result.getResult().getCarpos().getLongitude())),Float.valueOf(result.getResult().getCarpos().getDirection()));

                        }else{
                            getMvpView().setLocation(getLatlng(result),Float.valueOf(result.getResult().getCarpos().getDirection()));
                        }
                        getMvpView().setAddress(result.getResult().getCarpos().getAddress());
                    }
                }

                // On failure nothing is shown and the view is left unchanged.
                @Override
                public void onFailed(String msg, int id) {

                }
            });
        }

    }


    /**
     * Divides the raw values by 600000 to get degrees, so 18000000 becomes 30.0, then converts
     * them with w84toBd. LatLng takes latitude first.
     */
    public LatLng getLatlng(LocationEntity location){
        double lo = Double.valueOf(location.getResult().getCarpos().getLongitude())/600000;
        double la = Double.valueOf(location.getResult().getCarpos().getLatitude())/600000;
        BaiduMapUtils baiduMapUtils = new BaiduMapUtils();
        LatLng latLng = new LatLng(la,lo);
       return baiduMapUtils.w84toBd(latLng);
    }
}
