/*
 * Groups the parameters of one map place search: city, keyword, radius, paging, center point and
 * street address.
 */
package com.belvavan.shipper.shipper.bean;

import com.baidu.mapapi.model.LatLng;

public class PoiSearchBean {

    public String city;// 城市

    public String inputKeyword;// 检索关键字

    public int radius;// 检索半径，单位：米

    public int pageCount;// 每页数据条目数

    public int pageNum;// 页码

    public LatLng latLng;// 中心经纬度

    public String streetAddress;// 标准地址段

    /**
     * Leaves inputKeyword unset, so it is null until a caller assigns it.
     */
    public PoiSearchBean(String city, int radius, int pageNum, int pageCount, String streetAddress, LatLng latLng) {
        this.city = city;
        this.radius = radius;
        this.pageCount = pageCount;
        this.pageNum = pageNum;
        this.streetAddress = streetAddress;
        this.latLng = latLng;
    }
}
