/*
 * Republishes a goods item with a new load time and reports back to the time-selection view.
 * getIds shows the loading circle and passes personalid, cargoid and loadTime, with retHandler, to
 * SelectTimeActivityModel. On code 101, a SendNoResult with status "0" calls startIntent and then
 * shows the republish-success toast. Code 102 shows the network toast. Both branches hide the
 * loading circle.
 */
package com.belvavan.shipper.presenter.PublishResources;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.belvavan.shipper.entity.SendNoResult;
import com.belvavan.shipper.model.remote.PublishResources.SelectTimeActivityModel;
import com.belvavan.shipper.model.remote.SelectTimeActivityModelAble;
import com.belvavan.shipper.view.publishresources.SelectTimeActivityAble;

//重新发布的实现类
public class SelectTimeActivityPresenter  {
    private SelectTimeActivityAble selectTimeActivityAble;
    private SelectTimeActivityModelAble selectTimeActivityModelAble;

    public SelectTimeActivityPresenter(SelectTimeActivityAble selectTimeActivityAble) {
        this.selectTimeActivityAble=selectTimeActivityAble;
        this.selectTimeActivityModelAble=new SelectTimeActivityModel();
    }

    private Handler retHandler = new Handler() {
    public void handleMessage(android.os.Message msg) {
        super.handleMessage(msg);
        switch (msg.what) {
            case 101:
                SendNoResult sendNoResult = (SendNoResult) msg.obj;
                // Only status "0" gets a response; any other status just closes the circle without
                // a message.
                if(sendNoResult.getStatus().equals("0")){
                    // startIntent comes before the toast, which is the reverse of the order used
                    // in the revoke presenter.
                    selectTimeActivityAble.startIntent();
                    selectTimeActivityAble.showToast("重新发布成功");
                }
                selectTimeActivityAble.hideLoadingCircle();
                break;
            case 102:
                selectTimeActivityAble.showToast("网络不给力，请检查网络设置");
                selectTimeActivityAble.hideLoadingCircle();
                break;

        }
    }
};
    /**
     * loadTime is forwarded as a string in whatever format the view supplies; no parsing or
     * checking happens here.
     */
    public void getIds(Context context, String personalid, String cargoid,String loadTime){
        selectTimeActivityAble.showLoadingCircle();
        selectTimeActivityModelAble.getId(context,personalid,cargoid,loadTime,retHandler);
    }

}
