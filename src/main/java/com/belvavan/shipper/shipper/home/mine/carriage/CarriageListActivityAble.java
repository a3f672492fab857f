/*
 * View contract that CarriageListPresenter drives. Through it the presenter reaches the list
 * widget, toggles the empty and populated states, shows the period total and opens a record's
 * detail.
 */
package com.belvavan.shipper.shipper.home.mine.carriage;

import com.belvavan.shipper.shipper.base.MainViewAble;
import com.belvavan.shipper.shipper.entity.CarriageEntity;
import com.belvavan.shipper.shipper.view.XRecyclerView;

public interface CarriageListActivityAble extends MainViewAble {
    XRecyclerView getCarriagelistXRV();
    void startCarriageDetailsActivity();
    void noMessage();
    void yesMessage();
    XRecyclerView setInfoAdapter(int Sumoney);
    void StartActivity(CarriageEntity.ResultBean.ListBean listBean);

    void setImage();


    XRecyclerView getCarlistXRV();
}
