/*
 * Contract for sending a departure-date update for one policy id.
 */
package com.belvavan.shipper.view.serverfuncation.guarantee.insurednew;

import org.xutils.common.Callback;

public interface ModificationtimeModelAble {

    void getTime(String insuranceId, String departureDate, Callback.CommonCallback callback);
}
