/*
 * Builds an OkHttp client with 30-second connect and read timeouts, TLS material from bundled
 * assets and a custom hostname check. It installs that client both for OkHttpUtils and for Glide
 * image loads. postJson and getJson hand out builders that encrypt their parameters under the keys
 * "content" and "context".
 */
package com.belvavan.shipper.shipper.network;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.integration.okhttp3.OkHttpUrlLoader;
import com.bumptech.glide.load.model.GlideUrl;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.https.HttpsUtils;
import com.belvavan.shipper.shipper.base.MainApplication;

import java.io.IOException;
import java.io.InputStream;
import java.security.cert.X509Certificate;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.SSLException;
import javax.net.ssl.SSLSession;

import okhttp3.OkHttpClient;

public class HttpUtils extends OkHttpUtils {

	private static final String	IP			= "api.freight.example";
	

	private static final long	TIMEOUT_CONNECT	= 30;
	private static final long	TIMEOUT_READ	= 30;
	private static final int	ALT_DNS_NAME	= 2;
	private static final int	ALT_IPA_NAME	= 7;

	public static HttpsUtils.SSLParams sslParams;

	public HttpUtils(OkHttpClient okHttpClient) {
		super(okHttpClient);
	}

	public static void initHttpUtils(Context context) {
		// These default TLS parameters are kept if opening either asset throws IOException.
		sslParams = HttpsUtils.getSslSocketFactory(null, null, null);
		try {
			InputStream cerInputStream = context.getAssets().open("myserver.cer");
			InputStream bksInputStream = context.getAssets().open("myclient.bks");
			sslParams = HttpsUtils.getSslSocketFactory(new InputStream[] { cerInputStream }, bksInputStream, "CLIENT_KEYSTORE_PASSWORD");
		} catch (IOException e) {
			e.printStackTrace();
		}
		OkHttpClient okHttpClient = new OkHttpClient.Builder()
				.connectTimeout(TIMEOUT_CONNECT, TimeUnit.SECONDS)
				.readTimeout(TIMEOUT_READ, TimeUnit.SECONDS)
				.sslSocketFactory(sslParams.sSLSocketFactory, sslParams.trustManager)
				.hostnameVerifier(new UnSafeHostnameVerifier())
				.build();


		// Prepending makes Glide fetch GlideUrl images through this client ahead of its other
		// loaders, so they share the timeouts and TLS setup.
		Glide.get(MainApplication.getInstance()).getRegistry().prepend(GlideUrl.class, InputStream.class,
				new OkHttpUrlLoader.Factory(okHttpClient));

		initClient(okHttpClient);
	}

	public static PostJsonBuilder postJson() {
		return new PostJsonBuilder("content", "context");
	}

	public static GetJsonBuilder getJson() {
		return new GetJsonBuilder("content", "context");
	}

	//实现主机名验证接口
	public static class UnSafeHostnameVerifier extends OkHostnameVerifier {
		@Override
		public boolean verify(String hostname, SSLSession session) {
			boolean isVerifyed = false;
			try {
				isVerifyed = verify(IP, (X509Certificate) session.getPeerCertificates()[0]);
			} catch (SSLException e) {
			}
			return isVerifyed;
		}
	}
}
