/*
 * Sends a name and brand for a guarantee lookup and relays the reply to the guarantee view. Unlike
 * the callback-based presenters, GuaranteeModel reports back by posting messages to
 * guaranteeHandler. Code 101 carries a Guarantee: status "0" passes it to sendcheEntity, and any
 * other status shows its message. Code 102 shows a fixed network toast. Both codes hide the
 * loading circle, and a message with any other code leaves it showing.
 */
package com.belvavan.shipper.view.serverfuncation.guarantee.insurednew;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.belvavan.shipper.entity.Guarantee;

public class ChePresenter {

    private GuaranteeModelAble guaranteeModelAble;

    private GuaranteeActivityAble guaranteeActivityAble;

    public ChePresenter(GuaranteeActivityAble guaranteeActivityAble){
        this.guaranteeActivityAble = guaranteeActivityAble;
        guaranteeModelAble = new GuaranteeModel();
    }

    public void sendGuarantee(Context context, String sendname, String Brand){
        guaranteeActivityAble.showLoadingCircle();
        // The handler is a field initialised when the presenter is built, so it is ready before
        // any request is sent.
        guaranteeModelAble.sendGuaranteeWeb(context,sendname,Brand,guaranteeHandler);
    }

    /**
     * A Handler built with no Looper argument binds to the Looper of the thread that creates it,
     * so this presenter must be created on a thread with a Looper for the view calls to run there.
     */
    private Handler guaranteeHandler = new Handler(){
        public void handleMessage(Message message){
            switch (message.what){
                case 101: // 请求成功
                    // The cast assumes the model always puts a Guarantee in obj for code 101.
                    Guarantee guarantee = (Guarantee)message.obj;
                    if (guarantee.getStatus().equals("0")){
                        guaranteeActivityAble.sendcheEntity(guarantee);
                    }else {
                        guaranteeActivityAble.showToast(guarantee.getMessage());
                    }
                    // Hidden after the status check, so the circle stays up while sendcheEntity or
                    // the toast runs.
                    guaranteeActivityAble.hideLoadingCircle();
                    break;
                case 102: // 请求失败
                    guaranteeActivityAble.showToast("网络不给力，请检查网络设置");
                    guaranteeActivityAble.hideLoadingCircle();
                    break;
            }
        }
    };
}
