/*
 * Encrypts POST form parameters the same way as the GET builder. The map becomes JSON and is
 * AES-encrypted with a key from BackAES.getKey16, and the key is RSA-encrypted. The two values
 * replace every original entry under the configured names.
 */
package com.belvavan.shipper.shipper.network;

import android.util.Base64;

import com.google.gson.Gson;
import com.zhy.http.okhttp.builder.PostFormBuilder;
import com.zhy.http.okhttp.request.RequestCall;
import com.belvavan.shipper.base.utils.L;
import com.belvavan.shipper.shipper.utils.RSAUtils;
import com.belvavan.shipper.shipper.utils.aes.BackAES;

public class PostJsonBuilder extends PostFormBuilder {
	private String contentKeyName;
	private String contextKeyName;

	public PostJsonBuilder(String contentKeyName, String contextKeyName) {
		this.contentKeyName = contentKeyName;
		this.contextKeyName = contextKeyName;
	}

	@Override
	public RequestCall build() {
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

			 keyString = RSAUtils.RSAencrypt(keyString);
			 L.i(jsonEncode);


			params.clear();
			params.put(contentKeyName,json);
			params.put(contextKeyName,keyString);
		}

		// The parent builds the form request from the replaced map, so only the two encrypted
		// fields are posted; with null params nothing is rewritten.
		return super.build();
	}
}
