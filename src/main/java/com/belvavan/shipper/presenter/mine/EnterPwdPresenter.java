/*
 * Checks the user's payment password through the model and reacts to the result on the main
 * thread. judgePWD hands the model judgeHandler. Message 101 carries a SendNoResult whose status
 * picks the outcome, and message 102 shows a network toast.
 */
package com.belvavan.shipper.presenter.mine;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.belvavan.shipper.entity.SendNoResult;
import com.belvavan.shipper.model.remote.EnterPwdModelAble;
import com.belvavan.shipper.model.remote.mine.EnterPwdModel;
import com.belvavan.shipper.view.mine.EnterPwdActivityAble;

public class EnterPwdPresenter {
    private EnterPwdActivityAble enterPwdActivityAble;
    private EnterPwdModelAble enterPwdModelAble;

    public EnterPwdPresenter(EnterPwdActivityAble enterPwdActivityAble){
        this.enterPwdActivityAble = enterPwdActivityAble;
        enterPwdModelAble = new EnterPwdModel();
    }
    //   （1.未设置支付密码，4.密码错误，5.认证成功）
    private Handler judgeHandler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what){
                //成功
                case 101:
                    SendNoResult sendNoResult = (SendNoResult)msg.obj;
                    // Only statuses 1, 4 and 5 act. Any other status, such as "0", is ignored with
                    // no feedback, and only "5" lets the view move on through startIntent.
                    switch (sendNoResult.getStatus().toString()){
                        case "1":
                            enterPwdActivityAble.showToast("未设置支付密码");
                            break;
                        case "4":
                            enterPwdActivityAble.showToast("密码错误");
                            break;
                        case "5":
                            enterPwdActivityAble.startIntent();
                            break;
                    }
                    break;
                case 102:
                    enterPwdActivityAble.showToast("网络不给力，请检查网络设置");
                    break;
            }
        }
    };

    /**
     * Returns at once; the verdict arrives later in judgeHandler, so callers get no result here.
     */
    public void judgePWD(Context context,String personalid,String oldpwd){
        enterPwdModelAble.judgePWD(context, personalid, oldpwd, judgeHandler);
    }
}
