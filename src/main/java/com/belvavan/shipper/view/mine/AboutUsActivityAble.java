/*
 * Callbacks a presenter calls on its view: show a toast, hand over an UpdateEntity, and show or
 * hide loading.
 */
package com.belvavan.shipper.view.mine;

import com.belvavan.shipper.entity.UpdateEntity;

public interface AboutUsActivityAble {

    /**
     * 显示Toast
     */
    void showToast(String result);

    void setUpdate(UpdateEntity updateEntity);

    void showLoadingCircle();

    void hideLoadingCircle();
}
