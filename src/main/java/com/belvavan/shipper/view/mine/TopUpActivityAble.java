/*
 * The view supplies the entered amount as a double through getEditNumber and receives a union
 * order string back through setUnionOrder.
 */
package com.belvavan.shipper.view.mine;

/**
 * 充值
 */
public interface TopUpActivityAble {
    void showToast(String result);

    /**
     * 显示加载的进度条
     */
    void showLoadingCircle();

    /**
     * 隐藏加载的进度条
     */
    void hideLoadingCircle();

    double getEditNumber();

    void setUnionOrder(String msg);
}
