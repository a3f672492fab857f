/*
 * Callbacks for an order-detail screen: the presenter delivers a MyOrderDetail or calls
 * senErrorEntity. It can also request navigation, including startMapActivity with a string, a
 * revocation, or the no-ID-card dialog.
 */
package com.belvavan.shipper.view.mine;

import com.belvavan.shipper.entity.MyOrderDetail;

public interface MyOrderDetailActivityAble {

    void showToast(String result);

    /**
     * 显示加载的进度条
     */
    void showLoadingCircle();

    /**
     * 隐藏加载的进度条
     */
    void hideLoadingCircle();

    void sendRevocation();

    void startIntent();

    void startMapActivity(String longitude);

    void setEntity(MyOrderDetail myOrderDetail);

    void senErrorEntity();

    void startPayIntent();

    void showNoIdCardDialog();

}
