/*
 * Callbacks the presenters use to drive the screen: a toast, the loading dialog, one delivery
 * method for each insurance list, and one for the carousel.
 */
package com.belvavan.shipper.view.serverfuncation.guarantee.insurednew;

import com.belvavan.shipper.entity.Carousel;
import com.belvavan.shipper.entity.Guarantee;

public interface GuaranteeActivityAble {
    void showToast(String text);
    void showLoadingCircle();
    void hideLoadingCircle();
    void sendhuoEntity(Guarantee guarantee);  //货
    void sendcheEntity(Guarantee guarantee);  //车
    void sendrenEntity(Guarantee guarantee);  //人
    void SetCarousel(Carousel carousel);   //轮播

}
