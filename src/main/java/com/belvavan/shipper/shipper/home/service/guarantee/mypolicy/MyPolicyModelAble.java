/*
 * Contract for fetching a filtered, paged policy list, with the response delivered to the given
 * callback rather than returned.
 */
package com.belvavan.shipper.shipper.home.service.guarantee.mypolicy;

import com.zhy.http.okhttp.callback.Callback;
import com.belvavan.shipper.shipper.base.MainModelAble;

public interface MyPolicyModelAble extends MainModelAble {
    void getInfo(String memberId, String betweenDate, String endDate, String insured, String pageCount, String pageNo, Callback callback);
}
