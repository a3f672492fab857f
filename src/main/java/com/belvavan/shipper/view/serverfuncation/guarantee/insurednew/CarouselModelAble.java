/*
 * Contract for fetching the carousel and reporting through an xUtils callback.
 */
package com.belvavan.shipper.view.serverfuncation.guarantee.insurednew;

import org.xutils.common.Callback;

public interface CarouselModelAble {
    void getID(Callback.CommonCallback commonCallback);
}
