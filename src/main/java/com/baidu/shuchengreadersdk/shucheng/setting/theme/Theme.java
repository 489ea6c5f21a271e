/*
 * Describes a reading theme: font colors plus a background filled either with colors or with a
 * drawable resource, and holds the fixed theme catalogs as static arrays. Full themes (type 1) set
 * both parts, and partial themes (type 2) set only font colors or only a background. Custom themes
 * (type 3) come from createCustom and are the only ones whose colors may be changed afterwards.
 * findByName resolves a stored name against all catalogs through a lazily built map. merge
 * combines the font part of one theme with the background part of another into a new, unnamed
 * instance.
 */
package com.baidu.shuchengreadersdk.shucheng.setting.theme;

import com.baidu.shuchengreadersdk.R;
import com.baidu.shuchengreadersdk.shucheng91.setting.ReaderSettings;

import java.util.HashMap;
import java.util.Map;

/**
 * 主题实体
 */
public class Theme {

    /**
     * 主题的类型
     * <p/>
     * 1: 表示完整主题 2：表示部分主题（分，仅字体或者，仅背景主题） 3: 表示自定义主题
     */
    private int type;
    /**
     * 主题名称需要保持唯一性
     */
    private String name;
    /**
     * 主要字体颜色
     */
    private int fontColorPrimary;
    /**
     * 次要字体颜色，多数时候用于分割线，小标题等次要文字
     */
    private int fontColorSecondary;
    /**
     * 填充正文区域（包括正文的底）的方法：纯色或图片
     */
    private ThemeFillType fillType;
    /**
     * 纯色背景的颜色
     */
    private int backgroundColor;
    /**
     * 分割线，小标题等背景
     */
    private int backgroundColorSecondary;
    /**
     * 缩略图资源
     */
    private int thumbRes;
    /**
     * 图片背景
     */
    private int drawableRes;

    /**
     * Stays null until the first findByName call, which fills it from all six catalog arrays.
     */
    private static Map<String, Theme> themesByName;


    /**
     * Full themes, each setting font and background together; the order matters because
     * defaultDayTheme is taken by index from this array.
     */
    public static Theme[] lightThemes = new Theme[]{
            createColorBack("@light_gray", -6518709, -13421773, -3355444, -1579033),
            createColorBack("@light_green", -6518709, -13421773, -1314605, -2173251),
            createColorBack("@light_blue", -6518709, -13421773, -2297868, -3216911),
            createColorBack("@light_pink", -6518709, -13421773, -464921, -599334),
            createDrawableBack("@kraft_paper", -6518709, -13421773,
                    R.drawable.sc_background_kraft_paper, R.drawable.sc_background_kraft_paper_thumb),};
    /**
     * defaultNightTheme is taken by index from this array, so inserting or reordering entries
     * changes the night default.
     */
    public static Theme[] darkThemes = new Theme[]{
            createColorBack("@black_white", -1381654, -3224115, -14013910, -13882324),
            createColorBack("@black_gray", -9802901, -11711155, -15592942, -15592942),
            createColorBack("@dark_gold", -9806774, -10661571, -14277857, -14014686),

            createColorBack("@glow_blue", -10389620, -12297613, -15260881, -15260881),
            createColorBack("@dark_fairy", -8542298, -10715770, -13287357, -13287357),};
    /**
     * Index 4 is the kraft-paper drawable theme and index 1 of darkThemes is the black-gray color
     * theme; both are resolved once at class load.
     */
    public static final Theme defaultDayTheme = lightThemes[4];
    public static final Theme defaultNightTheme = darkThemes[1];

