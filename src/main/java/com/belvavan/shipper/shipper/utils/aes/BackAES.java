/*
 * Symmetric AES encryption for request bodies: getKey16 makes a random 16-character key, encrypt
 * gives Base64 bytes of the ciphertext, and decrypt reverses it with the same key and matching
 * Base64 flags. The same key string must be used on both sides.
 */
package com.belvavan.shipper.shipper.utils.aes;

import android.util.Base64;

import java.nio.charset.Charset;
import java.security.SecureRandom;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES加解密（AES/ECB/PKCS5Padding，16位密钥），用于加密请求的JSON（content 参数）。
 */
public class BackAES {

	private static final String TRANSFORMATION = "AES/ECB/PKCS5Padding";
	private static final String KEY_CHARS = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789";
	private static final Charset UTF_8 = Charset.forName("UTF-8");
	private static final SecureRandom RANDOM = new SecureRandom();

	/**
	 * 生成16位随机密钥（字母和数字）
	 */
	public static String getKey16() {
		StringBuilder sb = new StringBuilder(16);
		for (int i = 0; i < 16; i++) {
			// The key characters are ASCII, so 16 characters are 16 UTF-8 bytes, which gives
			// AES-128.
			sb.append(KEY_CHARS.charAt(RANDOM.nextInt(KEY_CHARS.length())));
		}
		return sb.toString();
	}

	/**
	 * 加密
	 *
	 * @param content     明文
	 * @param key         16位密钥
	 * @param base64Flags android.util.Base64 的编码参数
	 * @return Base64编码后的密文字节
	 */
	public static byte[] encrypt(String content, String key, int base64Flags) throws Exception {
		Cipher cipher = Cipher.getInstance(TRANSFORMATION);
		// The key length in bytes chooses the AES size. 16, 24 or 32 bytes are accepted, and any
		// other length makes init throw.
		cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key.getBytes(UTF_8), "AES"));
		// PKCS5 padding rounds the output up to the next multiple of 16 bytes: 20 bytes of JSON
		// give 32, and exactly 16 also give 32 because a full pad block is added.
		byte[] encrypted = cipher.doFinal(content.getBytes(UTF_8));
		return Base64.encode(encrypted, base64Flags);
	}

	/**
	 * 解密
	 *
	 * @param base64Cipher Base64编码的密文
	 * @param key          16位密钥
	 * @param base64Flags  android.util.Base64 的解码参数
	 * @return 明文
	 */
	public static String decrypt(String base64Cipher, String key, int base64Flags) throws Exception {
		Cipher cipher = Cipher.getInstance(TRANSFORMATION);
		cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(key.getBytes(UTF_8), "AES"));
		// base64Flags must match the flags used when encoding, or decoding fails or gives wrong
		// bytes. Cipher and Base64 exceptions reach the caller.
		byte[] decrypted = cipher.doFinal(Base64.decode(base64Cipher, base64Flags));
		return new String(decrypted, UTF_8);
	}
}
