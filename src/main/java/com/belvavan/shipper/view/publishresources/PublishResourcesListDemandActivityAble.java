/*
 * View contract that PublishResourcesListDemandPresenter calls to give the cargo detail screen
 * results, messages, loading-circle state and navigation.
 */
package com.belvavan.shipper.view.publishresources;

import com.belvavan.shipper.entity.PublishResourcesListDemandInfo;

/**
 * 发布货源详情接口
 */
public interface PublishResourcesListDemandActivityAble {
    void showToast(String text);
    void hideText();
    void setRefresh();
    /**
     * Delivers the loaded detail record so the view can display it.
     */
    void sendEntity(PublishResourcesListDemandInfo publishResourcesListDemandInfo);
    void startIntent();
    /**
     * 显示加载圈
     */
    void showLoadingCircle();

    /**
     * 隐藏加载圈
     */
    void hideLoadingCircle();
}
