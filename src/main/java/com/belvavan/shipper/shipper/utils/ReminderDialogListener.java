/*
 * Callbacks that a host screen implements to act on ReminderDialog row taps; by extending
 * MainViewAble, implementers must also provide that interface's methods.
 */
package com.belvavan.shipper.shipper.utils;

import com.belvavan.shipper.shipper.base.MainViewAble;
import com.belvavan.shipper.shipper.entity.CarroageDetailEntity;

public interface ReminderDialogListener extends MainViewAble{
    void callPhone(String phone);
    void callPhones(String phone);
    void callPhoness(String phone);
    void setInfo(CarroageDetailEntity data);
}
