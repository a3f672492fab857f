/*
 * A single callback that asks the implementer to request its counts again.
 */
package com.belvavan.shipper.view;

public interface CallBackCoastAble {
    void sendCoast();
}
