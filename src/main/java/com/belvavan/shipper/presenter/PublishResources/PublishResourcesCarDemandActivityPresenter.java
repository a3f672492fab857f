/*
 * Loads a page of trucks for one goods item and hands the result to the car-demand view.
 * getPublishResourcesCarDemand shows the loading circle, then passes the request and retHandler to
 * the model created in the constructor. retHandler sorts each Message by its what code. Code 101
 * carries a SelectTruckInfo, and its status and result size choose between sendEntity and
 * sendEntityError. Code 102 sends an error and shows the network toast. Both branches hide the
 * loading circle, so each show call is matched by a hide.
 */
package com.belvavan.shipper.presenter.PublishResources;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.belvavan.shipper.entity.SelectTruckInfo;
import com.belvavan.shipper.model.remote.PublishResources.PublishResourcesCarDemandActivityModel;
import com.belvavan.shipper.model.remote.PublishResourcesCarDemandActivityModelAble;
import com.belvavan.shipper.view.publishresources.PublishResourcesCarDemandActivityAble;

public class PublishResourcesCarDemandActivityPresenter {
    private PublishResourcesCarDemandActivityAble publishResourcesCarDemandActivityAble;
    private PublishResourcesCarDemandActivityModelAble publishResourcesCarDemandActivityModelAble;

    public PublishResourcesCarDemandActivityPresenter(PublishResourcesCarDemandActivityAble publishResourcesCarDemandActivityAble) {
        this.publishResourcesCarDemandActivityAble = publishResourcesCarDemandActivityAble;
        this.publishResourcesCarDemandActivityModelAble = new PublishResourcesCarDemandActivityModel();
    }

    /**
     * This Handler is built with no Looper argument, so it binds to the Looper of the thread that
     * constructs the presenter, and handleMessage runs on that thread.
     */
    private Handler retHandler = new Handler() {

        public void handleMessage(android.os.Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 101:
                    SelectTruckInfo selectTruckInfo = (SelectTruckInfo) msg.obj;
                    // Only status "0" goes on to the result-size check; any other status ends in
                    // sendEntityError with no toast.
                    if (selectTruckInfo.getStatus().equals("0")) {
                        // An empty list still counts as an error for the view. For example, status
                        // "0" with 0 trucks shows the no-vehicles toast and calls sendEntityError,
                        // while status "0" with 3 trucks goes to sendEntity.
                        if (selectTruckInfo.getResult().size() == 0){
                            publishResourcesCarDemandActivityAble.showToast("暂无车辆");
                            publishResourcesCarDemandActivityAble.sendEntityError();
                        }else {
                            publishResourcesCarDemandActivityAble.sendEntity(selectTruckInfo);
                        }
                    } else {
                        publishResourcesCarDemandActivityAble.sendEntityError();
                    }
                    // This runs after every 101 outcome, so the circle closes whether data or an
                    // error was sent.
                    publishResourcesCarDemandActivityAble.hideLoadingCircle();
                    break;
                case 102:
                    publishResourcesCarDemandActivityAble.hideLoadingCircle();
                    publishResourcesCarDemandActivityAble.sendEntityError();
                    publishResourcesCarDemandActivityAble.showToast("网络不给力，请检查网络设置");
                    break;
            }

        }

        ;

    };

    /**
     * pageNo and pageCount pass through as strings without change; the presenter does no paging
     * arithmetic of its own.
     */
    public void getPublishResourcesCarDemand(Context context, String id, String pageNo
            , String pageCount, String goodsId) {
        publishResourcesCarDemandActivityAble.showLoadingCircle();
        publishResourcesCarDemandActivityModelAble.getPublishResourcesCarDemand(context, id, pageNo, pageCount, goodsId, retHandler);
    }
}
