/*
 * Encrypts a short string with a fixed RSA public key and returns Base64 text without line breaks;
 * any failure is logged and turned into null.
 */
package com.belvavan.shipper.shipper.utils;

import android.util.Base64;

import com.belvavan.shipper.base.utils.L;

import java.nio.charset.Charset;
import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;

/**
 * RSA加密：用服务端公钥加密请求的AES密钥（context 参数）。
 */
public class RSAUtils {

	/**
	 * 服务端公钥（2048位，Base64编码的X.509格式）
	 */
	private static final String PUBLIC_KEY = "MIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEAtbwCx9c32caStCQkhN67" +
			"/Yj4hGh16mopFUu5IbwbLp5FXdQKbJtPPtLZEsZjUkozLbv+dGzQdHfoVYjNWtu9" +
			"jrTyhfR63PfD//Cgn80ZzvHLIdLsBd+9cXRYm3GvzEZLpnQRwkuXaH66ZZPQPkpt" +
			"l/sKLSdq+0oe/X3/4EQolOpar7iAMLYngc3DM2DgAVA0phCo6UHYSSIaYZE/pgWG" +
			"1UVhmVtfEHOFsk/t4tfv5rsWkJKtncGk1SeCYNnk7IccAlRHUQm2OtUGHShNKJL3" +
			"nJAevmtvxRs5Duf6usJqCt4ZkxYeUGZnO5kp/GUhn18/4mdkegtwCi3FiGv01g3s" +
			"6QIDAQAB";

	private static final String TRANSFORMATION = "RSA/ECB/PKCS1Padding";

	/**
	 * 公钥加密
	 *
	 * @param plain 明文
	 * @return Base64(NO_WRAP)密文，失败返回null
	 */
	public static String RSAencrypt(String plain) {
		try {
			// The key is decoded and rebuilt on each call, so nothing is cached between calls.
			byte[] keyBytes = Base64.decode(PUBLIC_KEY, Base64.DEFAULT);
			PublicKey publicKey = KeyFactory.getInstance("RSA").generatePublic(new X509EncodedKeySpec(keyBytes));
			Cipher cipher = Cipher.getInstance(TRANSFORMATION);
			cipher.init(Cipher.ENCRYPT_MODE, publicKey);
			// With PKCS#1 v1.5 padding the plaintext may be at most the modulus length in bytes
			// minus 11, so a 16-character key from BackAES.getKey16 fits easily. The padding is
			// random, so the same input gives different ciphertext on each call.
			byte[] encrypted = cipher.doFinal(plain.getBytes(Charset.forName("UTF-8")));
			return Base64.encodeToString(encrypted, Base64.NO_WRAP);
		} catch (Exception e) {
			L.e("RSAencrypt: " + e);
			return null;
		}
	}
}
