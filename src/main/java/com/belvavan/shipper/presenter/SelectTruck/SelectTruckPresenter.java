/*
 * Presenter for the truck search: getSelectTruck shows a loading circle, then passes the filter
 * arguments and retHandler to a SelectTruckModel, which answers with Message objects. The handler
 * turns code 101 into one of two results. It either delivers a SelectTruckInfo and refreshes, or
 * it shows the server message as a toast. Code 102 becomes an error callback and a fixed network
 * toast. Both paths hide the loading circle.
 */
package com.belvavan.shipper.presenter.SelectTruck;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.belvavan.shipper.entity.SelectTruckInfo;
import com.belvavan.shipper.model.remote.SelectTruck.SelectTruckModel;
import com.belvavan.shipper.model.remote.SelectTruckModelAble;
import com.belvavan.shipper.view.selecttruck.SelectTruckFragmentAble;

/**
 * 首页选车
 */
public class SelectTruckPresenter {

    private SelectTruckModelAble  selectTruckModelAble;
    private SelectTruckFragmentAble selectTruckFragmentAble;
    /** 消息机制 **/
    private Handler retHandler = new Handler(){
        // The Handler is created with the no-argument constructor, so messages run on the Looper
        // of the thread that built the presenter. For what 101, msg.obj is cast without a check
        // and must be a SelectTruckInfo.
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what){
                case 101:

                    SelectTruckInfo selectTruckInfo = (SelectTruckInfo)msg.obj;
                    // Only a status of "0" counts as success; any other value shows the server's
                    // message and no data reaches the view.
                    if (selectTruckInfo.getStatus().equals("0")){

                        selectTruckFragmentAble.sendEntity(selectTruckInfo);
                        selectTruckFragmentAble.setRefresh();

                    }else {

                        selectTruckFragmentAble.showToast(selectTruckInfo.getMessage());

                    }
                    selectTruckFragmentAble.hideLoadingCircle();
                    break;
                case 102:
                    selectTruckFragmentAble.sendEntityError();
                    selectTruckFragmentAble.hideLoadingCircle();
                    selectTruckFragmentAble.showToast("网络不给力，请检查网络设置");
                    break;
                default:
                    break;
            }
        }
    };

    public SelectTruckPresenter(SelectTruckFragmentAble selectTruckFragmentAble) {
        this.selectTruckFragmentAble = selectTruckFragmentAble;
        selectTruckModelAble = new SelectTruckModel();
    }

    /**
     * 选车
     * */
    public void getSelectTruck(Context context, String presonalid, String pageNo, String pageCount,
                               String starting, String stoping, String loadtime, String load, String trucklenght,
                               String scutcheon,String startcode,String stopingcode){

        selectTruckFragmentAble.showLoadingCircle();
        selectTruckModelAble.getSelectTruck(context,presonalid,pageNo, pageCount,starting,stoping,loadtime,load,
                trucklenght,scutcheon,startcode,stopingcode,retHandler);

    }
}
