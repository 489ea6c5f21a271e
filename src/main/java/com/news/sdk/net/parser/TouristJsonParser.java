/*
 * Parses a tourist login response into a UserInfoBean through a shared singleton. parseTourist
 * unwraps the success, data and encrypt envelope, decrypting data when encrypt is 1. parseUserInfo
 * then reads only open_id and userScore from the resulting JSON.
 */
package com.news.sdk.net.parser;

import android.text.TextUtils;

import com.news.sdk.bean.UserInfoBean;
import com.news.sdk.util.AesBase64Codec;
import com.news.sdk.util.Logger2;

import org.json.JSONException;
import org.json.JSONObject;

public class TouristJsonParser {

	private static TouristJsonParser INSTANCE = new TouristJsonParser();
	private static final String TAG = "TouristJsonParserUtils";

	public static TouristJsonParser getInstance() {
		return INSTANCE;
	}

	public UserInfoBean parseTourist(String jsonContent) throws JSONException {
		Logger2.debug(TAG, "content:" + jsonContent);
		// Empty content and a non-true success flag both return null; malformed JSON throws
		// JSONException to the caller.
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
			return parseUserInfo(dataJsonString);
		}
		return null;
	}

	public UserInfoBean parseUserInfo(String content) throws JSONException {
		JSONObject jsonObject = new JSONObject(content);
		Logger2.verbose(TAG, "TouristJsonParserUtils jsonObject = "
				+ jsonObject);
		UserInfoBean userInfoBean = new UserInfoBean();
		userInfoBean.setUserId(jsonObject.optString("open_id"));
		// A missing userScore gives 0 through optInt, and a missing open_id gives an empty string
		// through optString.
		userInfoBean.setAge(jsonObject.optInt("userScore"));
		return userInfoBean;
	}

}
