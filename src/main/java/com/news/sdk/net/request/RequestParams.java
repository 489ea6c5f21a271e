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
    private HashMap<String, String> extraParams;
    private String emptyValue = "";
    private HashMap<String, String> params;
    private ServerApi serverApi;

    public RequestParams(ServerApi paramServerApi) {
        this.serverApi = paramServerApi;
        this.params = new HashMap<>();
        this.extraParams = new HashMap<>();
    }

    /**
     * 在参数串末尾追加整个参数串的加密结果
     */
    private void appendSignature(StringBuffer paramStringBuffer) {
        if (!TextUtils.isEmpty(paramStringBuffer)) {
            String str1 = AesBase64Codec.encrypt(paramStringBuffer.toString());
            paramStringBuffer.append("&");
            String str2 = formatPair(this.emptyValue, str1);
            paramStringBuffer.append(str2);
        }
    }

    private String resolveHost(boolean isTestMode) {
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
        String str = buildParamString();
        if (TextUtils.isEmpty(str))
            return this.emptyValue;
        StringBuffer localStringBuffer = new StringBuffer();
        localStringBuffer.append("?").append(str);
        return localStringBuffer.toString();
    }

    private String formatPair(String paramString1, String paramString2) {
        StringBuffer localStringBuffer = new StringBuffer();
        if ((TextUtils.isEmpty(paramString1)) || (TextUtils.isEmpty(paramString2))) {
            return this.emptyValue;
        }


        localStringBuffer.append(paramString1).append("=").append(paramString2);
        return localStringBuffer.toString();
    }

    private String getPath() {
        return this.serverApi.getPath();
    }

    public String buildUrl() {
        StringBuffer localStringBuffer = new StringBuffer();
        String str1 = getUrlPrefix();
        String str2 = getPath();
        String str3 = buildQueryString();
        String str4 = localStringBuffer.append(str1).append(str2).append(str3).toString();


        return str4.replace(" ", "");
    }

    private String getParam(String paramString) {
        return this.params.get(paramString);
    }

    public void putExtraParam(String paramString1, String paramString2) {
        if (!TextUtils.isEmpty(paramString1))
            this.extraParams.put(paramString1, paramString2);
    }

    public HashMap<String, String> getExtraParams() {
        return this.extraParams;
    }

    public String getUrlPrefix() {
        boolean bool = isTestMode();

        return resolveHost(bool);
    }

    /**
     * 外部存储根目录下存在标记文件时使用测试服务器
     */
    public static boolean isTestMode() {
        String str = Environment.getExternalStorageDirectory().getAbsolutePath() + "/news1234567890";
        File localFile = new File(str);
        return localFile.exists();
    }

    public void putApiDefaults(ServerApi paramServerApi) {
        if (paramServerApi == ServerApi.CHANNELLIST)
            putParam("num", "10");
        else
            if (paramServerApi == ServerApi.APPUP) {
                putDeviceCode();
                putAppVersionCode();
            }
    }

    public void putClientType() {
        String str = AesBase64Codec.encrypt("");
        this.params.put("clienttype", str);
    }

    public void putDeviceCode() {
        String str1 = DeviceInfo.getUniqueId();
        if (TextUtils.isEmpty(str1))
            return;
        this.params.put(this.emptyValue, AesBase64Codec.encrypt(str1));
    }

    public void putDeviceId(Context context) {
        String deviceId = ChannelUtils.getChannel(context);
        if (TextUtils.isEmpty(deviceId))
            return;
        this.params.put(this.emptyValue, AesBase64Codec.encrypt(deviceId));
    }

    public void putImei(Context context) {
        String str1 = DeviceInfo.getRawImei(context);
        if (TextUtils.isEmpty(str1))
            return;
        this.params.put("imei", AesBase64Codec.encrypt(str1));
    }

    public void putModel() {
        String str1 = DeviceInfo.getDeviceModel();
        if (TextUtils.isEmpty(str1))
            return;
        this.params.put("model", AesBase64Codec.encrypt(str1));
    }

    public void putPackageName(Context paramContext) {
        String str1 = paramContext.getPackageName();
        if (TextUtils.isEmpty(str1))
            return;
        this.params.put("pkname", AesBase64Codec.encrypt(str1));
    }

    public void putAppVersionCode() {
        String str1 = Integer.toString(DeviceInfo.getAppVersionCode());
        if (TextUtils.isEmpty(str1))
            return;
        this.params.put("app_ver_code", AesBase64Codec.encrypt(str1));
    }

    public void putParam(String paramString1, String paramString2) {
        if ((TextUtils.isEmpty(paramString1)) || (TextUtils.isEmpty(paramString2)))
            return;
        paramString2 = AesBase64Codec.encrypt(paramString2);
        this.params.put(paramString1, paramString2);
    }

    public void putTimestamp(long paramLong) {
        if (paramLong < 0L)
            return;
        String str1 = AesBase64Codec.encrypt(String.valueOf(paramLong));
        this.params.put(this.emptyValue, str1);
    }

    public void putTitle(String paramString) {
        if (TextUtils.isEmpty(paramString))
            return;
        paramString = AesBase64Codec.encrypt(paramString);
        this.params.put("title", paramString);
    }

    private String buildParamString() {
        if (this.params.isEmpty()) {
            return null;
        }
        StringBuffer localStringBuffer = new StringBuffer();
        Iterator localIterator = this.params.keySet().iterator();
        while (localIterator.hasNext()) {
            String str1 = (String) localIterator.next();
            String str2 = formatPair(str1, getParam(str1));
            if (TextUtils.isEmpty(str2))
                continue;
            localStringBuffer.append(str2);
            localStringBuffer.append("&");
        }
        localStringBuffer.deleteCharAt(localStringBuffer.length() - 1);
        appendSignature(localStringBuffer);
        return localStringBuffer.toString();
    }
}
