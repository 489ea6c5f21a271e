package com.news.sdk.util;

import com.news.sdk.net.ServerSettings;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * The news protocol's codec: AES (ECB, PKCS5 padding) under the key setting codec_key, written as
 * URL-safe Base64 so that values can go into a query string as they are.
 */
public class AesBase64Codec {

	private static final String TRANSFORMATION = "AES/ECB/PKCS5Padding";

	private static SecretKeySpec key() {
		return new SecretKeySpec(ServerSettings.get("codec_key").getBytes(StandardCharsets.UTF_8), "AES");
	}

	/**
	 * Null stays null; a failure gives the empty string.
	 */
	public static String encrypt(String plain) {
		if (plain == null) {
			return null;
		}
		try {
			Cipher cipher = Cipher.getInstance(TRANSFORMATION);
			cipher.init(Cipher.ENCRYPT_MODE, key());
			byte[] out = cipher.doFinal(plain.getBytes(StandardCharsets.UTF_8));
			return Base64.getUrlEncoder().withoutPadding().encodeToString(out);
		} catch (Exception e) {
			e.printStackTrace();
			return "";
		}
	}

	/**
	 * Null stays null; text that is not a value of encrypt gives the empty string.
	 */
	public static String decrypt(String encoded) {
		if (encoded == null) {
			return null;
		}
		try {
			Cipher cipher = Cipher.getInstance(TRANSFORMATION);
			cipher.init(Cipher.DECRYPT_MODE, key());
			byte[] out = cipher.doFinal(Base64.getUrlDecoder().decode(encoded.trim()));
			return new String(out, StandardCharsets.UTF_8);
		} catch (Exception e) {
			return "";
		}
	}
}
