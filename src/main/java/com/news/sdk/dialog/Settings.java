/*
 * Reads and writes the user's reading settings through Prefs: font size, image mode and whether
 * push is enabled. Font size is stored under "setting_font_size" as one of four values (75, 100,
 * 125, 150), while the dialogs work with row indexes 0 to 3, so getFontSizeIndex and
 * setFontSizeIndex translate between the two and map any unknown value to the normal size. Image
 * mode is stored under "setting_mobile_image" and read back as a row index into the three options
 * from getImageModeOptions. The label getters rewrite that stored value when it is out of range.
 * The key strings are repeated in each method and must stay identical.
 */
package com.news.sdk.dialog;

import android.content.Context;

import com.news.sdk.R;
import com.news.sdk.bean.LabelCountBean;
import com.news.sdk.bean.TitleCountBean;
import com.news.sdk.util.Prefs;

import java.util.ArrayList;
import java.util.List;

public class Settings {
    //cache index
    public static final int FONT_SIZE_SMALL_INDEX = 0;
    /**
     * Row positions in the list returned by getFontSizeOptions, starting with
     * FONT_SIZE_SMALL_INDEX at 0.
     */
    public static final int FONT_SIZE_NORMAL_INDEX = 1;
    public static final int FONT_SIZE_BIG_INDEX = 2;
    public static final int FONT_SIZE_X_BIG_INDEX = 3;

    /**
     * These are the values actually persisted; each pairs with the index constant that has the
     * same size name.
     */
    public static final int FONT_SIZE_SMALL = 75;
    public static final int FONT_SIZE_NORMAL = 100;
    public static final int FONT_SIZE_BIG = 125;
    public static final int FONT_SIZE_X_BIG = 150;

    public static final int CODE_15 = 15;
    public static final int CODE_16 = 16;
    public static final int CODE_17 = 17;
    public static final int CODE_18 = 18;

    /**
     * 字体大小
     */
    public static List<LabelCountBean> getFontSizeOptions(Context context) {
        // Rows are added in index order, so each row's position equals its index constant and its
        // count holds the stored value.
        List<LabelCountBean> sizes = new ArrayList<LabelCountBean>();
        LabelCountBean bean;

        bean = new LabelCountBean();
        bean.setLabel(context.getResources().getString(R.string.font_size_small_type));
        bean.setCount(FONT_SIZE_SMALL);
        sizes.add(bean);

        bean = new LabelCountBean();
        bean.setLabel(context.getResources().getString(R.string.font_size_normal_type));
        bean.setCount(FONT_SIZE_NORMAL);
        sizes.add(bean);

        bean = new LabelCountBean();
        bean.setLabel(context.getResources().getString(R.string.font_size_big_type));
        bean.setCount(FONT_SIZE_BIG);
        sizes.add(bean);

        bean = new LabelCountBean();
        bean.setLabel(context.getResources().getString(R.string.font_size_x_big_type));
        bean.setCount(FONT_SIZE_X_BIG);
        sizes.add(bean);

        return sizes;
    }

    public static int getFontSizeIndex() {
        int selectedIndex;
        // Example: a stored 125 gives index 2, while a value outside the four, such as 90, gives
        // index 1.
        switch (Prefs.getNoRecoveryInt("setting_font_size")) {
            case FONT_SIZE_SMALL:
                selectedIndex = FONT_SIZE_SMALL_INDEX;
                break;
            case FONT_SIZE_NORMAL:
                selectedIndex = FONT_SIZE_NORMAL_INDEX;
                break;
            case FONT_SIZE_BIG:
                selectedIndex = FONT_SIZE_BIG_INDEX;
                break;
            case FONT_SIZE_X_BIG:
                selectedIndex = FONT_SIZE_X_BIG_INDEX;
                break;
            default:
                selectedIndex = FONT_SIZE_NORMAL_INDEX;
        }
        return selectedIndex;
    }

    public static void setFontSizeIndex(int index) {
        int size;
        // Example: index 3 stores 150, and any index outside 0 to 3 stores 100.
        switch (index) {
            case FONT_SIZE_SMALL_INDEX:
                size = FONT_SIZE_SMALL;
                break;
            case FONT_SIZE_NORMAL_INDEX:
                size = FONT_SIZE_NORMAL;
                break;
            case FONT_SIZE_BIG_INDEX:
                size = FONT_SIZE_BIG;
                break;
            case FONT_SIZE_X_BIG_INDEX:
                size = FONT_SIZE_X_BIG;
                break;
            default:
                size = FONT_SIZE_NORMAL;
                break;
        }
        Prefs.putNoRecoveryInt("setting_font_size", size);
    }

