/*
 * Fetches the data behind SetChanpin with a GET to queryProduct on the app API, sending type and
 * code. BiaodiModel calls the same endpoint with the same parameters.
 */
package com.belvavan.shipper.shipper.home.service.guarantee.edit;

import com.zhy.http.okhttp.callback.Callback;
import com.belvavan.shipper.shipper.base.MainModel;
import com.belvavan.shipper.shipper.constants.ApiUrl;
import com.belvavan.shipper.shipper.network.HttpUtils;
import com.belvavan.shipper.shipper.utils.StringUtils;

public class ChanpinModel extends MainModel implements ChanpinModelAble {

	@Override
	public void getCode(String code,String type, Callback callback) {
		String url = StringUtils.appand(ApiUrl.BASE_API_APP, "/common/insurance/queryProduct");
		HttpUtils.getJson()
				.addParams("type",type)
				.addParams("code",code)
				.url(url)
				.build().execute(callback);
	}
}
