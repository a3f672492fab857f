/*
 * Same shape as MyOrderDetailDialogListener: one no-argument, void determine method, declared
 * separately.
 */
package com.belvavan.shipper.view.controls;

public interface MyOrderDetailEndDialogListener {
    /** 确定 */
    void determine();
}
