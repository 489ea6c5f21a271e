/*
 * Stores and restores the reader's theme choice in the "theme" SharedPreferences, separately for
 * day and night and for the font and background regions. Each pair uses three keys built as
 * "<mode>_<region>_theme_value", "_custom_value" and "_custom_location". The first holds a catalog
 * name starting with "@" or the marker "custom", the second a hex color string and the third three
 * floats. getTheme turns these back into Theme objects, falling back to the mode's default, and
 * getMergedTheme joins the font and background results. Every write goes through an editor handed
 * to NetworkSettingsOpener.commit.
 */
package com.baidu.shuchengreadersdk.shucheng.setting.theme;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.text.TextUtils;

import com.baidu.shucheng91.ApplicationInit;
import com.baidu.shuchengreadersdk.shucheng.network.NetworkSettingsOpener;
import com.baidu.shuchengreadersdk.shucheng91.setting.ReaderSettings;

import java.util.Locale;

/**
 * 主题基本配置项读写
 */
public class ThemePreferences {

	/**
	 * Opened once when the class loads, so ApplicationInit.appContext must be set before any
	 * method here is first used.
	 */
	private static SharedPreferences prefs = ApplicationInit.appContext.getSharedPreferences("theme", Context.MODE_PRIVATE);

	/**
	 * 获取合并后的主题
	 * @param isDay 获取日间模式主题还是夜间模式，true：日间，false：夜间
	 * @return 合并后的主题
	 */
	public static Theme getMergedTheme(boolean isDay) {
		Theme fontTheme = getFontTheme(isDay);
		Theme backTheme = getBackTheme(isDay);

		// This is a reference comparison: a full theme saved under both keys resolves through
		// findByName to the same catalog instance and is returned as is, keeping its type and
		// name.
		return fontTheme != backTheme ? Theme.merge(fontTheme, backTheme) : fontTheme;
	}
    /**
     * Returns only the font-region theme of the current mode, not the merged theme.
     */
    public static Theme getCurrentTheme() {
        boolean isDay = ReaderSettings.getInstance().isDayMode();
        return getFontTheme(isDay);
    }

	public static Theme getFontTheme(boolean isDay) {
		return isDay ? getTheme("day", "font") : getTheme("night", "font");
	}
    public static Theme getCurrentBackTheme() {
        boolean isDay = ReaderSettings.getInstance().isDayMode();
        return getBackTheme(isDay);
    }
	public static Theme getBackTheme(boolean isDay) {
		return isDay ? getTheme("day", "back") : getTheme("night", "back");
	}

	/**
	 * 获取对应模式下字体/背景主题
	 * @param theName 模式 （白天模式/黑夜模式）
	 * @param region  区域 (字体/背景)
	 * @return 主题
	 */
	public static Theme getTheme(String theName, String region) {
		// For example "day" and "font" give the key "day_font_theme_value".
		String key = String.format("%s_%s_theme_value", theName, region);
		String name = prefs.getString(key, "");
		Theme re = null;

		if (!TextUtils.isEmpty(name)) {
			// A name stored by saveThemeForPart is either a catalog name beginning with "@" or the
			// marker "custom"; any other non-empty string leaves re null.
			if (name.startsWith("@")) {
				re = Theme.findByName(name);
			} else if ("custom".equals(name)) {
				// The color comes from the separate custom-value key and has already fallen back
				// to getDefaultColor when missing or unreadable.
				int themeColor = getCustomColor(theName, region);
				re = Theme.createCustom();

				if ("back".equals(region)) {
					re.setBackgroundColor(themeColor);
				} else {
					re.setFontColor(themeColor);
				}
			}
		}

		// Unlike findByName, this fallback follows the requested mode rather than the current
		// day/night setting.
		if (re == null) {
			if ("night".equals(theName)) {
				re = Theme.defaultNightTheme;
			} else {
				re = Theme.defaultDayTheme;
			}
		}

        return re;
    }

    /**
     * 主题保存
     *
     * @param theme 主题对象
     * @param isDay true：日间模式，false：夜间模式
     */
    public static void saveTheme(Theme theme, boolean isDay) {
        if (isDay) {
            saveThemeForPart(theme, "day");
        } else {
            saveThemeForPart(theme, "night");
        }
    }

    /**
     * 主题保存
     *
     * @param theme 主题对象
     * @param part  模式（day/night）
     */
    public static void saveThemeForPart(Theme theme, String part) {
        SharedPreferences.Editor editor = prefs.edit();
        int type = theme.getType();
        String fontKey = String.format("%s_%s_theme_value", part, "font");
        String backKey = String.format("%s_%s_theme_value", part, "back");
        // A full theme overwrites both regions with its own name.
        if (type == 1) {
            editor.putString(fontKey, theme.getName());
            editor.putString(backKey, theme.getName());
        } else if (type == 2) {
            // Font-only themes have a non-zero secondary font color and background-only themes
            // have 0, so this test picks the region to overwrite and leaves the other one
            // untouched.
            if (theme.getFontColorSecondary() != 0) {
                editor.putString(fontKey, theme.getName());
            } else {
                editor.putString(backKey, theme.getName());
            }
        } else {
            // Reached for type 3 and for any other type, such as a merged theme; only the marker
            // is written here, while the color itself must be saved separately with
            // saveCustomColor.
            if (theme.getFontColorSecondary() != 0) {
                editor.putString(fontKey, "custom");
            }
            if (theme.getBackgroundColor() != 0) {
                editor.putString(backKey, "custom");
            }

        }
        NetworkSettingsOpener.commit(editor);
    }

