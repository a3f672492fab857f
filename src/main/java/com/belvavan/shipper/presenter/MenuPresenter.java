/*
 * Fetches per-status order counts for a member and passes them to the menu view. getCoast gives
 * retHandler to a MenuModel. The handler acts only on what 101, and only when the returned
 * OrderNumber's status is "0"; it then unpacks eight counts from the result into one sendCoast
 * call. Other message codes, including errors, and statuses other than "0" leave the view
 * unchanged.
 */
package com.belvavan.shipper.presenter;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.belvavan.shipper.entity.OrderNumber;
import com.belvavan.shipper.model.remote.MenuModelAble;
import com.belvavan.shipper.model.remote.mine.MenuModel;
import com.belvavan.shipper.view.MenuActivityAble;

public class MenuPresenter {
    private MenuActivityAble menuActivityAble;
    private MenuModelAble menuModelAble;

    public MenuPresenter(MenuActivityAble menuActivityAble) {
        this.menuActivityAble = menuActivityAble;
        menuModelAble = new MenuModel();
    }

    public void getCoast(Context context, String personalid) {
        menuModelAble.getCoast(context, personalid, retHandler);
    }

    /**
     * Built with the no-argument Handler constructor, so it is bound to the looper of the thread
     * that creates the presenter, and the view calls run there.
     */
    private Handler retHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 101:
                    OrderNumber orderNumber = (OrderNumber) msg.obj;
                    if (orderNumber.getStatus().equals("0")) {
                        // The argument order must match sendCoast's parameters: confirming,
                        // transporting, loading, revoked, received, temporary, distribute, then
                        // message count.
                        menuActivityAble.sendCoast(orderNumber.getResult().getConfirmingCount(),
                                orderNumber.getResult().getTransportingCount(),
                                orderNumber.getResult().getLoadingCount(),
                                orderNumber.getResult().getRevokedCount(),
                                orderNumber.getResult().getRecievedCount(),
                                orderNumber.getResult().getTemporaryCount(),
                                orderNumber.getResult().getDistributeCount(),
                                orderNumber.getResult().getMessageCount());
                    }

                    break;
            }
        }
    };
}
