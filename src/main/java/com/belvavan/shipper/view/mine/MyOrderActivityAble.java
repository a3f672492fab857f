/*
 * Callbacks a presenter uses to deliver an order list: either sendEntity with a MyOrder or
 * setEntityError, plus a toast and loading show or hide.
 */
package com.belvavan.shipper.view.mine;

import com.belvavan.shipper.entity.MyOrder;

public interface MyOrderActivityAble {

    void showToast(String result);

    /**
     * 显示加载的进度条
     */
    void showLoadingCircle();

    /**
     * 隐藏加载的进度条
     */
    void hideLoadingCircle();

    void sendEntity(MyOrder myOrder);

    void setEntityError();
}
