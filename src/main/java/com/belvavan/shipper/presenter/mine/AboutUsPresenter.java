/*
 * Asks the model for update data and shows the reply through the view interface. getUpdate shows a
 * loading circle and passes retHandler to the model, and the 101 and 102 branches of retHandler
 * each hide the circle again.
 */
package com.belvavan.shipper.presenter.mine;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.belvavan.shipper.entity.UpdateEntity;
import com.belvavan.shipper.model.remote.AboutUsModelAble;
import com.belvavan.shipper.model.remote.mine.AboutUsModel;
import com.belvavan.shipper.view.mine.AboutUsActivityAble;

public class AboutUsPresenter {
    AboutUsModelAble aboutUsModelAble;
    AboutUsActivityAble aboutUsActivityAble;
    public AboutUsPresenter(AboutUsActivityAble activityAble){
        aboutUsActivityAble=activityAble;
        aboutUsModelAble=new AboutUsModel();
    }
    public void getUpdate(Context context){
        aboutUsActivityAble.showLoadingCircle();
        aboutUsModelAble.getUpdate(context,retHandler);
    }
    /**
     * The Handler is created in a field initializer with no Looper argument, so it binds to the
     * Looper of the thread that constructs the presenter, and handleMessage runs there. A thread
     * without a Looper makes construction throw.
     */
    private Handler retHandler=new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what){
                case 101:
                    UpdateEntity updateEntity= (UpdateEntity) msg.obj;
                    // A status of "0" passes the whole entity to the view; any other status only
                    // toasts the entity's own message.
                    if(updateEntity.getStatus().equals("0")){
                        aboutUsActivityAble.setUpdate(updateEntity);
                    }else {
                        aboutUsActivityAble.showToast(updateEntity.getMessage());
                    }
                    aboutUsActivityAble.hideLoadingCircle();
                    break;
                case 102:
                    aboutUsActivityAble.showToast("网络不给力，请检查网络设置");
                    aboutUsActivityAble.hideLoadingCircle();
                    break;
            }
        }
    };
}
