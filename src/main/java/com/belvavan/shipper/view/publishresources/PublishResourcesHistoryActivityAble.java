/*
 * Callbacks made on a list view: a toast message, a loaded list or an error, showing and hiding a
 * loading indicator, opening an entry by goods id, and enabling refresh.
 */
package com.belvavan.shipper.view.publishresources;

import com.belvavan.shipper.entity.PublishResourcesList;

public interface PublishResourcesHistoryActivityAble {
    void showToast(String text);

    void sendEntity(PublishResourcesList publishResourcesList);

    void showLoadingCircle();

    void hideLoadingCircle();

    void sendEntityError();

    void startIntent(String goodsId);

    void setRefresh();
}
