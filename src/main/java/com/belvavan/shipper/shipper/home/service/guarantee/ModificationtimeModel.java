/*
 * Posts the insurance id and the new departure date through HttpUtils.postJson to the v1 public
 * updateInsurance endpoint. The outcome goes only to the supplied callback.
 */
package com.belvavan.shipper.shipper.home.service.guarantee;

import com.zhy.http.okhttp.callback.Callback;
import com.belvavan.shipper.shipper.constants.ApiUrl;
import com.belvavan.shipper.shipper.network.HttpUtils;
import com.belvavan.shipper.shipper.utils.StringUtils;

public class ModificationtimeModel implements ModificationtimeModelAble {
	@Override
	public void getTime(String insuranceId, String departureDate, Callback callback) {
		String url = StringUtils.appand(ApiUrl.BASE_API_PUBLIC_V1, "/insurance/updateInsurance");
		HttpUtils.postJson()
				.url(url)
				.addParams("insuranceId", insuranceId)
				.addParams("departureDate", departureDate)
				.build()
				.execute(callback);
	}
}
