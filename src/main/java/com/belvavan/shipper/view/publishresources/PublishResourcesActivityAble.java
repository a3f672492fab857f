/*
 * Callbacks a publish-resources screen implements so code driving it can navigate, show loading,
 * refresh, deliver data and toast.
 */
package com.belvavan.shipper.view.publishresources;

import com.belvavan.shipper.entity.MyPageInfo;

public interface PublishResourcesActivityAble {
    void startIntent();
    void showLoadingCircle();
    void hideLoadingCircle();
    void setRefresh();
    void send(MyPageInfo myPageInfo);
    void sendEntity(Object object);
    void showToast(String data);
}
