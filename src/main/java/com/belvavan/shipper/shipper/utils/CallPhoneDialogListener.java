/*
 * Defines the callbacks CallPhoneDialog makes when one of its three dial rows is tapped, one
 * method per row.
 */
package com.belvavan.shipper.shipper.utils;

/**
* @Description:    拔打电话弹框接口
*/
public interface CallPhoneDialogListener {
    void callPhone(String phone);
    void callPhones(String phone);
    void callPhoness(String phone);
}
