/*
 * Model contract; note that code comes before type in the arguments.
 */
package com.belvavan.shipper.shipper.home.service.guarantee.edit;

import com.zhy.http.okhttp.callback.Callback;

public interface BiaodiModelAble {

	void getCode(String code,String type,Callback callback);

}
