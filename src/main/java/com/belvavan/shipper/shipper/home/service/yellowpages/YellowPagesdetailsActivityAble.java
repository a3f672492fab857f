/*
 * View contract for the details screen: on top of MainViewAble, it gives the presenter the main
 * and avatar carousels and the tag grid.
 */
package com.belvavan.shipper.shipper.home.service.yellowpages;

import android.widget.GridView;

import com.belvavan.shipper.shipper.base.MainViewAble;
import com.belvavan.shipper.shipper.view.CarouselView;

public interface YellowPagesdetailsActivityAble extends MainViewAble {
    CarouselView getCarouselView();

    CarouselView getCarouselViewTouxiang();

    GridView setTags();

}
