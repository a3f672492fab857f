/*
 * View callbacks the map presenter uses to place the vehicle marker with its heading and to show
 * its address.
 */
package com.belvavan.shipper.shipper.home.order.map;

import com.baidu.mapapi.model.LatLng;
import com.belvavan.shipper.shipper.base.MainViewAble;

public interface MapActivityAble extends MainViewAble {
    void setLocation(LatLng location,float direction);
    void setAddress(String address);
}
