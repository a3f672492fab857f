/*
 * Callbacks the truck list screen exposes to its presenter and adapter for results, errors,
 * loading dialog, row marking and navigation.
 */
package com.belvavan.shipper.view.selecttruck;

import com.belvavan.shipper.entity.SelectTruckInfo;

/**
 * 查找车辆
 *
 */

public interface SelectTruckFragmentAble {
    void setRefresh();

    void startActivity(String vehicleid,String start,String stop );

    void setVoiture(int position);

    void showToast(String speech);

    void sendEntity(SelectTruckInfo selectTruckInfo);

    void sendEntityError();

    void showLoadingCircle();

    void hideLoadingCircle();
}
