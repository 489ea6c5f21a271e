/*
 * Parses a token response into a UserTokenInfo through a shared singleton. parseUserToken unwraps
 * the success, data and encrypt envelope the same way the other parsers do, and parseTokenInfo
 * reads three string keys from the top level of the payload.
 */
package com.news.sdk.net.parser;

import android.text.TextUtils;

import com.news.sdk.bean.UserTokenInfo;
import com.news.sdk.util.AesBase64Codec;

import org.json.JSONException;
import org.json.JSONObject;

public class UserTokenJsonParser {

	private static UserTokenJsonParser INSTANCE = new UserTokenJsonParser();

	public static UserTokenJsonParser getInstance() {
		return INSTANCE;
	}

	public UserTokenInfo parseUserToken(String jsonContent)
			throws JSONException {
		// Null comes back for empty content or a non-true success flag.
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
			return parseTokenInfo(dataJsonString);
		}
		return null;
	}

	public UserTokenInfo parseTokenInfo(String content) throws JSONException {
		UserTokenInfo baiduToken = new UserTokenInfo();
		// Keys missing from the payload become empty strings through optString, not null.
		JSONObject jsonObject = new JSONObject(content);
		baiduToken.setAccessToken(jsonObject.optString("access_token"));
		baiduToken.setRefreshToken(jsonObject.optString("expires_in"));
		baiduToken.setOpenId(jsonObject.optString("refresh_token"));
		return baiduToken;
	}

}
