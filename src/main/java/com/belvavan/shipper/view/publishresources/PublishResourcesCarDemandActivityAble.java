/*
 * The view callbacks the car-demand screen offers its presenters: toasts, delivering results or
 * errors, showing the loading dialog, recording the chosen truck, and showing the end dialog.
 */
package com.belvavan.shipper.view.publishresources;

import com.belvavan.shipper.entity.SelectTruckInfo;

public interface PublishResourcesCarDemandActivityAble {
      /*显示提示框*/
      public void showToast(String text);
      /*实体类*/
      public void sendEntity(SelectTruckInfo selectTruckInfo);
      /*显示刷新框*/
      public void showLoadingCircle();
      /*隐藏刷新框*/
      public void hideLoadingCircle();
      /*异常实体类*/
      public void sendEntityError();
      /*选择车辆*/
      public void setVoiture(int position);
      /*设置刷新*/
      public void setRefresh();
      /*设置车辆id*/
      public void getTruckgoid(String truckgoid);
      /*显示对话框*/
      public void showDialog();
      /*设置模式*/
      public void pattern();
}
