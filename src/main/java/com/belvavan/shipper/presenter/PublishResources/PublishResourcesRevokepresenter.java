/*
 * Revokes a published goods item for a person and reports the result to the demand-list view.
 * getRevoke shows the loading circle and hands personId, goodsId and retHandler to
 * PublishResourcesRevokeModel. On code 101, a PublishResourcesRevokeInfo with status "0" shows the
 * revoke-success toast and calls startIntent. Code 102 shows the network toast. Both branches hide
 * the loading circle.
 */
package com.belvavan.shipper.presenter.PublishResources;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.belvavan.shipper.entity.PublishResourcesRevokeInfo;
import com.belvavan.shipper.model.remote.PublishResources.PublishResourcesRevokeModel;
import com.belvavan.shipper.model.remote.PublishResourcesRevokeModelAble;
import com.belvavan.shipper.view.publishresources.PublishResourcesListDemandActivityAble;

public class PublishResourcesRevokepresenter {
    private PublishResourcesListDemandActivityAble publishResourcesListDemandActivityAble;
    private PublishResourcesRevokeModelAble publishResourcesRevokeModelAble;


    public PublishResourcesRevokepresenter(PublishResourcesListDemandActivityAble publishResourcesListDemandActivityAble) {
        this.publishResourcesListDemandActivityAble=publishResourcesListDemandActivityAble;
        this.publishResourcesRevokeModelAble=new PublishResourcesRevokeModel();
    }

    private Handler retHandler = new Handler() {
        public void handleMessage(android.os.Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 101:
                    PublishResourcesRevokeInfo publishResourcesRevokeInfo = (PublishResourcesRevokeInfo) msg.obj;
                    // There is no else branch, so any status other than "0" only hides the loading
                    // circle and gives the user no toast or error callback.
                    if (publishResourcesRevokeInfo.getStatus().equals("0")){
                        // The toast is shown before startIntent, so it appears even if the view
                        // moves to another screen.
                        publishResourcesListDemandActivityAble.showToast("撤销成功!");
                        publishResourcesListDemandActivityAble.startIntent();
                    }
                    publishResourcesListDemandActivityAble.hideLoadingCircle();
                    break;
                case 102:
                    publishResourcesListDemandActivityAble.showToast("网络不给力，请检查网络设置");
                    publishResourcesListDemandActivityAble.hideLoadingCircle();
                    break;

            }
        }
    };
    /**
     * personId is passed before goodsId, in the same order the model's getRevoke takes them.
     */
    public void getRevoke(Context context ,String personId,String goodsId){
        publishResourcesListDemandActivityAble.showLoadingCircle();
        publishResourcesRevokeModelAble.getRevoke(context,personId,goodsId,retHandler);
    }
}
