/*
 * Builds the request URL and parameter maps for one ServerApi endpoint. Callers fill the
 * parameters through the put methods, most of which skip empty values and store the value after
 * AesBase64Codec.encrypt. buildUrl joins the host, the endpoint path and a query string whose
 * pairs are followed by one more pair carrying the encrypted form of the whole joined string. The
 * host comes from ServerSettings, or a fixed test host when a marker file exists in external
 * storage. Extra parameters live in a separate, unencrypted map that the request classes return
 * from getParams.
 */
package com.news.sdk.net.request;

import android.content.Context;
import android.os.Environment;
import android.text.TextUtils;

import com.news.sdk.net.ServerApi;
import com.news.sdk.net.ServerSettings;
import com.news.sdk.util.AesBase64Codec;
import com.news.sdk.util.ChannelUtils;
import com.news.sdk.util.device.DeviceInfo;

import java.io.File;
import java.util.HashMap;
import java.util.Iterator;

public class RequestParams {
    private static final String TAG = "RequestParams";
    private static final String ZERO_VALUE = "0";
    /**
     * Never put into the URL; the request classes return it from getParams, and values are stored
     * without encryption.
     */
    private HashMap<String, String> extraParams;
    private String emptyValue = "";
    /**
     * Query parameters whose values are already encrypted. HashMap iteration order sets the order
     * of the pairs in the query, and so the exact text that gets signed.
     */
    private HashMap<String, String> params;
    private ServerApi serverApi;

    public RequestParams(ServerApi serverApi) {
        this.serverApi = serverApi;
        this.params = new HashMap<>();
        this.extraParams = new HashMap<>();
    }

    /**
     * 在参数串末尾追加整个参数串的加密结果
     */
    private void appendSignature(StringBuffer query) {
        if (!TextUtils.isEmpty(query)) {
            // The signature covers the pairs exactly as joined, before the '?' is added by
            // buildQueryString and before this '&'.
            String signature = AesBase64Codec.encrypt(query.toString());
            query.append("&");
            String signaturePair = formatPair(this.emptyValue, signature);
            query.append(signaturePair);
        }
    }

    private String resolveHost(boolean isTestMode) {
        // Test mode takes precedence over the API type.
        if (isTestMode)
            return "http://192.168.0.100";
        if (this.serverApi == ServerApi.THIRDPARTYLOGIN) {
            return ServerSettings.get("host");
        }
        if (this.serverApi == ServerApi.SYNAPPOTHERUSER) {
            return ServerSettings.get("host");
        }
        if (this.serverApi == ServerApi.TOURIST) {
            return ServerSettings.get("host");
        }
        if (this.serverApi == ServerApi.REFRESHTOKEN) {
            return ServerSettings.get("host");
        }
        return ServerSettings.get("host");
    }

    private String buildQueryString() {
        String paramString = buildParamString();
        if (TextUtils.isEmpty(paramString))
            return this.emptyValue;
        StringBuffer buffer = new StringBuffer();
        buffer.append("?").append(paramString);
        return buffer.toString();
    }

    private String formatPair(String key, String value) {
        StringBuffer buffer = new StringBuffer();
        if ((TextUtils.isEmpty(key)) || (TextUtils.isEmpty(value))) {
            return this.emptyValue;
        }


        // No URL encoding is applied to key or value; the only later change is buildUrl stripping
        // spaces.
        buffer.append(key).append("=").append(value);
        return buffer.toString();
    }

    private String getPath() {
        return this.serverApi.getPath();
    }

    public String buildUrl() {
        StringBuffer buffer = new StringBuffer();
        String urlPrefix = getUrlPrefix();
        String path = getPath();
        String query = buildQueryString();
        String url = buffer.append(urlPrefix).append(path).append(query).toString();


        // Strips every space from host, path and query alike, including spaces inside parameter
        // values.
        return url.replace(" ", "");
    }

    private String getParam(String key) {
        return this.params.get(key);
    }

    public void putExtraParam(String key, String value) {
        // Empty or null keys are ignored. Values are stored as given, unencrypted, and may be
        // null; a repeated key replaces the earlier value.
        if (!TextUtils.isEmpty(key))
            this.extraParams.put(key, value);
    }

