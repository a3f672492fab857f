/*
 * Loads the carousel for the guarantee screen. getCarousel shows the loading circle, has
 * CarouselModel send a GET without parameters, then parses the JSON reply into a Carousel. Status
 * "0" passes it to SetCarousel; any other status shows the server's message as a toast. A network
 * error shows a fixed toast. The loading circle is hidden in every outcome and again in
 * onFinished, so the view must accept repeated hide calls.
 */
package com.belvavan.shipper.view.serverfuncation.guarantee.insurednew;

import com.google.gson.Gson;
import com.belvavan.shipper.entity.Carousel;

import org.xutils.common.Callback;

public class CarouselPresenter{

    private GuaranteeActivityAble guaranteeActivityAble;
    private CarouselModelAble carouselModelAble;
    public CarouselPresenter(GuaranteeActivityAble guaranteeActivityAble){
        this.guaranteeActivityAble = guaranteeActivityAble;
        // The model is fixed here, so every instance queries through CarouselModel.
        carouselModelAble = new CarouselModel();
    }

    public  void getCarousel(){
        guaranteeActivityAble.showLoadingCircle();
        carouselModelAble.getID(new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                Carousel carousel= new Gson().fromJson(result, Carousel.class);
                guaranteeActivityAble.hideLoadingCircle();
                // Only the exact string "0" counts as success; any other status shows its message
                // and leaves the carousel unchanged.
                if (carousel.getStatus().equals("0")){
                    guaranteeActivityAble.SetCarousel(carousel);
                }else {
                    guaranteeActivityAble.showToast(carousel.getMessage());
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                guaranteeActivityAble.showToast("网络不给力，请检查网络设置");
                guaranteeActivityAble.hideLoadingCircle();
            }

            @Override
            public void onCancelled(CancelledException cex) {
                guaranteeActivityAble.hideLoadingCircle();
            }

            @Override
            public void onFinished() {
                // xUtils calls onFinished after every outcome, so the circle is hidden a second
                // time here.
                guaranteeActivityAble.hideLoadingCircle();

            }
        });
    }
}
