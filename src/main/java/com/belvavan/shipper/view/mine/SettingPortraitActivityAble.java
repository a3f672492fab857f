/*
 * Callbacks a presenter uses on this step: show a toast, show or hide loading, and move on through
 * startIntent.
 */
package com.belvavan.shipper.view.mine;

public interface SettingPortraitActivityAble {

    void showToast(String result);


    /**
     * 显示加载的进度条
     */
    void showLoadingCircle();

    /**
     * 隐藏加载的进度条
     */
    void hideLoadingCircle();
    void startIntent();

}
