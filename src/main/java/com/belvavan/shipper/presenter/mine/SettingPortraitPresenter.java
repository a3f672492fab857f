/*
 * Uploads a new portrait image for a user and reports the result back to the view. upPhoto shows
 * the loading circle, then hands the image path and the shared retHandler to the model. The model
 * posts a message whose what code selects the branch. On a "0" status the view gets a success
 * toast and moves on; otherwise it shows the server's message. Every handled reply then hides the
 * circle.
 */
package com.belvavan.shipper.presenter.mine;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.belvavan.shipper.entity.SendNoResult;
import com.belvavan.shipper.model.remote.SettingPortraitModelAble;
import com.belvavan.shipper.model.remote.mine.SettingPortraitModel;
import com.belvavan.shipper.view.mine.SettingPortraitActivityAble;

/**
 * 设置头像的presenter
 */

public class SettingPortraitPresenter {
    SettingPortraitActivityAble settingPortraitActivityAble;
    SettingPortraitModelAble settingPortraitModelAble;
    public SettingPortraitPresenter(SettingPortraitActivityAble settingPortraitActivityAble){
        this.settingPortraitActivityAble = settingPortraitActivityAble;
        settingPortraitModelAble = new SettingPortraitModel();
    }

    public void upPhoto(Context context, String personalid, String vipNum, String path){
        // Shown before the upload starts so that each reply branch below can hide it.
        settingPortraitActivityAble.showLoadingCircle();
        settingPortraitModelAble.upPhoto(context,personalid,vipNum,path,retHandler);
    }

    private Handler retHandler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what){
                case 101:
                    SendNoResult sendNoResult = (SendNoResult) msg.obj;
                    // The literal "0" is the only success status; anything else falls through to
                    // the server message.
                    if(sendNoResult.getStatus().equals("0")){
                        settingPortraitActivityAble.showToast("头像修改成功");
                        // The success toast is queued before startIntent so it is shown even if
                        // the view leaves this screen.
                        settingPortraitActivityAble.startIntent();
                    }else{
                        settingPortraitActivityAble.showToast(sendNoResult.getMessage());
                    }
                    settingPortraitActivityAble.hideLoadingCircle();
                    break;
                // Code 102 has no payload and is always reported as a network problem.
                case 102:
                    settingPortraitActivityAble.showToast("网络不给力，请检查网络设置");
                    settingPortraitActivityAble.hideLoadingCircle();
                    break;
            }
        }
    };
}