    public static String getFontSizeLabel(Context context) {
        String fontSizeLabel;
        // Uses the same value mapping as getFontSizeIndex but returns the row's label instead of
        // its index.
        switch (Prefs.getNoRecoveryInt("setting_font_size")) {
            case FONT_SIZE_SMALL:
                fontSizeLabel = context.getResources().getString(R.string.font_size_small_type);
                break;
            case FONT_SIZE_NORMAL:
                fontSizeLabel = context.getResources().getString(R.string.font_size_normal_type);
                break;
            case FONT_SIZE_BIG:
                fontSizeLabel = context.getResources().getString(R.string.font_size_big_type);
                break;
            case FONT_SIZE_X_BIG:
                fontSizeLabel = context.getResources().getString(R.string.font_size_x_big_type);
                break;
            default:
                fontSizeLabel = context.getResources().getString(R.string.font_size_normal_type);
        }
        return fontSizeLabel;
    }

    public static int getFontSize() {
        // Returns the stored value itself, with FONT_SIZE_NORMAL passed as the default.
        return Prefs.getNoRecoveryIntOrDefault("setting_font_size", FONT_SIZE_NORMAL);
    }

    /**
     * 移动图片状态
     */
    public static List<TitleCountBean> getImageModeOptions(Context context) {
        // Three rows (big image, normal image, no image), each with its count taken from an
        // integer resource rather than from its row position.
        List<TitleCountBean> modes = new ArrayList<TitleCountBean>();
        TitleCountBean bean;

        bean = new TitleCountBean();
        bean.setTitle(context.getResources().getString(R.string.mobile_big_image));
        bean.setCount(context.getResources().getInteger(R.integer.mobile_big_image));
        modes.add(bean);

        bean = new TitleCountBean();
        bean.setTitle(context.getResources().getString(R.string.mobile_normal_image));
        bean.setCount(context.getResources().getInteger(R.integer.mobile_normal_image));
        modes.add(bean);

        bean = new TitleCountBean();
        bean.setTitle(context.getResources().getString(R.string.mobile_no_image));
        bean.setCount(context.getResources().getInteger(R.integer.mobile_no_image));
        modes.add(bean);

        return modes;
    }

    public static int getMobileImageMode() {
        // Returned unconverted; ImageModeAdapter and DialogHelper compare it directly with row
        // positions.
        return Prefs.getNoRecoveryInt("setting_mobile_image");
    }

    public static void setMobileImageMode(int mode) {
        // Stored as given with no range check; the label getters correct values of 3 or more.
        Prefs.putNoRecoveryInt("setting_mobile_image", mode);
    }

    public static String getMobileImageLabel (Context context, int selectedMode) {
        String imageMode;
        List<TitleCountBean> modes = Settings.getImageModeOptions(context);
        int modesLen = modes.size();
        // Example: a selectedMode of 1 returns the normal-image title. A value of 5 is past the
        // three rows, so the stored setting is reset to the mobile_big_image integer and the
        // big-image label is returned.
        if (modesLen > 0 && selectedMode < modesLen) {
            imageMode = modes.get(selectedMode).getTitle();
        } else {
            Prefs.putNoRecoveryInt("setting_mobile_image", context.getResources().getInteger(R.integer.mobile_big_image));
            imageMode = context.getResources().getString(R.string.mobile_big_image);
        }
        return imageMode;
    }

    public static String getCurrentMobileImageLabel (Context context) {
        // Works like getMobileImageLabel but reads the index from Prefs itself.
        int currentImageMode = Prefs.getNoRecoveryInt("setting_mobile_image");
        String imageMode;
        List<TitleCountBean> modes = Settings.getImageModeOptions(context);
        int modesLen = modes.size();
        if (modesLen > 0 && currentImageMode < modesLen) {
            imageMode = modes.get(currentImageMode).getTitle();
        } else {
            Prefs.putNoRecoveryInt("setting_mobile_image", context.getResources().getInteger(R.integer.mobile_big_image));
            imageMode = context.getResources().getString(R.string.mobile_big_image);
        }
        return imageMode;
    }

    public static boolean isPushEnabled() {
        // Push counts as on unless false has been stored.
        return Prefs.getNoRecoveryBoolean("setting_push", true);
    }

    public static void setPushEnabled(boolean enabled) {
        Prefs.putNoRecoveryBoolean("setting_push", enabled);
    }
}
