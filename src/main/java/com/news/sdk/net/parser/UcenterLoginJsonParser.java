/*
 * Parses a user-center login response into a UserInfoBean with attached token info.
 * parseUcenterLogin unwraps the success, data and encrypt envelope without logging its content.
 * parseUserInfoBean then reads the tokenInfo and userInfo objects, walks the otherInfo array
 * through parseOtherInfo and marks the bean formal. saveTimestamp writes the same preference key
 * that ThirdInfoJsonParser uses.
 */
package com.news.sdk.net.parser;

import android.text.TextUtils;

import com.news.sdk.bean.UserInfoBean;
import com.news.sdk.bean.UserTokenInfo;
import com.news.sdk.util.AesBase64Codec;
import com.news.sdk.util.Logger2;
import com.news.sdk.util.Prefs;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class UcenterLoginJsonParser {

	private static UcenterLoginJsonParser INSTANCE = new UcenterLoginJsonParser();
	private static final String TAG = "UcenterLoginJsonParserUtils";

	public static UcenterLoginJsonParser getInstance() {
		return INSTANCE;
	}

	public UserInfoBean parseUcenterLogin(String jsonContent)
			throws JSONException {
		// the response carries login tokens, so its content is not logged
		Logger2.debug(TAG, "content received");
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
			Logger2.debug(TAG, "base dataJsonString received");
			return parseUserInfoBean(dataJsonString);
		}
		return null;
	}

	public UserInfoBean parseUserInfoBean(String content) throws JSONException {
		UserInfoBean userInfoBean = new UserInfoBean();
		UserTokenInfo tokenInfo = new UserTokenInfo();
		Logger2.debug(TAG, "createBean UcenterLoginJsonParserUtils");
		// Only NumberFormatException is caught here, and the bean is then still returned with just
		// the fields set before it. JSONException propagates to the caller.
		try {
			JSONObject jsonObject = new JSONObject(content);
			JSONObject tokenInfoObject = jsonObject
					.optJSONObject("tokenInfo");
			tokenInfo.setAccessToken(tokenInfoObject
					.optString("access_token"));
			tokenInfo.setRefreshToken(tokenInfoObject
					.optString("expires_in"));
			tokenInfo.setOpenId(tokenInfoObject
					.optString("refresh_token"));
			userInfoBean.setTokenInfo(tokenInfo);
			JSONObject userInfoObject = jsonObject.optJSONObject("userInfo");
			userInfoBean.setIconUrl(userInfoObject.optString("head_image"));
			userInfoBean.setGender(userInfoObject.optString("sex"));
			userInfoBean.setNickName(userInfoObject.optString("nick_name"));
			userInfoBean.setUserId(userInfoObject.optString("open_id"));
			userInfoBean.setUserName(userInfoObject.optString("user_id"));
			userInfoBean.setAge(userInfoObject.optInt("userScore"));
			JSONArray otherInfoObject = jsonObject.optJSONArray("otherInfo");
			parseOtherInfo(userInfoBean, otherInfoObject);
			// The formal flag is set last, so a bean cut short by the caught exception keeps
			// whatever flag UserInfoBean starts with.
			userInfoBean.setFormalFlag(UserInfoBean.FORMAL_YES);
		} catch (NumberFormatException e) {
			e.printStackTrace();
		}

		return userInfoBean;
	}

	/**
	 * Scans the otherInfo entries for the keyname baidu_secretkey and copies its keyvalue into the
	 * bean. Entries with an empty or different keyname are skipped, and a later duplicate
	 * overwrites an earlier one. A null array does nothing. Each entry is read as a string and
	 * re-parsed, so an entry that is not an object throws JSONException.
	 */
	protected void parseOtherInfo(UserInfoBean userInfoBean,
			JSONArray otherInfo) throws JSONException {
		if (otherInfo != null) {
			int length = otherInfo.length();
			JSONObject jsonObject = null;
			for (int i = 0; i < length; i++) {
				String itemString = otherInfo.getString(i);
				jsonObject = new JSONObject(itemString);
				String keyname = jsonObject.optString("keyname");
				if (TextUtils.isEmpty(keyname))
					continue;
				else {
					if (keyname.equals("baidu_secretkey")) {
						userInfoBean.setBaiduSecretKey(jsonObject
								.optString("keyvalue"));
					}
				}
			}
		}

	}

	public void saveTimestamp(long timestamp) {
		Prefs.putNoRecoveryLong("timestamp_ucenter_third_login", timestamp);
	}
}
