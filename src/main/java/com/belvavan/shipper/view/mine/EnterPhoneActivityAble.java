/*
 * Callbacks a presenter uses on this step: show a toast, show or hide loading, and move on through
 * startIntent.
 */
package com.belvavan.shipper.view.mine;

public interface EnterPhoneActivityAble {

    /**
     * 显示Toast
     */
    void showToast(String result);

    /**
     * 开始意图
     */
    void startIntent();

    /**
     * 显示进度条
     */
    void showLoadingCircle();

    /**
     * 隐藏进度条
     */
    void hideLoadingCircle();
}
