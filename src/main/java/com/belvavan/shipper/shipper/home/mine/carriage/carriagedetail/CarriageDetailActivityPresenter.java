/*
 * Connects the payment-detail screen to its model. getCarriageDetail shows the loading indicator
 * and starts the request. Success passes the parsed entity to setInfo; failure shows the message.
 * Both outcomes then hide the indicator.
 */
package com.belvavan.shipper.shipper.home.mine.carriage.carriagedetail;

import com.belvavan.shipper.shipper.base.MainPresenter;
import com.belvavan.shipper.shipper.entity.CarroageDetailEntity;
import com.belvavan.shipper.shipper.network.MyCallback;
import com.belvavan.shipper.shipper.utils.ReminderDialogListener;

/**
 * 运费详情的presenter
 */

public class CarriageDetailActivityPresenter extends MainPresenter<ReminderDialogListener> {
    /**
     * Created in the constructor, so it is ready before any call to getCarriageDetail.
     */
    CarriageDetailActivityModelAble carriageDetailActivityModelable;

    public CarriageDetailActivityPresenter() {
        carriageDetailActivityModelable = new CarriageDetailActivityModel();
    }


    public void getCarriageDetail(String userid, String orderid,String bidding) {
        getMvpView().showLoading();
        carriageDetailActivityModelable.getCarriageDetail(userid, orderid, bidding,new MyCallback<CarroageDetailEntity>() {
            @Override
            public void onSuccessed(CarroageDetailEntity result, int id) {
                getMvpView().setInfo(result);
                getMvpView().hideLoading();
            }

            @Override
            public void onFailed(String msg, int id) {
                getMvpView().showMsg(msg);
                // Loading is hidden in both callbacks, so the indicator clears whether the request
                // succeeds or fails.
                getMvpView().hideLoading();
            }
        });

    }


}
