/*
 * Callbacks a presenter uses to fill a message list: either sendEntity with a MessageCenter or
 * sendEntityError, plus a toast, loading show or hide, and navigation.
 */
package com.belvavan.shipper.view.mine;

import com.belvavan.shipper.entity.MessageCenter;

public interface MessageCenterActivityAble {


    /**
     * 显示Toast
     */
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

    void sendEntityError();

    void sendEntity(MessageCenter messageCenter);
}
