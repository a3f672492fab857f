/*
 * Callbacks for revoking an order: the view supplies its typed text through getEditText and offers
 * a toast, loading and navigation.
 */
package com.belvavan.shipper.view.mine;

public interface RevocationOrderActivityAble {

    void showToast(String result);

    /**
     * 显示加载的进度条
     */
    void showLoadingCircle();

    /**
     * 隐藏加载的进度条
     */
    void hideLoadingCircle();


    String getEditText();

    void startIntent();
}
