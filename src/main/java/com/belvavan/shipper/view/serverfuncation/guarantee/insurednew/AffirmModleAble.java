/*
 * Contract for sending a policy id and reporting the result through an xUtils callback.
 */
package com.belvavan.shipper.view.serverfuncation.guarantee.insurednew;

import org.xutils.common.Callback;

public interface AffirmModleAble {
    void getId(String id,Callback.CommonCallback commonCallback);
}
