/*
 * View contract for the matching screen: the presenter fills the header and list through it and
 * calls back for each row action and for order results.
 */
package com.belvavan.shipper.shipper.home.goods.matching;

import com.belvavan.shipper.shipper.adapter.ChooseCarsAdapter;
import com.belvavan.shipper.shipper.base.MainViewAble;
import com.belvavan.shipper.shipper.entity.ChooseCarsListEntity;
import com.belvavan.shipper.shipper.entity.CreateOrderEntity;

public interface MatchingActivityAble extends MainViewAble{
    void setData(ChooseCarsListEntity data);
    void setAdapter(ChooseCarsAdapter adapter);
    void call(String phone); // 拨打电话
    void chooseCar(ChooseCarsListEntity.ResultBean.CarListBean data); // 确定车源信息
    void aboutCar(ChooseCarsListEntity.ResultBean.CarListBean data); // 预约车辆
    /**
     * Implemented as report OK, then close the screen.
     */
    void setResult();
    void toSucceedActivity(CreateOrderEntity.ResultBean result);
    /**
     * Carries the car id and money so a confirm can retry with them.
     */
    void showAdvanceErrorDialog(String info,String carId,String money);
    void toMapActivity(String carNum);
}