    /**
     * All entries share one prefix, so the formatted color from createColorFont is what keeps
     * their names distinct in the lookup map.
     */
    public static Theme[] dayFontThemes = new Theme[]{
            createColorFont("@day_font_", -10526881),
            createColorFont("@day_font_", -13421773),
            createColorFont("@day_font_", -9348555),
            createColorFont("@day_font_", -11321012),
            createColorFont("@day_font_", -13287357),
            createColorFont("@day_font_", -12564676),
            createColorFont("@day_font_", -15326932),

    };
    /**
     * The color entries get generated names, while the drawable entries keep the fixed names
     * passed in, so they are found under exactly those strings.
     */
    public static Theme[] dayBackThemes = new Theme[]{
            createColorBackSingle("@day_back_", -134945),
            createColorBackSingle("@day_back_", -923143),
            createColorBackSingle("@day_back_", -3152676),
            createColorBackSingle("@day_back_", -2298633),


            createDrawableFont("@sc_background_grid", R.drawable.sc_background_grid, R.drawable.sc_background_grid_thumb),
            createDrawableFont("@sc_background_linen", R.drawable.sc_background_linen, R.drawable.sc_background_linen_thumb),
            createDrawableFont("@sc_background_kraft_paper", R.drawable.sc_background_kraft_paper, R.drawable.sc_background_kraft_paper_thumb),
    };
    public static Theme[] nightFontThemes = new Theme[]{

            createColorFont("@night_font_", -9535898),
            createColorFont("@night_font_", -7306347),
            createColorFont("@night_font_", -7834246),
    };
    public static Theme[] nightBackThemes = new Theme[]{
            createColorBackSingle("@night_back_", -12564676),
            createColorBackSingle("@night_back_", -12305338),
            createColorBackSingle("@night_back_", -12173764),

    };

    /**
     * 通过名称查找对应的Theme常量，找不到时返回当前模式的默认主题
     */
    public static Theme findByName(String name) {
        // The map is built only once; the arrays are public and not final, so entries swapped into
        // them after this point are no longer picked up by name.
        if (themesByName == null) {
            themesByName = new HashMap<String, Theme>();
            register(themesByName, lightThemes);
            register(themesByName, darkThemes);
            register(themesByName, dayFontThemes);
            register(themesByName, dayBackThemes);
            register(themesByName, nightFontThemes);
            register(themesByName, nightBackThemes);
        }


        // An unknown name, including null, yields the default for the mode that ReaderSettings
        // reports right now, not for the mode the caller may be loading.
        Theme re = themesByName.get(name);
        if (re == null) {
            if (ReaderSettings.getInstance().isDayMode()) {
                re = defaultDayTheme;
            } else {
                re = defaultNightTheme;
            }
        }

        return re;
    }

    /**
     * 将一组Theme常量加入表中
     *
     * @param themesByName Theme名字与Theme实例对应表
     * @param themes       一组Theme实例
     */
    private static void register(Map<String, Theme> themesByName, Theme[] themes) {
        for (Theme theme : themes) {
            // Names are map keys, so a later theme with the same name would replace an earlier
            // one.
            themesByName.put(theme.name, theme);
        }
    }

    /**
     * 创建一个Theme常量，背景部分使用图片
     *
     * @param name              主题名称
     * @param color             主要字体颜色
     * @param subColor          次要字体颜色
     * @param drawableRes       背景图的资源ID
     * @param drawableThumbRes  背景图缩略图的资源ID
     * @return 返回一个拥有指定主要字体颜色、次要字体颜色以及背景图的Theme常量
     */
    private static Theme createDrawableBack(String name, int color, int subColor, int drawableRes, int drawableThumbRes) {
        // The background colors stay 0 because only the drawable fields are set here.
        Theme theme = new Theme(1, name);
        theme.fontColorPrimary = color;
        theme.fontColorSecondary = subColor;
        theme.setDrawables(drawableRes, drawableThumbRes);
        return theme;
    }

    /**
     * 创建一个Theme常量，背景部分使用色彩（正文与标题等背景颜色各不一样）
     *
     * @param name            主题名称
     * @param color           主要字体颜色
     * @param subColor        用于分割线、标题图标等需要的颜色
     * @param backgroundColor 主要背景颜色
     * @param subBackground   标题和分割线背景
     */
    private static Theme createColorBack(String name, int color, int subColor, int backgroundColor, int subBackground) {
        Theme theme = new Theme(1, name);
        theme.fontColorPrimary = color;
        theme.fontColorSecondary = subColor;
        theme.setBackgroundColors(backgroundColor, subBackground);
        return theme;
    }

    /**
     * 创建一个Theme常量（仅用于提供字体颜色）
     *
     * @param name  主题名称
     * @param color 主要字体颜色、次要字体颜色
     */
    private static Theme createColorFont(String name, int color) {
        // The color is formatted as unsigned hex, so for example the prefix "@day_font_" with
        // 0xff000000 gives "@day_font_@#ff000000".
        name = String.format("%s@#%x", name, color);
        Theme theme = new Theme(2, name);
        theme.fontColorPrimary = color;
        // Setting the secondary color to the same non-zero value is what lets
        // ThemePreferences.saveThemeForPart recognise this as a font-only theme.
        theme.fontColorSecondary = color;
        return theme;
    }

