/*
 * Collects device, network and screen details for request bodies. buildDeviceJson gathers hashed
 * and raw IMEI and Android ID, IMSI, Wi-Fi MAC, model, network type, local address, user agent and
 * density into one JSON object. buildAdSpecArray wraps screen size and paging fields in a
 * one-element array. Most lookups delegate to the device utility class of the same simple name in
 * com.news.sdk.util.device, using the application context captured when the object is created.
 * Both builders swallow any exception and return whatever they had filled in so far.
 */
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
    /**
     * Taken once when the object is created; getAndroidId and getChannelId fetch the application
     * context again instead of using this field.
     */
    private Context context = NewsApp.getApplication();

    /**
     * Widens the int version code from the utility class to a float.
     */
    public float getAppVersionCode() {
        return com.news.sdk.util.device.DeviceInfo.getAppVersionCode();
    }

    public String getPlaceholder() {
        return "";
    }

    /**
     * Builds one ad-slot spec from the current screen width and height, with empty keywords and a
     * page index and size of zero. If any put throws, the array is returned with no spec in it.
     */
    public JSONArray buildAdSpecArray() {
        JSONArray adSpecs = new JSONArray();
        try {
            JSONObject adSpec = new JSONObject();
            adSpec.put("", 319);
            adSpec.put("width", DisplayUtil.getScreenWidth());
            adSpec.put("height", DisplayUtil.getScreenHeight());
            adSpec.put("keywords", "");
            adSpec.put("page_index", 0);
            adSpec.put("page_size", 0);
            adSpecs.put(adSpec);
        } catch (Exception e) {
            return adSpecs;
        }
        return adSpecs;
    }

    /**
     * An exception stops the filling and returns only the fields added before it. For example, if
     * getImsi throws for lack of phone-state permission, the imsi and macori fields are absent.
     */
    public JSONObject buildDeviceJson() {
        JSONObject deviceJson = new JSONObject();
        try {
            deviceJson.put("imei", getImei());
            deviceJson.put("imeiori", getRawImei());
            deviceJson.put("anid", getHashedAndroidId());
            deviceJson.put("anidori", getAndroidId());
            deviceJson.put("platform", getPlatform());
            deviceJson.put("", 1);
            deviceJson.put("network", NetworkStateManager.getInstance().getNetworkType());
            deviceJson.put("", getLocalIp());
            deviceJson.put("", BrowserSettings.buildDefaultUserAgent());
            deviceJson.put("density", DisplayUtil.getDensity());
            deviceJson.put("imsi", getImsi());
            deviceJson.put("macori", getMacAddress2());

        } catch (Exception e) {
            return deviceJson;
        }
        return deviceJson;
    }

    /**
     * 遍历所有网卡，取每个网卡第一个非IPv6地址，最终返回最后一个网卡的结果
     */
    public static String getLocalIp() {
        String localIp = null;
        try {
            Enumeration interfaces = NetworkInterface.getNetworkInterfaces();
            while (interfaces.hasMoreElements()) {
                Enumeration addresses = ((NetworkInterface) interfaces.nextElement()).getInetAddresses();
                while (addresses.hasMoreElements()) {
                    InetAddress address = (InetAddress) addresses.nextElement();
                    if ((!(address instanceof Inet6Address)) &&
                            (!"".equals(address.getHostAddress()))) {
                        localIp = address.getHostAddress();
                        // This break only leaves the address loop; the outer loop continues, and a
                        // later interface overwrites the value.
                        break;
                    }
                }
            }
        } catch (SocketException e) {
            e.printStackTrace();
        }
        return localIp;
    }

    public String getImsi() {
        // No permission or null check is made here: getSubscriberId throws SecurityException
        // without phone-state permission and can return null when no SIM is present.
        TelephonyManager telephonyManager = (TelephonyManager) this.context.getSystemService(Context.TELEPHONY_SERVICE);
        return telephonyManager.getSubscriberId();
    }

    public String getMacAddress2() {
        String macAddress = "";
        try {
            WifiManager wifiManager = (WifiManager) this.context.getSystemService(Context.WIFI_SERVICE);
            // Any failure, such as an unavailable Wi-Fi service, leaves the initial empty string
            // as the result.
            WifiInfo wifiInfo = wifiManager.getConnectionInfo();
            macAddress = wifiInfo.getMacAddress();
        } catch (Exception e) {
            return macAddress;
        }
        return macAddress;
    }

    public String getPlatform() {
        return com.news.sdk.util.device.DeviceInfo.getDeviceModel();
    }

    /**
     * Hashed form of the raw IMEI; it is empty when no IMEI is available.
     */
    public String getImei() {
        String rawImei = com.news.sdk.util.device.DeviceInfo.getRawImei(this.context);
        return hashToHex(rawImei);
    }

    public String getRawImei() {
        return com.news.sdk.util.device.DeviceInfo.getRawImei(this.context);
    }

    /**
     * Digests the text's default-charset bytes and writes each byte as two lowercase hex digits.
     * Empty input, or a NoSuchAlgorithmException from getInstance, yields an empty string.
     */
    public static String hashToHex(String text) {
        if (TextUtils.isEmpty(text)) {
            return "";
        }
        StringBuilder hex = new StringBuilder();
        try {
            MessageDigest digest = MessageDigest.getInstance("");
            byte[] input = text.getBytes();
            byte[] hash = digest.digest(input);
            for (byte b : hash) {
                // Masking with 0xFF maps negative bytes to 0..255, so byte -1 becomes "ff" rather
                // than the sign-extended "ffffffff".
                String hexByte = Integer.toHexString(b & 0xFF);
                if (hexByte.length() == 1)
                    hexByte = 0 + hexByte;
                hex.append(hexByte);
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        return "";
    }

    public String getAndroidId() {
        Context appContext = NewsApp.getApplication();
        ContentResolver resolver = appContext.getContentResolver();
        // Returns null if the setting is absent; hashToHex then turns that into an empty string.
        return Settings.Secure.getString(resolver, "android_id");
    }

    public String getHashedAndroidId() {
        String androidId = getAndroidId();
        return hashToHex(androidId);
    }

    public String getChannelId() {
        Context appContext = NewsApp.getApplication();
        // Returns the distribution channel from ChannelUtils, not a hardware value.
        return ChannelUtils.getChannel(appContext);
    }

    public String getUniqueId() {
        return com.news.sdk.util.device.DeviceInfo.getUniqueId();
    }
}
