/*
 * Extends the MainViewAble contract so the policy details view can expose its image carousel.
 */
package com.belvavan.shipper.shipper.home.service.guarantee.mypolicy;

import com.belvavan.shipper.shipper.base.MainViewAble;
import com.belvavan.shipper.shipper.view.CarouselView;

public interface MyPolicyDetailsActivityAble extends MainViewAble {
    /*轮播图*/
    CarouselView getCarouselViewTouxiang();
}
