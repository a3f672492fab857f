/*
 * Callbacks a presenter uses to report back: a toast, either a PayDetail or setEntityError, and
 * loading show or hide.
 */
package com.belvavan.shipper.view.mine;

import com.belvavan.shipper.entity.PayDetail;

public interface PayDetailActivityAble {
    void showToast(String result);

    /**
     * 显示加载的进度条
     */
    void showLoadingCircle();

    /**
     * 隐藏加载的进度条
     */
    void hideLoadingCircle();


    void setEntityError();

    void sendEntity(PayDetail payDetail);
}
