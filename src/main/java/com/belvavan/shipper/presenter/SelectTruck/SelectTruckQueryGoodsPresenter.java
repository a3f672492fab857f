/*
 * Presenter that loads the shipper's goods list and sends a chosen goods item to a specific
 * vehicle. Both public calls show a loading circle and hand the same retHandler to a
 * SelectTruckQueryGoodsModel. The model answers by message code: 101 and 102 for the goods query,
 * 111 and 112 for the send. Success is a Querygoods whose status is "0". The list result is passed
 * to the view, while a successful send only opens a dialog. Every branch of these four codes hides
 * the loading circle.
 */
package com.belvavan.shipper.presenter.SelectTruck;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.belvavan.shipper.entity.Querygoods;
import com.belvavan.shipper.model.remote.SelectTruck.SelectTruckQueryGoodsModel;
import com.belvavan.shipper.model.remote.SelectTruckQueryGoodsModelAble;
import com.belvavan.shipper.view.selecttruck.SelectTruckQueryGoodsFragmentAble;

/**
 * 首页发送订单请求相应车辆
 */
public class SelectTruckQueryGoodsPresenter {

    private SelectTruckQueryGoodsModelAble selectTruckQueryGoodsModelAble;
    private SelectTruckQueryGoodsFragmentAble selectTruckQueryGoodsFragmentAble;
    /** 消息机制 **/
    private Handler retHandler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what){
                // Goods query result: on a status other than "0", the server message is shown as a
                // toast and nothing is delivered to the view.
                case 101:

                    Querygoods querygoods = (Querygoods)msg.obj;
                    if (querygoods.getStatus().equals("0")){

                        selectTruckQueryGoodsFragmentAble.sendEntity(querygoods);

                    }else {

                        selectTruckQueryGoodsFragmentAble.showToast(querygoods.getMessage());

                    }
                    selectTruckQueryGoodsFragmentAble.hideLoadingCircle();
                    break;
                case 102:
                    selectTruckQueryGoodsFragmentAble.hideLoadingCircle();
                    selectTruckQueryGoodsFragmentAble.showToast("网络不给力，请检查网络设置");
                    selectTruckQueryGoodsFragmentAble.hideLoadingCircle();
                    break;
                /**
                 * 指定车辆请求的结果
                 * **/
                case 111:

                    Querygoods aboutcarquerygoods = (Querygoods)msg.obj;
                    // A successful send gives the view no data, so the dialog is its only signal;
                    // a failure status falls back to the server message.
                    if (aboutcarquerygoods.getStatus().equals("0")){

                        selectTruckQueryGoodsFragmentAble.showDialog();
                        selectTruckQueryGoodsFragmentAble.hideLoadingCircle();

                    }else {

                        selectTruckQueryGoodsFragmentAble.showToast(aboutcarquerygoods.getMessage());

                    }
                    selectTruckQueryGoodsFragmentAble.hideLoadingCircle();
                    break;
                // A failed send calls sendEntityError before the toast, which the 102 case for the
                // goods query does not do.
                case 112:
                    selectTruckQueryGoodsFragmentAble.sendEntityError();
                    selectTruckQueryGoodsFragmentAble.showToast("网络不给力，请检查网络设置");
                    selectTruckQueryGoodsFragmentAble.hideLoadingCircle();
                    break;
                default:
                    break;
            }
        }
    };

    public SelectTruckQueryGoodsPresenter(SelectTruckQueryGoodsFragmentAble selectTruckQueryGoodsFragmentAble) {
        this.selectTruckQueryGoodsFragmentAble = selectTruckQueryGoodsFragmentAble;
        selectTruckQueryGoodsModelAble = new SelectTruckQueryGoodsModel();
    }

    /**
     * 查询货源
     * */
    public void getSelectTruckQueryGoods(Context context,String presonalid,String pageNo, String pageCount){

        selectTruckQueryGoodsFragmentAble.showLoadingCircle();
        selectTruckQueryGoodsModelAble.getSelectTruckQueryGoods(context,presonalid,pageNo, pageCount,retHandler);

    }

    /**
     * 向指定车辆发送货源
     * */
    public void getAboutCar(Context context, String vehicleid, String goodsid, String money){

        // vehicleid, goodsid and money go to the model as given, and the reply comes back on
        // retHandler as 111 or 112.
        selectTruckQueryGoodsFragmentAble.showLoadingCircle();
        selectTruckQueryGoodsModelAble.getAboutCar(context,vehicleid,goodsid,money,retHandler);

    }
}
