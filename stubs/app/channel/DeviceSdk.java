// Stand-in for the device/channel SDK app.channel.DeviceSdk (vendor library, not served by any
// registry): keeps the app id, user id, install id and first channel in SharedPreferences and reads
// the rest from the running device.
package app.channel;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import java.security.MessageDigest;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class DeviceSdk {
    private static final String CHANNEL = "offerwall";

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences("device_sdk", Context.MODE_PRIVATE);
    }

    public static void init(Context context, String appId) {
        SharedPreferences p = prefs(context);
        SharedPreferences.Editor e = p.edit().putString("app_id", appId);
        if (!p.contains("pre_channel")) {
            e.putString("pre_channel", CHANNEL);
        }
        e.apply();
        getInstallId(context);
    }

    public static void saveUserId(Context context, String userId) {
        prefs(context).edit().putString("user_id", userId).apply();
    }

    public static String getUserId(Context context) {
        return prefs(context).getString("user_id", "");
    }

    public static String getAppId(Context context) {
        return prefs(context).getString("app_id", "");
    }

    public static String getChannelId(Context context) {
        return CHANNEL;
    }

    public static String getPreChannelId(Context context) {
        return prefs(context).getString("pre_channel", CHANNEL);
    }

    public static String getChannelType(Context context) {
        return CHANNEL;
    }

    public static String getApkTag(Context context) {
        return CHANNEL + "_" + getVersionCode(context);
    }

    public static String getInstallId(Context context) {
        SharedPreferences p = prefs(context);
        String id = p.getString("install_id", null);
        if (id == null) {
            id = UUID.randomUUID().toString().replace("-", "");
            p.edit().putString("install_id", id).apply();
        }
        return id;
    }

    public static String getVersionCode(Context context) {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            return String.valueOf(info.versionCode);
        } catch (Exception e) {
            return "0";
        }
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    public static String getNetworkType(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        return info == null ? "none" : info.getType() == ConnectivityManager.TYPE_WIFI ? "wifi" : "mobile";
    }

    /** The device id: ANDROID_ID, or the install id where the device gives none. */
    public static String getImei(Context context) {
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        return id == null || id.isEmpty() ? getInstallId(context) : id;
    }

    public static String getSimSerial(Context context) {
        return digest(getImei(context));
    }

    public static String getDeviceModel(Context context) {
        return Build.MODEL;
    }

    /** Operator of the SIM in the given slot; this stand-in knows only the default slot 0. */
    public static String getSimInfo(Context context, int slot) {
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        return slot == 0 && tm != null ? tm.getSimOperator() : "";
    }

    public static Map<String, String> getParamsMap(Context context) {
        Map<String, String> map = new HashMap<>();
        map.put("appid", getAppId(context));
        map.put("channel", getChannelId(context));
        map.put("version", getVersionCode(context));
        map.put("installid", getInstallId(context));
        map.put("userid", getUserId(context));
        map.put("model", getDeviceModel(context));
        map.put("nettype", getNetworkType(context));
        return map;
    }

    public static String digest(String text) {
        try {
            byte[] md5 = MessageDigest.getInstance("MD5").digest(text.getBytes("UTF-8"));
            StringBuilder sb = new StringBuilder();
            for (byte b : md5) {
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (Exception e) {
            return String.valueOf(text.hashCode());
        }
    }
}
