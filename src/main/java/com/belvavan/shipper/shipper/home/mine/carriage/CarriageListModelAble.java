/*
 * Contract for fetching one page of a user's freight records in a date range, reporting to the
 * callback.
 */
package com.belvavan.shipper.shipper.home.mine.carriage;

import com.zhy.http.okhttp.callback.Callback;
import com.belvavan.shipper.shipper.base.MainModelAble;

public interface CarriageListModelAble extends MainModelAble {
   void getCarriagelist(String userid, String startdate, String stopdate,String pageCount,String pageNo, Callback callback);
}
