/*
 * View contract the message presenter drives: it hands out the list widget, toggles between list
 * and empty state, opens message details, and receives detail data and cancel-order outcomes.
 */
package com.belvavan.shipper.shipper.home.mine.message;

import com.belvavan.shipper.shipper.base.MainViewAble;
import com.belvavan.shipper.shipper.entity.MessageCenter;
import com.belvavan.shipper.shipper.entity.MessageCenterDetailEntity;
import com.belvavan.shipper.shipper.view.XRecyclerView;

public interface MessageActivityAble extends MainViewAble {

    void setMessageCenterDetailEntity(MessageCenterDetailEntity messageCenterDetailEntity);

    XRecyclerView getMessagelistXRV();
    void startMessageDetailsActivity(MessageCenter.ResultBean resultBean);
    void noMessage();
    void yesMessage();

    void dialogdimiss();

    void tonext(int i);
}