    public HashMap<String, String> getExtraParams() {
        // Returns the live map, so later puts change what an already-created request sends.
        return this.extraParams;
    }

    public String getUrlPrefix() {
        boolean testMode = isTestMode();

        return resolveHost(testMode);
    }

    /**
     * 外部存储根目录下存在标记文件时使用测试服务器
     */
    public static boolean isTestMode() {
        // Checked on every buildUrl call, so creating or deleting the marker switches hosts
        // without a restart.
        String markerPath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/news1234567890";
        File markerFile = new File(markerPath);
        return markerFile.exists();
    }

    public void putApiDefaults(ServerApi api) {
        // CHANNELLIST gets num=10, encrypted through putParam; APPUP gets the device code and app
        // version code; other APIs get nothing here.
        if (api == ServerApi.CHANNELLIST)
            putParam("num", "10");
        else
            if (api == ServerApi.APPUP) {
                putDeviceCode();
                putAppVersionCode();
            }
    }

    public void putClientType() {
        String clientType = AesBase64Codec.encrypt("");
        this.params.put("clienttype", clientType);
    }

    public void putDeviceCode() {
        String uniqueId = DeviceInfo.getUniqueId();
        if (TextUtils.isEmpty(uniqueId))
            return;
        this.params.put(this.emptyValue, AesBase64Codec.encrypt(uniqueId));
    }

    public void putDeviceId(Context context) {
        String deviceId = ChannelUtils.getChannel(context);
        if (TextUtils.isEmpty(deviceId))
            return;
        this.params.put(this.emptyValue, AesBase64Codec.encrypt(deviceId));
    }

    public void putImei(Context context) {
        String imei = DeviceInfo.getRawImei(context);
        if (TextUtils.isEmpty(imei))
            return;
        this.params.put("imei", AesBase64Codec.encrypt(imei));
    }

    public void putModel() {
        String model = DeviceInfo.getDeviceModel();
        if (TextUtils.isEmpty(model))
            return;
        this.params.put("model", AesBase64Codec.encrypt(model));
    }

    public void putPackageName(Context context) {
        String packageName = context.getPackageName();
        if (TextUtils.isEmpty(packageName))
            return;
        this.params.put("pkname", AesBase64Codec.encrypt(packageName));
    }

    public void putAppVersionCode() {
        // Integer.toString never returns an empty string, so the check below always passes.
        String versionCode = Integer.toString(DeviceInfo.getAppVersionCode());
        if (TextUtils.isEmpty(versionCode))
            return;
        this.params.put("app_ver_code", AesBase64Codec.encrypt(versionCode));
    }

    public void putParam(String key, String value) {
        // Both key and value must be non-empty. The value is encrypted before it is stored, and a
        // repeated key replaces the earlier value.
        if ((TextUtils.isEmpty(key)) || (TextUtils.isEmpty(value)))
            return;
        value = AesBase64Codec.encrypt(value);
        this.params.put(key, value);
    }

    public void putTimestamp(long timestamp) {
        // Zero is accepted; only negative timestamps are skipped.
        if (timestamp < 0L)
            return;
        String encryptedTimestamp = AesBase64Codec.encrypt(String.valueOf(timestamp));
        this.params.put(this.emptyValue, encryptedTimestamp);
    }

    public void putTitle(String title) {
        if (TextUtils.isEmpty(title))
            return;
        title = AesBase64Codec.encrypt(title);
        this.params.put("title", title);
    }

    private String buildParamString() {
        if (this.params.isEmpty()) {
            // Returns null rather than an empty string, so buildQueryString treats "no params" the
            // same as an empty result.
            return null;
        }
        StringBuffer buffer = new StringBuffer();
        Iterator iterator = this.params.keySet().iterator();
        while (iterator.hasNext()) {
            String key = (String) iterator.next();
            String pair = formatPair(key, getParam(key));
            if (TextUtils.isEmpty(pair))
                continue;
            buffer.append(pair);
            buffer.append("&");
        }
        // Removes the '&' left after the last pair; for example, "a=1&b=2&" becomes "a=1&b=2".
        buffer.deleteCharAt(buffer.length() - 1);
        // Signing happens after the trim, so in that example the signature covers exactly
        // "a=1&b=2".
        appendSignature(buffer);
        return buffer.toString();
    }
}
