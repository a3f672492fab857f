/*
 * View contract for the car mall screen: the presenter gives it the two grid adapters and reads
 * the carousel and tag grid from it.
 */
package com.belvavan.shipper.shipper.home.service.car;

import com.belvavan.shipper.shipper.adapter.CarMallAdapter;
import com.belvavan.shipper.shipper.adapter.CarMallTagsAdapter;
import com.belvavan.shipper.shipper.base.MainViewAble;
import com.belvavan.shipper.shipper.view.CarouselView;
import com.belvavan.shipper.shipper.view.ScrollGridView;

public interface CarMallActivityAble extends MainViewAble {

    /**
     * Used by the presenter to fill the car grid once its data has arrived.
     */
    void setCarsAdapter(CarMallAdapter adapter);

    void setTagsAdapter(CarMallTagsAdapter adapter);

    /**
     * Lets the presenter add image URLs to the carousel directly.
     */
    CarouselView getCarouselView();

    ScrollGridView getTagsSGV();

}
