/*
 * Contract for fetching one page of bill records, with the result delivered through the callback.
 */
package com.belvavan.shipper.shipper.home.mine.wallet.BillDetail;

import com.zhy.http.okhttp.callback.Callback;
import com.belvavan.shipper.shipper.base.MainModelAble;

public interface BillDetailModelAble extends MainModelAble {
    void getBillDetail(String personalid, String paytype, int pageNo, int pageSize, Callback callback);
}
