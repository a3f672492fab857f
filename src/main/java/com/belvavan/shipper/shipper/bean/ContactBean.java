/*
 * Plain mutable record of one contact and its location, filled field by field by callers; it has
 * no methods of its own.
 */
package com.belvavan.shipper.shipper.bean;

import com.belvavan.shipper.shipper.entity.AddressEntity;

public class ContactBean {
    public String name;//昵称
    public String phone;//本人电话
    public int type = 0;//自己发货 或他人代发
    public String address;//收获地址 （行程，或订单，其他地址）
    public int positionType = 0;//位置 装货或卸货
    public String longitude = "";// 经纬度
    public String latitude = "";
    public int ifopen = 0;// 1、隐私开启 0、隐私关闭

    /**
     * The province, city and county beans are created up front, so they are never null unless a
     * caller replaces them.
     */
    public AddressEntity.ProvincesBean provinceBean = new AddressEntity.ProvincesBean();
    public AddressEntity.ProvincesBean.CitiesBean cityBean = new AddressEntity.ProvincesBean.CitiesBean();
    public AddressEntity.ProvincesBean.CitiesBean.CountiesBean countyBean = new AddressEntity.ProvincesBean.CitiesBean.CountiesBean();
}
