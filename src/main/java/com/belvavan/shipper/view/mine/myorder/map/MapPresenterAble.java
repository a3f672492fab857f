/*
 * Presenter contract: start a location lookup for a car number, and turn a parsed LocationEntity
 * into a LatLng.
 */
package com.belvavan.shipper.view.mine.myorder.map;

import android.content.Context;

import com.baidu.mapapi.model.LatLng;
import com.belvavan.shipper.entity.LocationEntity;

public interface MapPresenterAble {
    void getLocation(Context context, String carNum);

    LatLng getLatlng(LocationEntity location);
}
