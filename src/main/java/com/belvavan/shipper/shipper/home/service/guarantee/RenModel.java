/*
 * Queries insurance products with a GET to the app API's queryProduct endpoint, sending type and
 * code as parameters; results reach only the supplied callback.
 */
package com.belvavan.shipper.shipper.home.service.guarantee;

import com.zhy.http.okhttp.callback.Callback;
import com.belvavan.shipper.shipper.constants.ApiUrl;
import com.belvavan.shipper.shipper.network.HttpUtils;
import com.belvavan.shipper.shipper.utils.StringUtils;

public class RenModel implements GuaranteeModelAble{
	@Override
	public void sendGuaranteeWeb(String type,String code, Callback callback) {
		String url = StringUtils.appand(ApiUrl.BASE_API_APP, "/common/insurance/queryProduct");
		HttpUtils.getJson()
				.addParams("type",type)
				.addParams("code",code)
				.url(url)
				.build().execute(callback);
	}
}
