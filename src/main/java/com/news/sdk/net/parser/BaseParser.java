/*
 * Turns a server response envelope into a typed list. getDataArray checks the success flag,
 * decrypts the data string when encrypt is 1, records its timestamp and pulls out the list array.
 * parseArray then hands each element's string to the subclass's parseItem. The timestamp field is
 * the state shared by parsing and commitTimestamp, so a commit reports whatever the most recent
 * successful getDataArray call stored.
 */
package com.news.sdk.net.parser;

import android.text.TextUtils;

import com.news.sdk.util.AesBase64Codec;
import com.news.sdk.util.Logger2;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * json 解析基类
 */

public abstract class BaseParser<T> {

	public static final int RESULT_OK = 0;
	private static final String TAG = "LYBaseParser";
	/** timestamp of the last parsed response */
	protected long timestamp;

	/**
	 * Parse a string
	 */
	public List<T> parseList(String content) throws JSONException {
		return parseArray(getDataArray(content));
	}

	/**
	 * Parse a response data
	 */
	protected List<T> parseArray(JSONArray array) throws JSONException {
		// An empty list, never null, comes back when getDataArray returns null.
		List<T> list = new ArrayList<T>();
		if (array != null) {
			for (int i = 0, len = array.length(); i < len; i++) {
				// getString returns each element as text, so parseItem re-parses object elements
				// from their JSON string.
				list.add(parseItem(array.getString(i)));
			}
		}
		return list;
	}

	/**
	 * Returns null for empty content, for a false or missing success flag, and for a missing or
	 * empty list; content or a data string that is not JSON throws JSONException.
	 */
	protected JSONArray getDataArray(String content) throws JSONException {
		if (TextUtils.isEmpty(content)) {
			return null;
		}
		JSONArray array = null;
		JSONObject JsonObject = new JSONObject(content);
		boolean success = JsonObject.optBoolean("success");
		if (success) {
			String dataJsonString = JsonObject.optString("data");
			int isResponseComp = JsonObject.optInt("encrypt");
			if (1 == isResponseComp) {
				dataJsonString = AesBase64Codec.decrypt(dataJsonString);
			}
			Logger2.debug(TAG, "base dataJsonString:" + dataJsonString);
			JSONObject dataJsonObject = new JSONObject(dataJsonString);
			// The timestamp is only overwritten on success, so a failed response leaves the
			// previous value for commitTimestamp.
			timestamp = dataJsonObject.optLong("timestamp");
			array = dataJsonObject.optJSONArray("list");
			if (array == null || array.length() <= 0) {
				return null;
			} 
		}
		return array;
	}

	public abstract T parseItem(String jsonContent) throws JSONException;

	public abstract void saveTimestamp(long timestamp);

	// passes the last parsed timestamp to saveTimestamp
	public void commitTimestamp() {
		saveTimestamp(timestamp);
	}
}
