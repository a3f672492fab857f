/*
 * View callbacks the map presenter uses to draw the vehicle position and show its address text.
 */
package com.belvavan.shipper.view.mine.myorder.map;

import com.baidu.mapapi.model.LatLng;
import com.belvavan.shipper.view.BaseActivityAble;

public interface MapActivityAble extends BaseActivityAble{

    // 设置定位
    void setLocation(LatLng point, float direction);

    // 设置地址
    void setAddress(String address);

}
