/*
 * Contract for requesting one page of policy records, with the raw result delivered to an xUtils
 * callback.
 */
package com.belvavan.shipper.view.serverfuncation.guarantee.insurednew.mypolicy;

import org.xutils.common.Callback;

public interface MyPolicyModelAble {
    void getInfo(String memberId, String betweenDate, String endDate, String insured, String pageCount, String pageNo, Callback.CommonCallback callback);
}
