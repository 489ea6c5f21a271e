/*
 * Reads the splash image and the numbered scheme images from the "operate_config" preferences and
 * checks whether each one is ready to show. The splash entry and the scheme entries share one
 * field layout, stored under keys that keyFor builds. An entry counts as ready only inside its
 * time window and when its named file exists under imageDir. The enabled flag is kept in memory
 * only.
 */
package com.baidu.shuchengreadersdk.shucheng.ui.splash;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.baidu.shucheng91.ApplicationInit;
import com.nd.android.pandareaderlib.util.storage.PathUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class SplashConfig {

    public static final String imageDir = PathUtil.getBaseDir() + File.separator + "Images/";

    /**
     * The splash entry has no index: keyFor("splash", 0, "url") gives "splash_url", while
     * keyFor("scheme", 2, "url") gives "scheme_2_url".
     */
    private static String keyFor(String part, int index, String name) {
        if ("splash".equals(part)) {
            return part + "_" + name;
        } else {
            return part + "_" + index + "_" + name;
        }
    }

    private static boolean enabled = true;

    /** 获取开机闪屏广告信息。*/
    public static SplashImageInfo getSplashImage(){
        return loadScheme("splash", 0);
    }

    public static void setDisabled(boolean disabled) {
        enabled = !disabled;
    }

    public static boolean isEnabled() {
        return enabled;
    }

    /**
     * 判断是否有动态协议栏
     */
    public static boolean hasSchemeImages() {
        List<SplashImageInfo> list = getSchemeImages();
        return list != null && list.size() > 0;
    }

    /**
     * 获取 动态协议栏广告
     */
    public static List<SplashImageInfo> getSchemeImages() {
        int schemeImageNumber = getSchemeImageNumber();
        if (schemeImageNumber == 0) { // 为0：无协议页面
            return null;
        }
        // Entries that are not ready are skipped, so the list can come back empty even when the
        // stored count is positive.
        List<SplashImageInfo> list = new ArrayList<SplashImageInfo>(schemeImageNumber);
        for (int i = 0; i < schemeImageNumber; i++) {
            SplashImageInfo info = loadScheme("scheme", i);
            if (isFileReady(info)) {
                list.add(info);
            }
        }
        return list;
    }

    public static int getSchemeImageNumber() {
        return ApplicationInit.appContext.getSharedPreferences("operate_config", Context.MODE_PRIVATE).getInt("scheme_image_number",0);
    }

    /**
     * Missing keys fall back to empty strings and zeros; with both times at 0 the entry is never
     * inside its window, so it never counts as ready.
     */
    private static SplashImageInfo loadScheme(String part, int schemePos) {
        SharedPreferences preference = ApplicationInit.appContext.getSharedPreferences("operate_config", Context.MODE_PRIVATE);
        SplashImageInfo info = new SplashImageInfo();
        info.url = preference.getString(keyFor(part, schemePos, "url"), "");
        info.name = preference.getString(keyFor(part, schemePos, "name"), "");
        info.link = preference.getString(keyFor(part, schemePos, "link"), "");
        info.linkType = preference.getInt(keyFor(part, schemePos, "link_type"), 0);
        info.showingTime = preference.getInt(keyFor(part, schemePos, "showing_time"), 0);
        info.timeStart = Long.valueOf(preference.getLong(keyFor(part, schemePos, "time_start"), 0));
        info.timeEnd = Long.valueOf(preference.getLong(keyFor(part, schemePos, "time_end"), 0));
        return info;
    }

    public static boolean isFileReady(SplashImageInfo info) {
        if (info != null && info.isShowing() && !TextUtils.isEmpty(info.name) ) {
            // The name is appended directly to imageDir, which already ends with a slash.
            String filePath = imageDir + info.name;
            return new File(filePath).exists();
        }
        return false;
    }


}
