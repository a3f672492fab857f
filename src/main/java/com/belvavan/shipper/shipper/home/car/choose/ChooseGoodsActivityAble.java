/*
 * View contract the presenter drives: it hands over the list widget, opens goods details, reports
 * a finished booking and shows the payment-type confirmation dialog.
 */
package com.belvavan.shipper.shipper.home.car.choose;

import com.belvavan.shipper.shipper.base.MainViewAble;
import com.belvavan.shipper.shipper.entity.GoodsListEntity;
import com.belvavan.shipper.shipper.view.XRecyclerView;

public interface ChooseGoodsActivityAble extends MainViewAble {
    /**
     * 获取显示列表的RecyclerView
     * @return
     */
    XRecyclerView getListRV();

    /**
     * 跳转至货源详情
     * @param bean
     */
    void toGoodsDetailsActivity(GoodsListEntity.ResultBean bean);

    void setResult();

    void showAdvanceErrorDialog(String info,String goodsId,String carId,String money);
}
