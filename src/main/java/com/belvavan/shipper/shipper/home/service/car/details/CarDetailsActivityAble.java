/*
 * The view contract the presenter drives: it reaches each widget through a getter to fill it with
 * car data, and it calls startOrder to make the screen open the order flow.
 */
package com.belvavan.shipper.shipper.home.service.car.details;

import android.widget.Button;
import android.widget.TextView;

import com.belvavan.shipper.shipper.base.MainViewAble;
import com.belvavan.shipper.shipper.view.CarouselView;
import com.belvavan.shipper.shipper.view.NoEmptyTextView;

public interface CarDetailsActivityAble extends MainViewAble {

    TextView getNameTV();
    NoEmptyTextView getOilTV();
    NoEmptyTextView getOutTV();
    NoEmptyTextView getDriveTV();
    TextView getPriceTV();
    TextView getMarketTV();
    TextView getDownTV();
    TextView getTag1TV();
    TextView getTag2TV();
    void startOrder();
    CarouselView getImgCV();
    Button getOrderBTN();
}
