/*
 * Loads the demand details for one goods item into PublishResourcesListDemandActivity.
 * getPublishResourcesListDemands shows the loading circle and passes goodsId, with retHandler, to
 * PublishResourcesListDemandModel. On code 101, a PublishResourcesListDemandInfo with status "0"
 * is sent to the activity. Any other status shows the reply's message as a toast. Code 102 shows
 * the network toast. Both branches hide the loading circle.
 */
package com.belvavan.shipper.presenter.PublishResources;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.belvavan.shipper.entity.PublishResourcesListDemandInfo;
import com.belvavan.shipper.model.remote.PublishResources.PublishResourcesListDemandModel;
import com.belvavan.shipper.model.remote.PublishResourcesListDemandModelAble;
import com.belvavan.shipper.view.publishresources.PublishResourcesListDemandActivity;

public class PublishResourcesListDemandPresenter {
    /**
     * This field holds the concrete activity rather than an interface, so this presenter can only
     * drive that one screen type.
     */
    private PublishResourcesListDemandActivity publishResourcesListDemandActivity;
    private PublishResourcesListDemandModelAble publishResourcesListDemandModelAble;

    public PublishResourcesListDemandPresenter(PublishResourcesListDemandActivity publishResourcesListDemandActivity) {
       this.publishResourcesListDemandActivity=publishResourcesListDemandActivity;
        this.publishResourcesListDemandModelAble=new PublishResourcesListDemandModel();
    }

    private Handler retHandler = new Handler() {

        public void handleMessage(android.os.Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 101:
                    PublishResourcesListDemandInfo publishResourcesListDemandInfo= (PublishResourcesListDemandInfo) msg.obj;
                    // Because the literal comes first, a null status is treated like any other
                    // non-"0" value and takes the else branch instead of throwing.
                    if ("0".equals(publishResourcesListDemandInfo.getStatus())) {
                        publishResourcesListDemandActivity.sendEntity(publishResourcesListDemandInfo);
                    }else {
                        // If the first showToast throws, the catch makes the same call once more.
                        // An exception from that second call is not caught here and leaves
                        // handleMessage before the circle is hidden.
                        try {
                            publishResourcesListDemandActivity.showToast(publishResourcesListDemandInfo.getMessage());
                        }catch (Exception e){

                            publishResourcesListDemandActivity.showToast(publishResourcesListDemandInfo.getMessage());
                        }

                    }
                    // This runs after either status branch and closes the circle opened in
                    // getPublishResourcesListDemands.
                    publishResourcesListDemandActivity.hideLoadingCircle();
                    break;
                case 102:
                    publishResourcesListDemandActivity.showToast("网络不给力，请检查网络设置");
                    publishResourcesListDemandActivity.hideLoadingCircle();
                    break;
            }

        }

        ;

    };

    /**
     * Only goodsId is sent; the context and handler go along so the model can do its work and
     * reply through retHandler.
     */
    public void getPublishResourcesListDemands(Context context, String goodsId){
        publishResourcesListDemandActivity.showLoadingCircle();
        publishResourcesListDemandModelAble.getPublishResourcesListDemand(context,goodsId,retHandler);
    }

}
