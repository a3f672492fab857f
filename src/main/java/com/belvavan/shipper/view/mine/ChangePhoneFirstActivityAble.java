/*
 * Callbacks a presenter uses on this step: show a toast, show or hide loading, and move on to the
 * next screen.
 */
package com.belvavan.shipper.view.mine;

public interface ChangePhoneFirstActivityAble {
    /**
     * 显示Toast
     */
    void showToast(String result);


    /**
     * 跳转下页面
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
