/*
 * Parses the app-update response and reports whether a newer version exists. parseList first runs
 * getDataArray, which unwraps and optionally decrypts the data object and records its timestamp
 * and state, then parseArray, which reads that stored state to fire the UpgradeCallBack and decide
 * whether to parse items. Because the instance is a shared singleton, state and callBack carry
 * over between calls.
 */
package com.news.sdk.net.parser;

import android.text.TextUtils;

import com.news.sdk.bean.AppUpItem;
import com.news.sdk.upgrade.UpgradeCallBack;
import com.news.sdk.util.AesBase64Codec;
import com.news.sdk.util.Logger2;
import com.news.sdk.util.Prefs;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AppUpJsonParser extends BaseParser<AppUpItem> {

    private static final String TAG = "AppUpJsonParser";
    private static AppUpJsonParser INSTANCE = new AppUpJsonParser();
    private UpgradeCallBack callBack; //App升级回调接口
    /**
     * Set by getDataArray and read by parseArray: -1 when success is false, otherwise the server's
     * state, where 1 means items are parsed and 0 means no new version.
     */
    private int state;

    public static AppUpJsonParser getInstance() {
        return INSTANCE;
    }

    @Override
    public AppUpItem parseItem(String content) throws JSONException {
        return parseAppUpItem(content);
    }

    @Override
    public List<AppUpItem> parseList(String content) throws JSONException {
        Logger2.info(TAG, "content:" + content);
        return parseArray(getDataArray(content));
    }

    @Override
    protected JSONArray getDataArray(String content) throws JSONException {
        JSONArray dataArrays = null;
        if (TextUtils.isEmpty(content)) {
            return dataArrays;
        }
        JSONObject contentJson = new JSONObject(content);
        boolean success = contentJson.optBoolean(JsonKeys.SUCCESS);
        if(!success){
            state = -1;
            return dataArrays;
        }
        // Only an encrypt value of exactly 1 triggers decryption; any other or missing value uses
        // data as plain JSON.
        boolean isEncrypt = JsonKeys.VALUE_ONE == contentJson.optInt(JsonKeys.ENCRYPT);
        String dataJsonString = contentJson.optString(JsonKeys.DATA);
        String dataJson;
        if (isEncrypt) {
            dataJson = AesBase64Codec.decrypt(dataJsonString);
        } else {
            dataJson = dataJsonString;
        }
        Logger2.debug(TAG,"appupgrade dataJsonString = " + dataJson);
        JSONObject dataJsonObject = new JSONObject(dataJson);
        timestamp = dataJsonObject.optLong(JsonKeys.TIMESTAMP);
        state = dataJsonObject.optInt(JsonKeys.STATE);
        // getJSONArray throws JSONException if list is absent, so the null test below only catches
        // an empty array, which is turned into null.
        dataArrays = dataJsonObject.getJSONArray(JsonKeys.LIST);
        if (dataArrays == null || dataArrays.length() <= 0) {
            dataArrays = null;
        }
        return dataArrays;
    }

    @Override
    protected List<AppUpItem> parseArray(JSONArray array) throws JSONException {
        // State 1 notifies HAS_NEW_VERSION and parses the array; state 0 notifies
        // HAS_NOT_NEW_VERSION; any other state, including -1, returns null without a callback.
        if (state == 1) {
            if (callBack != null) {
                callBack.onStateChanged(UpgradeCallBack.UpgradeState.HAS_NEW_VERSION);
            }
            return super.parseArray(array);
        } else if (state == 0) {
            if (callBack != null) {
                callBack.onStateChanged(UpgradeCallBack.UpgradeState.HAS_NOT_NEW_VERSION);
            }
            Logger2.debug(TAG, "Request the AppUpdate has no new version");
        }
        return null;
    }


    /**
     * versioncode goes through Integer.parseInt, so with "12" the code is 12, while a missing or
     * non-numeric value throws NumberFormatException, which is caught: the item is still returned
     * with description (taken from apk_size) and version set but the later fields unset.
     */
    public AppUpItem parseAppUpItem(String content) throws JSONException {
        AppUpItem appUpItem = new AppUpItem();
        try {
            JSONObject contentObject = new JSONObject(content);
            appUpItem.setDescription(contentObject.optString(JsonKeys.APK_SIZE));
            appUpItem.setVersion(contentObject.optString(JsonKeys.VERSION_NAME));
            appUpItem.setCode(Integer.parseInt(contentObject.optString(JsonKeys.VERSION_CODE)));
            appUpItem.setNotes(contentObject.optString(JsonKeys.UPDATE_LOG));
            appUpItem.setApkUrl(contentObject.optString(JsonKeys.APK_URL));
            appUpItem.setMd5(contentObject.optString(JsonKeys.MD5));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return appUpItem;
    }

    @Override
    public void saveTimestamp(long timestamp) {
        Prefs.putNoRecoveryLong("timestamp_appup", timestamp);
    }

    public void setCallBack(UpgradeCallBack callBack) {
        this.callBack = callBack;
    }
}
