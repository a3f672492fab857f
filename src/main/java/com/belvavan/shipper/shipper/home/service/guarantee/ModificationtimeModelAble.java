/*
 * Model contract for sending an updated departure date for an insurance record.
 */
package com.belvavan.shipper.shipper.home.service.guarantee;

import com.zhy.http.okhttp.callback.Callback;

public interface ModificationtimeModelAble {


	void getTime(String insuranceId, String departureDate, Callback callback);

}
