/*
 * View contract that exposes the list the presenter fills with parameter rows.
 */
package com.belvavan.shipper.shipper.home.service.car.parameter;

import com.belvavan.shipper.shipper.base.MainViewAble;
import com.belvavan.shipper.shipper.view.XRecyclerView;

public interface ParameterActivityAble extends MainViewAble{
    XRecyclerView getParamXRV();
}
