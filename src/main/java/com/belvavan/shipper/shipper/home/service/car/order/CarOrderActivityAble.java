/*
 * View contract that lets the presenter close the screen after booking.
 */
package com.belvavan.shipper.shipper.home.service.car.order;

import com.belvavan.shipper.shipper.base.MainViewAble;

public interface CarOrderActivityAble extends MainViewAble{
    void setResult();
}
