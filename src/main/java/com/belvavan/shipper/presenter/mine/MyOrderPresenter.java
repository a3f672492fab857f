/*
 * Presents a paged order list. getBillDetail shows the loading circle and hands its arguments to
 * MyOrderModel together with retHandler. retHandler later receives the reply as a Message: 101
 * carries a parsed MyOrder, and 102 ends in the network-error toast. Both paths hide the circle.
 */
package com.belvavan.shipper.presenter.mine;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.belvavan.shipper.entity.MyOrder;
import com.belvavan.shipper.model.remote.MyOrderModelAble;
import com.belvavan.shipper.model.remote.mine.MyOrderModel;
import com.belvavan.shipper.view.mine.MyOrderActivityAble;

public class MyOrderPresenter {
    private MyOrderActivityAble myOrderActivityAble;
    private MyOrderModelAble myOrderModelAble;
    /**
     * Built with the no-argument Handler constructor, so it binds to the Looper of the thread that
     * constructs the presenter and runs its callbacks there.
     */
    private Handler retHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 101:
                    MyOrder myOrder = (MyOrder) msg.obj;
                    // Status "0" passes the whole entity to the view; any other status shows the
                    // server's message instead.
                    if (myOrder.getStatus().equals("0")) {
                        myOrderActivityAble.sendEntity(myOrder);
                    } else {
                        myOrderActivityAble.showToast(myOrder.getMessage());
                    }
                    myOrderActivityAble.hideLoadingCircle();
                    break;
                case 102:
                    myOrderActivityAble.hideLoadingCircle();
                    myOrderActivityAble.showToast("网络不给力，请检查网络设置");
                    // Only the network-failure path calls setEntityError, so a reply with a
                    // non-"0" status leaves the view's entity state untouched.
                    myOrderActivityAble.setEntityError();
                    break;
            }
        }
    };

    public MyOrderPresenter(MyOrderActivityAble myOrderActivityAble) {
        this.myOrderActivityAble = myOrderActivityAble;
        myOrderModelAble = new MyOrderModel();
    }

    public void getBillDetail(Context context, String presonalid, String state, String pageNo, String pageCount, String type) {
        myOrderActivityAble.showLoadingCircle();
        myOrderModelAble.getBillDetail(context, presonalid, state, pageNo, pageCount, retHandler, type);
    }
}
