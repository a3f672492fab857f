/*
 * Drives one insurance list. sendGuarantee shows the loading dialog and asks its own
 * GuaranteeModel for products, handing over a Handler for the reply. On 101, a status of "0"
 * passes the Guarantee to sendhuoEntity, and any other status toasts the server's message. On 102
 * a network error is toasted. The dialog is hidden either way.
 */
package com.belvavan.shipper.view.serverfuncation.guarantee.insurednew;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.belvavan.shipper.entity.Guarantee;

public class HuoPresenter {
    private GuaranteeModelAble guaranteeModelAble;
    private GuaranteeActivityAble guaranteeActivityAble;

    public HuoPresenter(GuaranteeActivityAble guaranteeActivityAble) {
        this.guaranteeActivityAble = guaranteeActivityAble;
        guaranteeModelAble = new GuaranteeModel();
    }

    public void sendGuarantee(Context context,String type,String code){
        guaranteeActivityAble.showLoadingCircle();
        guaranteeModelAble.sendGuaranteeWeb(context,type,code, guaranteeHandler);
    }

   //保险请求返回页面
    private Handler guaranteeHandler = new Handler() {

        // Built without a Looper, this Handler binds to the thread that constructs the presenter,
        // which is the main thread in onCreate, so its callbacks update views there.
        @Override
        public void handleMessage(Message msg) {
            switch(msg.what){
                case 101: //请求成功
                    Guarantee guarantee=(Guarantee)msg.obj;
                    if (guarantee.getStatus().equals("0")) {    //获取返回的信息
                        guaranteeActivityAble.sendhuoEntity(guarantee);
                    } else {
                        guaranteeActivityAble.showToast(guarantee.getMessage());
                    }
                    guaranteeActivityAble.hideLoadingCircle();

                    break;
                case 102: //请求失败
                    guaranteeActivityAble.showToast("网络不给力，请检查网络设置");
                    guaranteeActivityAble.hideLoadingCircle();
                    break;
            }
        }
    };
}
