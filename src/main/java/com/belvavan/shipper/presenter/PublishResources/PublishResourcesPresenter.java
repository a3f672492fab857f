/*
 * Publishes a goods listing from the publish screen and reacts to the result. getPublishResources
 * shows the loading circle and passes its twenty-five string fields, plus retHandler, unchanged to
 * PublishResourcesModel. On code 101, a PublishResourcesInfo with status "0" makes the view call
 * startIntent and then setRefresh. Any other status shows the reply's message. Code 102 shows the
 * network toast. Both branches hide the loading circle.
 */
package com.belvavan.shipper.presenter.PublishResources;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.belvavan.shipper.entity.PublishResourcesInfo;
import com.belvavan.shipper.model.remote.PublishResources.PublishResourcesModel;
import com.belvavan.shipper.model.remote.PublishResourcesModelAble;
import com.belvavan.shipper.view.publishresources.PublishResourcesActivityAble;

public class PublishResourcesPresenter {
    private PublishResourcesActivityAble publishResourcesActivityAble;
    private PublishResourcesModelAble publishResourcesModelAble;
    public PublishResourcesPresenter(PublishResourcesActivityAble publishResourcesActivityAble) {
       this.publishResourcesActivityAble=publishResourcesActivityAble;
        this.publishResourcesModelAble=new PublishResourcesModel();
    }

    private Handler retHandler = new Handler() {
        public void handleMessage(android.os.Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 101:
                    PublishResourcesInfo publishResourcesInfo = (PublishResourcesInfo) msg.obj;
                    // Only status "0" triggers navigation and refresh; every other value leaves
                    // the screen as it was, apart from the toast.
                    if (publishResourcesInfo.getStatus().equals("0")){
                        // startIntent runs before setRefresh, and the view should expect both
                        // calls in that order.
                        publishResourcesActivityAble.startIntent();
                        publishResourcesActivityAble.setRefresh();
                    }else {
                        // The text shown is the message carried by the PublishResourcesInfo reply,
                        // not a fixed string.
                        publishResourcesActivityAble.showToast(publishResourcesInfo.getMessage());

                    }
                    publishResourcesActivityAble.hideLoadingCircle();
                    break;
                case 102:
                    publishResourcesActivityAble.showToast("网络不给力，请检查网络设置");
                    publishResourcesActivityAble.hideLoadingCircle();
                    break;
            }

        }
    };

    /**
     * Every field is a String passed in the same position to the model, so this order must match
     * PublishResourcesModelAble.getPublishResources exactly. A swapped pair such as starting and
     * stoping would still compile and send wrong values.
     */
    public void getPublishResources(Context context, String consignee, String consigneephone, String name,String presonalid,String remarks,
                                    String starting,String stoping,String loadtime,String loading,String load,
                                    String trucklenght,String scutcheon,String truckgoname,String phone,String money,String packing,
                                    String substitution,String cargoname,String state,String bidding,String goodsstate,
                                    String vehicleid,String startcode,String stopingcode,String demand){
        publishResourcesActivityAble.showLoadingCircle();
        // retHandler goes last; it is the only non-string value besides context.
        publishResourcesModelAble.getPublishResources(context, consignee, consigneephone, name, presonalid, remarks,
                starting, stoping, loadtime, loading, load,
                trucklenght, scutcheon, truckgoname, phone, money, packing,
                substitution, cargoname, state, bidding, goodsstate,
                vehicleid, startcode, stopingcode, demand, retHandler);

    }

}
