/*
 * Sends a user's new payment password through the model and turns the model's reply into view
 * actions. postPayPwd passes the model the shared retHandler, and the model answers by posting a
 * message whose what code picks the branch. Depending on that reply, the view moves on to the next
 * screen or shows a toast, and in both cases it then hides its loading circle.
 */
package com.belvavan.shipper.presenter.mine;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.belvavan.shipper.entity.SendNoResult;
import com.belvavan.shipper.model.remote.SettingPayPassWordModelAble;
import com.belvavan.shipper.model.remote.mine.SettingPayPassWordModel;
import com.belvavan.shipper.view.mine.SettingPayPassWordActivityAble;

/**
 * 设置支付密码
 */

public class SettingPayPassWordPresenter {
    private SettingPayPassWordActivityAble settingPayPassWordActivityAble;
    private SettingPayPassWordModelAble settingPayPassWordModelAble;
    public SettingPayPassWordPresenter(SettingPayPassWordActivityAble settingPayPassWordActivityAble){
        this.settingPayPassWordActivityAble = settingPayPassWordActivityAble;
        settingPayPassWordModelAble = new SettingPayPassWordModel();
    }

    public void postPayPwd(Context context, String personalid,String paypwd){
        settingPayPassWordModelAble.postPayPwd(context,personalid,paypwd,retHandler);
    }

    /**
     * Built with the no-argument constructor, so it is bound to the Looper of the thread that
     * creates the presenter, and replies are handled on that thread.
     */
    private Handler retHandler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what){
                case 101:
                    SendNoResult sendNoResult = (SendNoResult) msg.obj;
                    // Only a status of exactly "0" moves the view onward; any other status shows
                    // the server's own message instead.
                    if(sendNoResult.getStatus().equals("0")){
                        settingPayPassWordActivityAble.startIntent();
                    }else{
                        settingPayPassWordActivityAble.showToast(sendNoResult.getMessage());
                    }
                    // Hidden on both branches, after the view has already been told the outcome.
                    settingPayPassWordActivityAble.hideLoadingCircle();
                    break;
                // Code 102 carries no object, so a fixed network-problem toast is shown.
                case 102:
                    settingPayPassWordActivityAble.showToast("网络不给力，请检查网络设置");
                    settingPayPassWordActivityAble.hideLoadingCircle();
                    break;
            }
        }
    };
}
