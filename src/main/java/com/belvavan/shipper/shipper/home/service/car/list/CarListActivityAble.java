/*
 * View contract used by CarListPresenter. Each filter bar gets one setter that receives its option
 * list, getCarlistXRV gives access to the list widget for adapters and list states, and
 * startCarDetailsActivity opens a vehicle by its id.
 */
package com.belvavan.shipper.shipper.home.service.car.list;

import com.belvavan.shipper.shipper.base.MainViewAble;
import com.belvavan.shipper.shipper.entity.CarConditionDataEntity;
import com.belvavan.shipper.shipper.view.XRecyclerView;

import java.util.List;

public interface CarListActivityAble extends MainViewAble {
    void setBrandFilterData(List<CarConditionDataEntity.ResultBean.TypeBean> list);

    void setPriceFilterData(List<CarConditionDataEntity.ResultBean.TypeBean> list);

    void setUseFilterData(List<CarConditionDataEntity.ResultBean.TypeBean> list);

    void setDriveFilterData(List<CarConditionDataEntity.ResultBean.TypeBean> list);

    XRecyclerView getCarlistXRV();

    void startCarDetailsActivity(String carid);

}
