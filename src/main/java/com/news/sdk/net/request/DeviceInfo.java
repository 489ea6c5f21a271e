package com.news.sdk.net.request;

import android.content.ContentResolver;
import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.news.NewsApp;
import com.news.sdk.util.BrowserSettings;
import com.news.sdk.util.ChannelUtils;
import com.news.sdk.util.NetworkStateManager;
import com.news.sdk.util.DisplayUtil;

import java.net.Inet6Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Enumeration;

import org.json.JSONArray;
import org.json.JSONObject;

public class DeviceInfo {
    public static final String IMEI_KEY = "imei";
    public static final String ORIGINAL_IMEI_KEY = "imeiori";
    public static final String HASHED_ANDROID_ID_KEY = "anid";
    public static final String ANDROID_ID_KEY = "anidori";
    public static final String PLATFORM_KEY = "platform";
    public static final String NETWORK_KEY = "network";
    public static final String DENSITY_KEY = "density";
    public static final String EMPTY_VALUE_1 = "";
    public static final String EMPTY_VALUE_2 = "";
    public static final String EMPTY_VALUE_3 = "";
    public static final int CONSTANT_ONE = 1;
    public static final String WIDTH_KEY = "width";
    public static final String HEIGHT_KEY = "height";
    public static final String KEYWORDS_KEY = "keywords";
    public static final String PAGE_INDEX_KEY = "page_index";
    public static final String PAGE_SIZE_KEY = "page_size";
    public static final String EMPTY_VALUE_4 = "";
    public static final int CHANNEL_ID_VALUE = 319;
    public static final int ZERO_VALUE = 0;
    public static final String EMPTY_VALUE_5 = "";
    public static final String EMPTY_VALUE_6 = "";
    public static final String IMSI_KEY = "imsi";
    public static final String MAC_ORI_KEY = "macori";
    public static final String EMPTY_VALUE_7 = "";
    private Context context = NewsApp.getApplication();

    public float getDensity() {
        return com.news.sdk.util.device.DeviceInfo.getAppVersionCode();
    }

    public String getPlaceholder() {
        return "";
    }

    public JSONArray buildAdSpecArray() {
        JSONArray localJSONArray = new JSONArray();
        try {
            JSONObject localJSONObject = new JSONObject();
            localJSONObject.put("", 319);
            localJSONObject.put("width", DisplayUtil.getScreenWidth());
            localJSONObject.put("height", DisplayUtil.getScreenHeight());
            localJSONObject.put("keywords", "");
            localJSONObject.put("page_index", 0);
            localJSONObject.put("page_size", 0);
            localJSONArray.put(localJSONObject);
        } catch (Exception localException) {
            return localJSONArray;
        }
        return localJSONArray;
    }

    public JSONObject buildDeviceJson() {
        JSONObject localJSONObject = new JSONObject();
        try {
            localJSONObject.put("imei", getImei());
            localJSONObject.put("imeiori", getRawImei());
            localJSONObject.put("anid", getHashedAndroidId());
            localJSONObject.put("anidori", getAndroidId());
            localJSONObject.put("platform", getPlatform());
            localJSONObject.put("", 1);
            localJSONObject.put("network", NetworkStateManager.getInstance().getNetworkType());
            localJSONObject.put("", getLocalIp());
            localJSONObject.put("", BrowserSettings.buildDefaultUserAgent());
            localJSONObject.put("density", DisplayUtil.getDensity());
            localJSONObject.put("imsi", getImsi());
            localJSONObject.put("macori", getMacAddress2());

        } catch (Exception localException) {
            return localJSONObject;
        }
        return localJSONObject;
    }

    /**
     * 遍历所有网卡，取每个网卡第一个非IPv6地址，最终返回最后一个网卡的结果
     */
    public static String getLocalIp() {
        String localIp = null;
        try {
            Enumeration localEnumeration1 = NetworkInterface.getNetworkInterfaces();
            while (localEnumeration1.hasMoreElements()) {
                Enumeration localEnumeration2 = ((NetworkInterface) localEnumeration1.nextElement()).getInetAddresses();
                while (localEnumeration2.hasMoreElements()) {
                    InetAddress localInetAddress = (InetAddress) localEnumeration2.nextElement();
                    if ((!(localInetAddress instanceof Inet6Address)) &&
                            (!"".equals(localInetAddress.getHostAddress()))) {
                        localIp = localInetAddress.getHostAddress();
                        break;
                    }
                }
            }
        } catch (SocketException localSocketException) {
            localSocketException.printStackTrace();
        }
        return localIp;
    }

    public String getImsi() {
        TelephonyManager localTelephonyManager = (TelephonyManager) this.context.getSystemService(Context.TELEPHONY_SERVICE);
        return localTelephonyManager.getSubscriberId();
    }

    public String getMacAddress2() {
        String str = "";
        try {
            WifiManager localWifiManager = (WifiManager) this.context.getSystemService(Context.WIFI_SERVICE);
            WifiInfo localWifiInfo = localWifiManager.getConnectionInfo();
            str = localWifiInfo.getMacAddress();
        } catch (Exception localException) {
            return str;
        }
        return str;
    }

    public String getPlatform() {
        return com.news.sdk.util.device.DeviceInfo.getDeviceModel();
    }

    public String getImei() {
        String str = com.news.sdk.util.device.DeviceInfo.getRawImei(this.context);
        return hashToHex(str);
    }

    public String getRawImei() {
        return com.news.sdk.util.device.DeviceInfo.getRawImei(this.context);
    }

    public static String hashToHex(String paramString) {
        if (TextUtils.isEmpty(paramString)) {
            return "";
        }
        StringBuilder localStringBuilder = new StringBuilder();
        try {
            MessageDigest localMessageDigest = MessageDigest.getInstance("");
            byte[] arrayOfByte1 = paramString.getBytes();
            byte[] arrayOfByte2 = localMessageDigest.digest(arrayOfByte1);
            for (byte b : arrayOfByte2) {
                String str = Integer.toHexString(b & 0xFF);
                if (str.length() == 1)
                    str = 0 + str;
                localStringBuilder.append(str);
            }
            return localStringBuilder.toString();
        } catch (NoSuchAlgorithmException localNoSuchAlgorithmException) {
            localNoSuchAlgorithmException.printStackTrace();
        }
        return "";
    }

    public String getAndroidId() {
        Context localContext = NewsApp.getApplication();
        ContentResolver localContentResolver = localContext.getContentResolver();
        return Settings.Secure.getString(localContentResolver, "android_id");
    }

    public String getHashedAndroidId() {
        String str = getAndroidId();
        return hashToHex(str);
    }

    public String getChannelId() {
        Context localContext = NewsApp.getApplication();
        return ChannelUtils.getChannel(localContext);
    }

    public String getUniqueId() {
        return com.news.sdk.util.device.DeviceInfo.getUniqueId();
    }
}
