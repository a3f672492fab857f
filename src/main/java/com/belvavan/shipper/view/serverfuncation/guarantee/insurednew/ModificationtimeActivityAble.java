/*
 * View contract for the departure-time screen; the presenter calls startActivity after a
 * successful update.
 */
package com.belvavan.shipper.view.serverfuncation.guarantee.insurednew;

import com.belvavan.shipper.MainActivityAble;

public interface ModificationtimeActivityAble extends MainActivityAble {

    void startActivity();
}
