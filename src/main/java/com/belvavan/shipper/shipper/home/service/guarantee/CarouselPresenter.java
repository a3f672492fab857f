/*
 * Loads banner data for the guarantee screen. It shows loading, asks CarouselModel to fetch, and
 * on reply either passes a status "0" result to the view's SetCarousel or shows the server
 * message. Every view call sits behind isViewAttached, so a reply after detach changes nothing on
 * screen.
 */
package com.belvavan.shipper.shipper.home.service.guarantee;

import com.belvavan.shipper.shipper.base.MainPresenter;
import com.belvavan.shipper.shipper.entity.Carousel;
import com.belvavan.shipper.shipper.network.MyCallback;

public class CarouselPresenter extends MainPresenter<GuaranteeActivityAble> {
    private CarouselModelAble   carouselModelAble;
    /**
     * A separate reference to the same screen, used only for SetCarousel; loading and messages go
     * through getMvpView() instead.
     */
    private GuaranteeActivityAble guaranteeActivityAble;
    public CarouselPresenter(GuaranteeActivityAble guaranteeActivityAble) {
        this.guaranteeActivityAble = guaranteeActivityAble;
        carouselModelAble = new CarouselModel();
    }


    public void getCarousel() {
        getMvpView().showLoading();
        carouselModelAble.getID(new MyCallback<Carousel>() {
            @Override
            public void onSuccessed(Carousel result, int id) {
                // Replies can land after the view is detached; then even hideLoading is skipped.
                if (isViewAttached()) {
                    // Only status "0" counts as success; any other status shows the server message
                    // instead of the banner.
                    if (result.getStatus().equals("0")) {
                        guaranteeActivityAble.SetCarousel(result);
                    } else {
                        getMvpView().showMsg(result.getMessage());
                    }
                    getMvpView().hideLoading();
                }
            }

            @Override
            public void onFailed(String msg, int id) {
                // On failure the message is dropped and only the loading indicator is cleared.
                if (isViewAttached()) {
                    getMvpView().hideLoading();
                }
            }

        });
    }


}
