/*
 * View contract that CarListPresenter drives: it exposes the list and filter bar, switches between
 * empty and content states, and opens details, dialing and invitations.
 */
package com.belvavan.shipper.shipper.home.car;

import com.belvavan.shipper.shipper.base.MainViewAble;
import com.belvavan.shipper.shipper.view.CarResourceFilterView;
import com.belvavan.shipper.shipper.view.XRecyclerView;

/**
 * 车源列表
 */
public interface CarListFragmentAble extends MainViewAble {
    XRecyclerView getCarSourceListXRV();
    CarResourceFilterView getFilterView();

    void toCarDetailsActivity(String carDataJson);

    void call(String phone);

    void setNoData();
    void setHasData();

    void toInvitationActivity();
}
