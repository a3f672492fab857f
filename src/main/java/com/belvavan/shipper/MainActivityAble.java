package com.belvavan.shipper;

/**
 * 表示主页面功能的接口
 */

public interface MainActivityAble {
    /**
     * 弹出提示
     *
     * @param msg 提示信息
     */
    void showToast(String msg);

    /**
     * 显示自定义等待框
     */
    void showLoading();

    /**
     * 消失自定义等待框
     */
    void hideLoading();
}
