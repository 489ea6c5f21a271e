/*
 * Sends analytics events and user profile properties through the SensorsDataAPI singleton. init
 * must run first: it creates the shared instance with the server and config endpoints, identifies
 * the device by its install id, sets profile properties and records a one-time installation event
 * guarded by a SharedPreferences flag. Each public tracking method builds a JSONObject of
 * properties and calls track with a fixed event name, swallowing any exception so analytics
 * failures never reach the caller. trackNavigation builds on trackClick, and the short
 * trackPageView overload builds on the full one.
 */
package com.baidu.shuchengreadersdk.shucheng91.util;

import android.content.Context;
import android.content.SharedPreferences;

import app.channel.DeviceSdk;
import com.baidu.shuchengreadersdk.shucheng.setting.theme.Theme;
import com.baidu.shuchengreadersdk.shucheng.setting.theme.ThemeFillType;
import com.baidu.shuchengreadersdk.shucheng.setting.theme.ThemePreferences;
import com.baidu.shuchengreadersdk.shucheng91.setting.ReaderSettings;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class SensorsTracker {
    public static String SERVER_URL = "http://analytics.example:8106/sa?project=demo";
    public static String CONFIG_URL = "http://analytics.example:8106/config/?project=demo";
    public static final SensorsDataAPI.DebugMode debugMode = SensorsDataAPI.DebugMode.DEBUG_OFF;

    public static void init(Context context) {
        // This four-argument call creates the shared instance; every later call uses the
        // one-argument sharedInstance(context) and relies on that instance already existing.
        SensorsDataAPI.sharedInstance(context, SERVER_URL, CONFIG_URL, debugMode);
        try {
            // identify links later events to the install id; if it throws, the failure is ignored
            // so profile and first-launch tracking still run.
            SensorsDataAPI.sharedInstance(context).identify(DeviceSdk.getInstallId(context));
        } catch (Exception e) {

        }
        setProfile(context);
        trackFirstLaunch(context);
    }

    /**
     * Records "installLaunch" through trackInstallation only while the is_first_start flag is
     * still true.
     */
    private static void trackFirstLaunch(Context context) {
        try {
            if (isFirstStart(context)) {
                JSONObject properties = new JSONObject();
                properties.put("install_channel", DeviceSdk.getPreChannelId(context));
                properties.put("platform", DeviceSdk.getAppId(context));
                // The timestamp uses the device's default time zone and includes milliseconds.
                properties.put("install_time", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS").format(new Date()));
                SensorsDataAPI.sharedInstance(context).trackInstallation("installLaunch", properties);
                // The flag is cleared only after trackInstallation returns, so if any earlier step
                // throws, the flag stays true and the next init tries again.
                setFirstStart(context, false);
            }
        } catch (Exception e) {

        }
    }

    /**
     * Profile values are read from DeviceSdk on every call, so calling this again refreshes them,
     * for example after the user id changes.
     */
    public static void setProfile(Context context) {
        try {
            JSONObject properties = new JSONObject();
            properties.put("login_user_id", "" + DeviceSdk.getUserId(context));
            properties.put("channel", DeviceSdk.getPreChannelId(context));
            properties.put("platform", DeviceSdk.getAppId(context));
            properties.put("current_channel", DeviceSdk.getChannelId(context));
            SensorsDataAPI.sharedInstance(context).profileSet(properties);
        } catch (Exception e) {

        }
    }

    public static void trackLaunch(Context context) {
        try {
            JSONObject properties = new JSONObject();
            SensorsDataAPI.sharedInstance(context).track("launch", properties);
        } catch (Exception e) {

        }
    }


    /**
     * Entries from other are copied first and the three fixed keys are put afterwards, so they
     * override same-named entries: other {"click_type":"a"} with clickType "b" sends "b".
     */
    public static void trackClick(Context context, String clickName, String pageName, String clickType, Map<String, Object> other) {
        try {
            JSONObject properties;
            // A null or empty map yields an empty object, so only the three fixed keys are sent.
            if (other != null && other.size() > 0) {
                properties = new JSONObject(other);
            } else {
                properties = new JSONObject();
            }
            properties.put("click_name", clickName);
            properties.put("page_module", pageName);
            properties.put("click_type", clickType);
            SensorsDataAPI.sharedInstance(context).track("click", properties);
        } catch (Exception e) {

        }
    }

    public static void trackPageView(Context ctx, String pageModulel, String pageType) {
        // Passing null means only page_module and page_path are sent.
        trackPageView(ctx, pageModulel, pageType, null);
    }

    public static void trackPageView(Context ctx, String pageModulel, String pageType, Map<String, Object> other) {
        try {
            JSONObject properties;
            if (other != null && other.size() > 0) {
                properties = new JSONObject(other);
            } else {
                properties = new JSONObject();
            }
            properties.put("page_module", pageModulel);
            // pageType is stored under the page_path key.
            properties.put("page_path", pageType);
            SensorsDataAPI.sharedInstance(ctx).track("view", properties);
        } catch (Exception e) {

        }
    }

    /**
     * Wraps navType in a one-entry map under nav_type and records it as a click named firstNav on
     * the main page module.
     */
    public static void trackNavigation(Context ctx, String clickType, String navType) {
        try {
            Map<String, Object> other = new HashMap<String, Object>();
            other.put("nav_type", navType);
            trackClick(ctx, "firstNav", "baiduBookSDKMain", clickType, other);
        } catch (Exception e) {

        }
    }

    public static void trackShelfClick(Context context, String book_id, String click_pos, boolean is_preinstall) {
        try {
            JSONObject properties = new JSONObject();
            properties.put("book_id", book_id);
            properties.put("click_pos", click_pos);
            // pre_install is stored as a JSON boolean, not as text.
            properties.put("pre_install", is_preinstall);
            SensorsDataAPI.sharedInstance(context).track("clickShelf", properties);
        } catch (Exception e) {

        }
    }

    /**
     * 阅读中统计
     */
    public static void trackReadContent(Context context, String book_id, String book_name, String chapter_id, String chapter_name, float chapter_price, float chapter_order, String read_type) {
        // Combines the book and chapter fields with a snapshot of the reader settings and theme as
        // they are at the moment of the call.
        try {
            JSONObject properties = new JSONObject();
            properties.put("book_id", book_id);
            properties.put("book_name", book_name);
            properties.put("chapter_id", chapter_id);
            properties.put("chapter_name", chapter_name);
            properties.put("chapter_price", chapter_price);
            properties.put("chapter_order", chapter_order);
            String setting_color;
            Theme theme = ThemePreferences.getCurrentBackTheme();
            // The background value depends on the fill type. Color themes give the hex background
            // color: an ARGB int of 0xFF000000 prints as "0xff000000" because %x treats a negative
            // int as unsigned. Drawable themes give the theme name, and any other fill type gives
            // "custom".
            if (theme.getFillType() == ThemeFillType.color) {
                setting_color = String.format("0x%x", theme.getBackgroundColor());
            } else if (theme.getFillType() == ThemeFillType.drawable) {
                setting_color = theme.getName();
            } else {
                setting_color = "custom";
            }
            properties.put("setting_font", ReaderSettings.getInstance().getFont());
            // Flip mode and font size are turned into text by concatenation, and line spacing
            // through String.valueOf, so all three are sent as strings.
            properties.put("setting_flip", "" + ReaderSettings.getInstance().getFlipMode());
            properties.put("setting_color", setting_color);
            properties.put("setting_spacing", String.valueOf(ReaderSettings.getInstance().getLineSpacing()));
            properties.put("setting_background", ReaderSettings.getInstance().isDayMode() ? "day" : "night");
            properties.put("setting_font_size", "" + ReaderSettings.getInstance().getFontSize());
            properties.put("read_type", read_type);
            SensorsDataAPI.sharedInstance(context).track("readContent", properties);
        } catch (Exception e) {

        }
    }

    /**
     * 点击查看目录统计
     */
    public static void trackViewDirectory(Context ctx, String book_id, String book_name) {
        // Records "viewBookDirectory" with only the book id and name.
        try {
            JSONObject properties = new JSONObject();
            properties.put("book_id", book_id);
            properties.put("book_name", book_name);
            SensorsDataAPI.sharedInstance(ctx).track("viewBookDirectory", properties);
        } catch (Exception e) {

        }
    }

    private static boolean isFirstStart(Context context) {
        SharedPreferences prefs = context.getSharedPreferences("sensors_data_agent_pref", Context.MODE_PRIVATE);
        // The flag defaults to true when the key has never been written, so a fresh install counts
        // as a first start.
        return prefs.getBoolean("is_first_start", true);
    }

    private static void setFirstStart(Context context, boolean isFirst) {
        // commit writes synchronously, so the cleared flag is saved before this method returns.
        context.getSharedPreferences("sensors_data_agent_pref", Context.MODE_PRIVATE).edit()
                .putBoolean("is_first_start", isFirst).commit();
    }
}
