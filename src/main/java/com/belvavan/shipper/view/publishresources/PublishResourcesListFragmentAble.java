/*
 * View contract for the published cargo list screen. The presenter and adapter use it to deliver
 * pages or errors, control loading and refresh, select rows, and open the detail or vehicle
 * screens.
 */
package com.belvavan.shipper.view.publishresources;

import com.belvavan.shipper.entity.PublishResourcesList;

/**
 * 发布货源接口
 */
public interface PublishResourcesListFragmentAble {
    void showToast(String text);
    void hideText();
    void setRefresh();
    void startIntent(String goodsId);
    void sendEntity(PublishResourcesList publishResourcesList);
    /**
     * Opens the vehicle demand screen for a record, passing its pattern value.
     */
    void startActivity(String goodsId,String pattern);
    void release(int position);
    void sendEntityError();
    void setVoiture(int position);
    /**
     * 显示加载圈
     */
    void showLoadingCircle();

    /**
     * 隐藏加载圈
     */
    void hideLoadingCircle();
}
