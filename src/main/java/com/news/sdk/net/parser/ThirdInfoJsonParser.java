/*
 * Unwraps a third-party info response envelope and returns its data payload as a string,
 * decrypting it first when encrypt is 1. It runs the same success and encrypt checks as
 * BaseParser.getDataArray but does not parse the payload, since parseThirdInfoData returns its
 * input unchanged. saveTimestamp writes to the same preference key that UcenterLoginJsonParser
 * uses.
 */
package com.news.sdk.net.parser;

import android.text.TextUtils;

import com.news.sdk.util.AesBase64Codec;
import com.news.sdk.util.Logger2;
import com.news.sdk.util.Prefs;

import org.json.JSONException;
import org.json.JSONObject;

public class ThirdInfoJsonParser {

	private static ThirdInfoJsonParser INSTANCE = new ThirdInfoJsonParser();
	private static final String TAG = "ThirdInfoJsonParserUtils";

	public static ThirdInfoJsonParser getInstance() {
		return INSTANCE;
	}

	public String parseThirdInfo(String jsonContent)
			throws JSONException {
		Logger2.debug(TAG, "content:" + jsonContent);
		if (TextUtils.isEmpty(jsonContent)) {
			return null;
		}
		JSONObject JsonObject = new JSONObject(jsonContent);
		boolean success = JsonObject.optBoolean("success");
		if (success) {
			String dataJsonString = JsonObject.optString("data");
			int isResponseComp = JsonObject.optInt("encrypt");
			if (1 == isResponseComp) {
				dataJsonString = AesBase64Codec.decrypt(dataJsonString);
				
			}
			Logger2.debug(TAG, "base dataJsonString:" + dataJsonString);
			return parseThirdInfoData(dataJsonString);
		}
		// A false or missing success flag yields null, just as empty content does.
		return null;
	}

	public String parseThirdInfoData(String content) throws JSONException {
		return content;
	}

	public void saveTimestamp(long timestamp) {
		Prefs.putNoRecoveryLong("timestamp_ucenter_third_login", timestamp);
	}

}
