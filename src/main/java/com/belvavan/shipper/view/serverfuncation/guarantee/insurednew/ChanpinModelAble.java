/*
 * Contract for a request keyed by a code and an id, answered through an xUtils callback.
 */
package com.belvavan.shipper.view.serverfuncation.guarantee.insurednew;

import org.xutils.common.Callback;

public interface ChanpinModelAble {
    void getCode(String code, String id,Callback.CommonCallback commonCallback);
}
