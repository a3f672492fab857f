/*
 * Loads one page of message-center entries for a user and hands them to the view. getMessage shows
 * the loading circle and passes the page number and page size as strings to the model with
 * retHandler. That handler delivers either the parsed MessageCenter or an error signal.
 */
package com.belvavan.shipper.presenter.mine;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.belvavan.shipper.entity.MessageCenter;
import com.belvavan.shipper.model.remote.MessageCenterModelAble;
import com.belvavan.shipper.model.remote.mine.MessageCenterModel;
import com.belvavan.shipper.view.mine.MessageCenterActivityAble;

public class MessageCenterPresenter {
    private MessageCenterActivityAble messageCenterActivityAble;
    private MessageCenterModelAble messageCenterModelAble;
    public MessageCenterPresenter(MessageCenterActivityAble messageCenterActivityAble){
        this.messageCenterActivityAble = messageCenterActivityAble;
        messageCenterModelAble = new MessageCenterModel();
    }

    public void getMessage(Context context,String personnelId,String pageNo,String pageCount){
        messageCenterActivityAble.showLoadingCircle();
        messageCenterModelAble.getMessage(context, personnelId,pageNo,pageCount, retHandler);
    }

    private Handler retHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what){
                case 101://请求消息列表
                    MessageCenter messageCenter = (MessageCenter) msg.obj;
                    // Status "0" passes the whole MessageCenter to sendEntity; any other status
                    // calls sendEntityError without a toast.
                    if(messageCenter.getStatus().equals("0")){
                        messageCenterActivityAble.sendEntity((MessageCenter) msg.obj);
                    }else{
                        messageCenterActivityAble.sendEntityError();
                    }
                    messageCenterActivityAble.hideLoadingCircle();
                    break;
                case 102:
                    // On failure the view gets sendEntityError plus a network toast, and the
                    // circle is hidden in every branch.
                    messageCenterActivityAble.sendEntityError();
                    messageCenterActivityAble.showToast("网络不给力，请检查网络设置");
                    messageCenterActivityAble.hideLoadingCircle();
                    break;
            }
        }
    };
}