    public static int getCustomColor(String theName, String region) {
        String key = String.format("%s_%s_custom_value", theName, region);
        String color = prefs.getString(key, "");
        int re = 0;

        if (!TextUtils.isEmpty(color)) {
            try {
                re = Color.parseColor(color);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // Empty, unparseable or zero values all end up here, so the caller always gets a non-zero
        // color.
        if (re == 0) {
            re = getDefaultColor(theName, region);
        }

        return re;
    }

    public static int getDefaultColor(String themeName, String region) {
        if ("night".equals(themeName)) {
            // Night gives 0xff121212 for the background and 0xff4d4d4d for the font; day gives
            // 0xffcccccc and 0xff333333.
            return "back".equals(region) ? 0xff121212 : 0xff4d4d4d;
        } else {
            return "back".equals(region) ? 0xffcccccc : 0xff333333;
        }
    }

    public static void setFontColor(boolean isDay, int color) {
        if (isDay) {
            saveCustomColor("day", "font", color);
        } else {
            saveCustomColor("night", "font", color);
        }
    }

    public static void setBackColor(boolean isDay, int color) {
        if (isDay) {
            saveCustomColor("day", "back", color);
        } else {
            saveCustomColor("night", "back", color);
        }

    }

    public static void saveCustomColor(String theName, String region, int color) {
        String key = String.format("%s_%s_custom_value", theName, region);
        SharedPreferences.Editor editor = prefs.edit();
        // Formatted as unsigned hex, so 0xff336699 is saved as "#ff336699", which Color.parseColor
        // in getCustomColor reads back as the same value.
        editor.putString(key, String.format("#%x", color));
        NetworkSettingsOpener.commit(editor);
    }

    public static float[] getFontLocation(boolean isDay) {
        if (isDay) {
            return getCustomLocation("day", "font");
        } else {
            return getCustomLocation("night", "font");
        }
    }

    public static float[] getBackLocation(boolean isDay) {
        if (isDay) {
            return getCustomLocation("day", "back");
        } else {
            return getCustomLocation("night", "back");
        }
    }

    public static float[] getCustomLocation(String themeName, String region) {
        String key = String.format("%s_%s_custom_location", themeName, region);
        String location = prefs.getString(key, "");
        float[] re;

        if (TextUtils.isEmpty(location)) {
            // A location that was never saved reads as three zeros.
            re = new float[] { 0, 0, 0 };
        } else {
            re = new float[3];
            String[] segs = location.split(";");
            // Each unparseable segment becomes 0, and slots without a segment keep the 0 from the
            // new array.
            for (int i = 0; i < segs.length; i++) {
                try {
                    re[i] = Float.valueOf(segs[i]);
                } catch (Exception e) {
                    re[i] = 0;
                    e.printStackTrace();
                }
            }
        }

        return re;
    }

    public static void setFontLocation(boolean isDay, float[] location) {
        if (isDay) {
            saveCustomLocation("day", "font", location);
        } else {
            saveCustomLocation("night", "font", location);
        }
    }

    public static void setBackLocation(boolean isDay, float[] location) {
        if (isDay) {
            saveCustomLocation("day", "back", location);
        } else {
            saveCustomLocation("night", "back", location);
        }
    }

    /**
     * 
     * @param themeName 主题名称
     * @param region    区域
     * @param location  三个位置值，以";"分隔保存
     */
    public static void saveCustomLocation(String themeName, String region, float[] location) {
        String key = String.format("%s_%s_custom_location", themeName, region);
        SharedPreferences.Editor editor = prefs.edit();
        // Locale.US keeps "." as the decimal separator, so Float.valueOf can read the value back;
        // location must hold at least three elements.
        editor.putString(key, String.format(Locale.US, "%f;%f;%f", location[0], location[1], location[2]));
        NetworkSettingsOpener.commit(editor);
    }

    /**
     * 获取当前字体主题的次要字体颜色
     */
    public static int getCurrentFontColorSecondary() {
        // Reads the font-region theme of the current mode through getCurrentTheme.
        return getCurrentTheme().getFontColorSecondary();
    }


    /**
     * 获取当前背景的半透明颜色：纯色背景返回带透明度的背景色，否则返回固定的半透明颜色
     */
    public static int getCurrentBackColorAlpha() {
        Theme back = getCurrentBackTheme();
        if (back.getFillType() == ThemeFillType.color) {
            // Keeps the RGB part and replaces the alpha with 0xa0; for example, a background of
            // 0xff336699 gives 0xa0336699.
            return back.getBackgroundColor() & 0x00FFFFFF | 0xa0000000;
        }

        // Drawable backgrounds have no single color, so a fixed translucent color is used instead.
        return 0xa0fbfbe3;
    }

    public static void clearAllThemes() {
        // Removes all twelve keys for both modes and both regions in one edit, after which
        // getTheme returns the mode defaults.
        SharedPreferences.Editor editor = prefs.edit();
        editor.remove(String.format("%s_%s_theme_value", "day", "font"));
        editor.remove(String.format("%s_%s_theme_value", "day", "back"));
        editor.remove(String.format("%s_%s_theme_value", "night", "font"));
        editor.remove(String.format("%s_%s_theme_value", "night", "back"));

        editor.remove(String.format("%s_%s_custom_value", "day", "font"));
        editor.remove(String.format("%s_%s_custom_value", "day", "back"));
        editor.remove(String.format("%s_%s_custom_value", "night", "font"));
        editor.remove(String.format("%s_%s_custom_value", "night", "back"));

        editor.remove(String.format("%s_%s_custom_location", "day", "font"));
        editor.remove(String.format("%s_%s_custom_location", "day", "back"));
        editor.remove(String.format("%s_%s_custom_location", "night", "font"));
        editor.remove(String.format("%s_%s_custom_location", "night", "back"));
        NetworkSettingsOpener.commit(editor);
    }
}