    /**
     * 创建一个Theme常量（仅用于提供背景色）
     *
     * @param name  主题名称
     * @param color 背景颜色，正文背景与标题、分割线背景相同
     */
    private static Theme createColorBackSingle(String name, int color) {
        name = String.format("%s@#%x", name, color);
        Theme theme = new Theme(2, name);
        theme.setSingleColor(color);
        return theme;
    }

    /**
     * 创建一个Theme常量（仅用于提供背景图）
     *
     * @param name           主题名称
     * @param drawableRes    背景图的资源ID
     * @param drawableThumbs 背景图缩略图
     */
    private static Theme createDrawableFont(String name, int drawableRes, int drawableThumbs) {
        // The font colors stay 0, so saveThemeForPart files this theme under the background key.
        Theme theme = new Theme(2, name);
        theme.setDrawables(drawableRes, drawableThumbs);
        return theme;
    }

    /**
     * 创建一个自定义Theme
     */
    public static Theme createCustom() {
        // The name stays null; type 3 is what lets setBackgroundColor and setFontColor change this
        // instance.
        Theme theme = new Theme();
        theme.type = 3;
        return theme;
    }

    /**
     * 合并主题：字体颜色取自fontTheme，背景取自backTheme
     */
    public static Theme merge(Theme fontTheme, Theme backTheme) {
        // The result keeps type 0 and a null name, so it matches none of the three kinds, and
        // saving it takes the custom branch of saveThemeForPart.
        Theme re = new Theme();
        re.fontColorPrimary = fontTheme.fontColorPrimary;
        re.fontColorSecondary = fontTheme.fontColorSecondary;
        re.fillType = backTheme.fillType;
        re.backgroundColor = backTheme.backgroundColor;
        re.backgroundColorSecondary = backTheme.backgroundColorSecondary;
        re.drawableRes = backTheme.drawableRes;
        re.thumbRes = backTheme.thumbRes;
        return re;
    }

    /**
     * Used only by createCustom and merge, which fill in the fields they need themselves.
     */
    private Theme() {
    }

    private Theme(int type, String name) {
        this.type = type;
        this.name = name;
    }

    private void setSingleColor(int color) {
        this.fillType = ThemeFillType.color;
        this.backgroundColor = color;
        this.backgroundColorSecondary = color;
    }

    private void setBackgroundColors(int backgroundColor, int backgroundColorSecondary) {
        this.fillType = ThemeFillType.color;
        this.backgroundColor = backgroundColor;
        this.backgroundColorSecondary = backgroundColorSecondary;
    }

    private void setDrawables(int r, int thumbRes) {
        this.fillType = ThemeFillType.drawable;
        this.drawableRes = r;
        this.thumbRes = thumbRes;
    }

    public int getType() {
        return type;
    }

    public String getName() {
        return name;
    }

    public int getFontColorPrimary() {
        return fontColorPrimary;
    }

    public int getFontColorSecondary() {
        return fontColorSecondary;
    }

    public ThemeFillType getFillType() {
        return fillType;
    }

    public int getBackgroundColor() {
        return backgroundColor;
    }

    public int getBackgroundColorSecondary() {
        return backgroundColorSecondary;
    }

    public int getThumbRes() {
        return thumbRes;
    }

    public int getDrawableRes() {
        return drawableRes;
    }

    public void setBackgroundColor(int backgroundColor) {
        // Catalog themes are shared static instances, so changing them here would alter the theme
        // for every user of the catalog.
        if (type != 3) {
            throw new UnsupportedOperationException("不支持既定主题设置背景色");
        }

        // Only the primary background changes; backgroundColorSecondary keeps its old value, which
        // is 0 for a theme from createCustom.
        this.backgroundColor = backgroundColor;
        this.fillType = ThemeFillType.color;
    }

    public void setFontColor(int color) {
        if (type != 3) {
            throw new UnsupportedOperationException("不支持既定主题设置字体色");
        }

        // Both font colors get the same value, like a font-only catalog theme.
        this.fontColorPrimary = color;
        this.fontColorSecondary = color;
    }
}
