/*
 * Submits a chosen vehicle and money amount for a goods item and reports the outcome to the
 * car-demand view. getSubmits shows the loading circle and hands the three values, with
 * retHandler, to the submit model built in the constructor. On message code 101 retHandler shows a
 * dialog without reading msg.obj. On code 102 it signals an error and shows the network toast.
 * Both branches close the loading circle.
 */
package com.belvavan.shipper.presenter.PublishResources;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.belvavan.shipper.model.remote.PublishResources.PublishResourcesCarDemandSubmitModel;
import com.belvavan.shipper.model.remote.PublishResourcesCarDemandSubmitModelAble;
import com.belvavan.shipper.view.publishresources.PublishResourcesCarDemandActivity;
import com.belvavan.shipper.view.publishresources.PublishResourcesCarDemandActivityAble;

//车辆需求提交的操作
public class PublishResourcesCarDemandSubmitPresenter  {
    private PublishResourcesCarDemandActivityAble publishResourcesCarDemandActivityAble;
    private PublishResourcesCarDemandSubmitModelAble publishResourcesCarDemandSubmitModelAble;

    /**
     * Takes the concrete activity but stores it only as its PublishResourcesCarDemandActivityAble
     * interface, so the handler uses just the interface methods.
     */
    public PublishResourcesCarDemandSubmitPresenter(PublishResourcesCarDemandActivity publishResourcesCarDemandActivity) {
        this.publishResourcesCarDemandActivityAble = publishResourcesCarDemandActivity;
        // The trailing braces create an empty anonymous subclass of
        // PublishResourcesCarDemandSubmitModel; it adds no behavior of its own.
        publishResourcesCarDemandSubmitModelAble=new PublishResourcesCarDemandSubmitModel() {
        };
    }

    private Handler retHandler = new Handler() {

        public void handleMessage(android.os.Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 101:
                        // No status or payload is read here, so any 101 message opens the dialog.
                        publishResourcesCarDemandActivityAble.showDialog();
                        publishResourcesCarDemandActivityAble.hideLoadingCircle();
                    break;
                case 102:
                    // The error callback runs before the toast and before the circle is hidden,
                    // which is a different order from the 101 branch.
                    publishResourcesCarDemandActivityAble.sendEntityError();
                    publishResourcesCarDemandActivityAble.showToast("网络不给力，请检查网络设置");
                    publishResourcesCarDemandActivityAble.hideLoadingCircle();
                    break;
            }

        }

        ;

    };

    public void getSubmits(Context context, String vehicleid,String goodsid,String money){
        publishResourcesCarDemandActivityAble.showLoadingCircle();
                publishResourcesCarDemandSubmitModelAble.getSubmit(context,vehicleid,goodsid,money,retHandler);
    }
}
