/*
 * Rewrites a GET request's parameters into an encrypted pair before the URL is built. The map is
 * serialized to JSON and AES-encrypted with a key from BackAES.getKey16, and that key is
 * RSA-encrypted. Both values replace the original entries under the names given to the
 * constructor. The decrypt step only yields a value for the log.
 */
package com.belvavan.shipper.shipper.network;

import android.util.Base64;

import com.google.gson.Gson;
import com.zhy.http.okhttp.builder.GetBuilder;
import com.zhy.http.okhttp.request.GetRequest;
import com.zhy.http.okhttp.request.RequestCall;
import com.belvavan.shipper.base.utils.L;
import com.belvavan.shipper.shipper.utils.RSAUtils;
import com.belvavan.shipper.shipper.utils.aes.BackAES;

public class GetJsonBuilder extends GetBuilder {
	public GetJsonBuilder(String contentKeyName, String contextKeyName) {
		this.contentKeyName = contentKeyName;
		this.contextKeyName = contextKeyName;
	}

	String contentKeyName;
	String contextKeyName;
	@Override
	public RequestCall build()
	{
		if (params != null) {
			Gson g = new Gson();
			String json = g.toJson(params);
			String keyString = BackAES.getKey16();
			try {

				json = new String(BackAES.encrypt(json, keyString, Base64.DEFAULT));
			} catch (Exception e) {
				e.printStackTrace();
			}
			String jsonEncode = "";
			try {
				jsonEncode = BackAES.decrypt(new String(json), keyString, Base64.DEFAULT);
			} catch (Exception e) {
				e.printStackTrace();
			}

			L.i(jsonEncode);
			keyString = RSAUtils.RSAencrypt(keyString);
			// Clearing first leaves only the two encrypted entries in the query string.
			params.clear();
			params.put(contentKeyName, json);
			params.put(contextKeyName, keyString);
			url = appendParams(url,params);
		}
		return new GetRequest(url, tag, params, headers, id).build();
	}
}
