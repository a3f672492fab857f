/*
 * Sends a message's detail action to the server, routes the view by the outcome, and separately
 * marks a message's state. setMessageDetail shows the loading circle and passes goodid, type and
 * revokeid to the model with retHandler. setMessageState passes no handler, so its outcome never
 * reaches this presenter or the view.
 */
package com.belvavan.shipper.presenter.mine;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.belvavan.shipper.entity.SendNoResult;
import com.belvavan.shipper.model.remote.MessageCenterDetailModelAble;
import com.belvavan.shipper.model.remote.mine.MessageCenterDetailModel;
import com.belvavan.shipper.view.mine.MessageCenterDetailActivityAble;

public class MessageCenterDetailPresenter {
    private MessageCenterDetailActivityAble messageCenterDetailActivityAble;
    private MessageCenterDetailModelAble messageCenterDetailModelAble;
    public MessageCenterDetailPresenter(MessageCenterDetailActivityAble messageCenterDetailActivityAble){
        this.messageCenterDetailActivityAble = messageCenterDetailActivityAble;
        messageCenterDetailModelAble = new MessageCenterDetailModel();
    }

    public void setMessageDetail(Context context,String goodid,String type,String revokeid){
        messageCenterDetailActivityAble.showLoadingCircle();
        messageCenterDetailModelAble.setMessage(context, goodid,type,revokeid, retHandler);
    }

    public void setMessageState(Context context,String messageid){
        messageCenterDetailModelAble.setMessageState(context,messageid);
    }

    /**
     * what 101 carries a SendNoResult in msg.obj and 102 means the request failed; other codes are
     * ignored.
     */
    private Handler retHandler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what){
                case 101:
                    SendNoResult body = (SendNoResult) msg.obj;
                    // Status "0" calls startIntent, and any other status shows the server message
                    // and then calls startErrorIntent, so one of the two navigation calls runs for
                    // every 101 reply.
                    if (body.getStatus().equals("0")){//提交成功
                        messageCenterDetailActivityAble.startIntent();
                    }else {
                        messageCenterDetailActivityAble.showToast(body.getMessage());
                        messageCenterDetailActivityAble.startErrorIntent();
                    }
                    messageCenterDetailActivityAble.hideLoadingCircle();
                    break;
                case 102:
                    // On failure neither intent is started; only a network toast is shown before
                    // the circle is hidden.
                    messageCenterDetailActivityAble.showToast("网络不给力，请检查网络设置");
                    messageCenterDetailActivityAble.hideLoadingCircle();
                    break;
            }
        }
    };
}
