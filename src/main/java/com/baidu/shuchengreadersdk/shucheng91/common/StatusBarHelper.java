/*
 * Finds and caches the status bar height in pixels. requestStatusBarHeight answers at once from
 * the static field or from the "StatusBarHeight" value in the "setting" SharedPreferences.
 * Otherwise it posts message 4100 with a 100 ms delay to a StatusBarHandler, which calls
 * resolveStatusBarHeight and then the callback. The static field is shared by all callers and
 * written both here and by the handler; once it is positive, every later request is answered from
 * it directly.
 */
package com.baidu.shuchengreadersdk.shucheng91.common;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import com.baidu.shuchengreadersdk.shucheng91.util.AppUtils;
import com.nd.android.pandareaderlib.util.Logger2;

import java.lang.reflect.Field;

public class StatusBarHelper {
    
    /**
     * Zero or less means the height is not known yet.
     */
    static int statusBarHeight = 0;
    
    public static int getStatusBarHeight() {
        return statusBarHeight;
    }
    
    public static void requestStatusBarHeight(Activity activity, HeightCallback callback) {
        if (activity == null) {
            throw new NullPointerException("activity is null.");
        }
        // The handler created below binds to the calling thread's looper.
        if (!AppUtils.isMainThread()) {
            throw new RuntimeException("the function runned a thread.");
        }
        if (statusBarHeight > 0) {
            if (callback != null) {
                callback.onHeightReady(statusBarHeight);
            }
            return;
        }
        // A non-positive saved value leaves the field non-positive and triggers the delayed
        // measurement.
        statusBarHeight = loadSavedStatusBarHeight(activity);
        if (statusBarHeight <= 0) {
            Handler handler = new StatusBarHandler(activity, callback);
            // In this branch the callback runs only after this method has returned, on a later
            // pass of the message loop.
            handler.sendEmptyMessageDelayed(4100, 100);
        } else if (callback != null) {
            callback.onHeightReady(statusBarHeight);
        }
    }
    
    public static int loadSavedStatusBarHeight(Activity activity) {
        SharedPreferences settingPreferences = activity.getSharedPreferences("setting",
                Activity.MODE_PRIVATE);
        return settingPreferences.getInt("StatusBarHeight", 0);
    }

    /**
     * 依次从缓存、系统接口、系统资源和屏幕密度获取状态栏高度，
     * 只有系统接口取得的高度会被保存。
     */
    public static int resolveStatusBarHeight(Activity activity) {
        // When the field is already positive, it is returned without reading preferences.
        if (statusBarHeight <= 0 && activity != null) {
            SharedPreferences settingPreferences = activity.getSharedPreferences("setting",
                    Activity.MODE_PRIVATE);
            int _StateBarHeight = settingPreferences.getInt("StatusBarHeight", 0);
            if (_StateBarHeight > 0) {
                statusBarHeight = _StateBarHeight;
                return statusBarHeight;
            }
            // Only a positive result from AppUtils is saved to preferences below.
            statusBarHeight = AppUtils.getStatusBarHeight(activity);
            if (statusBarHeight <= 0) {
                int height = getStatusBarHeightFromResources(activity);
                if (height <= 0) {
                    height = estimateStatusBarHeightByDensity(activity);
                }
                // The fallback values from resources or density are returned without being saved
                // or stored in the field here; StatusBarHandler stores the returned value in the
                // field itself.
                return height;
            }
            // commit() writes synchronously on the calling thread.
            settingPreferences.edit()
                    .putInt("StatusBarHeight", statusBarHeight).commit();
        }
        return statusBarHeight;
    }
    
    private static int getStatusBarHeightFromResources(Activity activity) {
        int statusBarHeight = 0;
        try {
            // Reads the platform's internal dimension id "status_bar_height" by reflection; any
            // failure is logged and leaves 0, which sends the caller on to the density estimate.
            Class<?> c = Class.forName("com.android.internal.R$dimen");
            Object o = c.newInstance();
            Field field = c.getField("status_bar_height");
            int resId = Integer.parseInt(field.get(o).toString());
            statusBarHeight = activity.getResources().getDimensionPixelSize(resId);
        } catch (Exception e) {
            Logger2.warn(e);
        }
        return statusBarHeight;
    }
    
    public static int estimateStatusBarHeightByDensity(Activity activity) {
        DisplayMetrics displayMetrics = new DisplayMetrics();
        ((WindowManager) activity.getSystemService(Activity.WINDOW_SERVICE))
                .getDefaultDisplay().getMetrics(displayMetrics);
        int statusBarHeight = 0;
        // Listed density buckets get fixed pixel heights. Other values are grouped by range: a 480
        // dpi screen lies above DENSITY_XHIGH (320) and gets 50, and a 200 dpi screen lies between
        // the low and extra-high buckets and gets 25.
        switch (displayMetrics.densityDpi) {
            case DisplayMetrics.DENSITY_LOW:
                statusBarHeight = 19;
                break;
            case DisplayMetrics.DENSITY_MEDIUM:
                statusBarHeight = 25;
                break;
            case DisplayMetrics.DENSITY_HIGH:
                statusBarHeight = 38;
                break;
            case DisplayMetrics.DENSITY_XHIGH:
                statusBarHeight = 50;
                break;
            default:
                // 不常见的分辨率
                if (displayMetrics.densityDpi < DisplayMetrics.DENSITY_LOW) {
                    statusBarHeight = 19;
                } else if (displayMetrics.densityDpi > DisplayMetrics.DENSITY_XHIGH) {
                    statusBarHeight = 50;
                } else {
                    statusBarHeight = 25;
                }
                Logger2.error("displayMetrics.densityDpi: " + displayMetrics.densityDpi
                        + " statusBarHeight: " + statusBarHeight);
                break;
        }
        return statusBarHeight;
    }
}
