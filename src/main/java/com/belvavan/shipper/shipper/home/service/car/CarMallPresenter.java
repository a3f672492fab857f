/*
 * Presenter for the car mall screen. It starts the two model requests and turns each response into
 * a grid adapter or carousel images for the attached view. Success handlers change the view only
 * if it is still attached.
 */
package com.belvavan.shipper.shipper.home.service.car;

import android.content.Context;

import com.belvavan.shipper.shipper.adapter.CarMallAdapter;
import com.belvavan.shipper.shipper.adapter.CarMallTagsAdapter;
import com.belvavan.shipper.shipper.base.MainPresenter;
import com.belvavan.shipper.shipper.entity.CarMallDataEntity;
import com.belvavan.shipper.shipper.entity.CarMallImageEntity;
import com.belvavan.shipper.shipper.network.MyCallback;
import com.belvavan.shipper.shipper.utils.StringUtils;

public class CarMallPresenter extends MainPresenter<CarMallActivityAble> {

    CarMallModelAble carMallModelAble;
    /**
     * Rebuilt on each successful home-page response, and the newest adapter replaces the grid's
     * old one.
     */
    CarMallAdapter adapter;
    CarMallTagsAdapter tagsAdapter;


    public CarMallPresenter() {
        carMallModelAble = new CarMallModel();
    }

    /**
     * On success, the car detail list from the response becomes the car grid adapter. A failure
     * leaves the view unchanged.
     */
    public void getCarShopHomePage(final Context context) {
        carMallModelAble.getCarShopHomePage(new MyCallback<CarMallDataEntity>() {
            @Override
            public void onSuccessed(CarMallDataEntity result, int id) {
                if (isViewAttached()) {
                    adapter = new CarMallAdapter(context, result.getResult().getCarDetail());
                    getMvpView().setCarsAdapter(adapter);
                }
            }

            @Override
            public void onFailed(String msg,int id) {
                if (!isViewAttached()){

                }
            }
        });
    }

    public void getImages(final Context context) {
        // The loading indicator is shown before the request, so the view must already be attached
        // here. It is hidden on success or failure, but only if the view is still attached.
        getMvpView().showLoading();
        carMallModelAble.getImages(new MyCallback<CarMallImageEntity>() {
            @Override
            public void onSuccessed(CarMallImageEntity result, int id) {
                if (isViewAttached()) {
                    // The logo URL string is split into a list of URLs by
                    // StringUtils.getUrlFromStr, and those are added to the carousel.
                    getMvpView().getCarouselView().addImgUrls(StringUtils.getUrlFromStr(result.getResult().getLogourl()));
                    tagsAdapter = new CarMallTagsAdapter(context, result.getResult().getTypelist());
                    getMvpView().setTagsAdapter(tagsAdapter);
                    getMvpView().hideLoading();
                }
            }

            @Override
            public void onFailed(String msg,int id) {
                if (isViewAttached()) {
                    getMvpView().hideLoading();
                }
            }
        });
    }


}
