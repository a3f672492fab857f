/*
 * Callbacks the presenter uses to drive the goods-matching screen: results, errors, the booking
 * state code, the loading indicator, toasts and navigation.
 */
package com.belvavan.shipper.view.selecttruck;

import com.belvavan.shipper.entity.Querygoods;

/**
 * 匹配货物信息界面
 */
public interface SelectTruckQueryGoodsFragmentAble {
    /**
     * 显示提示
     */
    void showToast(String data);

    /**
     * 返回匹配货物信息
     *
     */
    void sendEntity(Querygoods list);

    void showLoadingCircle();

    void hideLoadingCircle();

    /**
     * 跳转到主菜单页
     */
    void startIntent();

    void startActivity(String goodsid);

    void getBidding(String bidding);

    void sendEntityError();
    void showDialog();
}
