/*
 * Resolves themed resources by prefixing a name with dn_day_ or dn_night_ and looking it up by
 * name in the app package, falling back to a given default id when no themed variant exists.
 * applySeekBarStyle combines both lookups and passes a themed style drawable and a thumb resource
 * id to ViewUtils.styleSeekBar.
 */
package com.baidu.shuchengreadersdk.shucheng91.common;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.widget.SeekBar;

import com.baidu.shucheng91.ApplicationInit;
import com.baidu.shuchengreadersdk.R;
import com.baidu.shuchengreadersdk.shucheng91.common.view.ViewUtils;

public class ThemeResources {

    /**
     * 获取当前主题对应的Drawable, 如果不存在，则获取默认的。
     *
     * @param resName   要获取的资源名称
     * @param defResId  默认资源的id
     * @param skinColor true——白天，false——夜间
     */
    public static Drawable getThemeDrawable(String resName, int defResId, boolean skinColor) {
        Drawable drawable = null;
        // An empty name returns null without trying the default. Otherwise a themed id of 0 falls
        // back to defResId, and when both are 0 the result is null.
        if (!TextUtils.isEmpty(resName)) {
            int themeResId = getThemeResourceId("drawable", resName, skinColor);
            if (themeResId != 0) {
                drawable = ApplicationInit.appContext.getResources().getDrawable(themeResId);
            } else if (defResId != 0) {
                drawable = ApplicationInit.appContext.getResources().getDrawable(defResId);
            }
        }
        return drawable;
    }

    /**
     * @param defType   资源类型
     * @param resName   资源名称
     * @param skinColor true——白天，false——夜间
     */
    public static int getThemeResourceId(String defType, String resName, boolean skinColor) {
        return getThemeResourceIdOrDefault(defType, resName, 0, skinColor);
    }

    /**
     * @param defType   资源类型
     * @param resName   资源名称
     * @param defResId  默认的资源id
     * @param skinColor true——白天，false——夜间
     */
    public static int getThemeResourceIdOrDefault(String defType, String resName, int defResId, boolean skinColor) {
        // getIdentifier returns 0 when no resource of that type and name exists, and that 0
        // triggers the fallback. For example, sc_seekbar_thumb in day mode is looked up as
        // dn_day_sc_seekbar_thumb.
        int themeResId = ApplicationInit.appContext.getResources().getIdentifier(
                (skinColor ? "dn_day_" : "dn_night_") + resName, defType, ApplicationInit.appContext.getPackageName()
        );
        return themeResId != 0 ? themeResId : defResId;
    }

    public static void applySeekBarStyle(SeekBar seekBar, boolean skinColor) {
        ViewUtils.styleSeekBar(seekBar,
                getThemeDrawable("sc_seekbar_style", R.drawable.sc_seekbar_style, skinColor),
                getThemeResourceIdOrDefault("drawable", "sc_seekbar_thumb", R.drawable.sc_seekbar_thumb, skinColor)
        );
    }
}
