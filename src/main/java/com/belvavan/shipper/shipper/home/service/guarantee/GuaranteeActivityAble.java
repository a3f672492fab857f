/*
 * View contract shared by the guarantee screen's presenters. It has three per-category callbacks
 * for product lists, SetCarousel for banner data and getCarouselView for the banner widget. The
 * showLoading, hideLoading and showMsg calls the presenters make come through MainViewAble.
 */
package com.belvavan.shipper.shipper.home.service.guarantee;

import com.belvavan.shipper.shipper.base.MainViewAble;
import com.belvavan.shipper.shipper.entity.Carousel;
import com.belvavan.shipper.shipper.entity.Guarantee;
import com.belvavan.shipper.shipper.view.CarouselView;

public interface GuaranteeActivityAble extends MainViewAble {
    //查询货的保险
    void sendhuoEntity(Guarantee entity);

    //查询车的保险
    void sendcheEntity(Guarantee entity);

    //查询人的保险
    void sendrenEntity(Guarantee entity);

    /**
     * 轮播图数据-回调
     */
    void SetCarousel(Carousel carousel);

    /**
     * 轮播图-获取
     */
    CarouselView getCarouselView();
}
