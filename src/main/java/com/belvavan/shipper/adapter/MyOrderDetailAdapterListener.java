/*
 * Callback with one method that hands the implementer a position given as a String.
 */
package com.belvavan.shipper.adapter;

public interface MyOrderDetailAdapterListener {
    void getPosition(String position);
}
