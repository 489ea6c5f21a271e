/*
 * Static helpers that compute page-flip geometry and shadow resources for rendering. Shadow bounds
 * come from the heights of the top and bottom frame drawables for the current orientation, are
 * computed once under double-checked locking, and the shadow width is derived from them. Touch
 * handling first clamps a raw touch into the page, then computeDragOffset and the flip-point
 * methods turn touch and start points into offsets for each page mode. Edge gradients live in a
 * soft-referenced two-slot array indexed by day/night mode, which setThemeChanged clears.
 */
package com.baidu.shuchengreadersdk.shucheng91.common;

import android.content.res.Configuration;
import android.graphics.Point;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.util.DisplayMetrics;

import com.baidu.shucheng91.ApplicationInit;
import com.baidu.shuchengreadersdk.R;
import com.baidu.shuchengreadersdk.shucheng.setting.theme.ThemePreferences;
import com.baidu.shuchengreadersdk.shucheng91.bookread.text.textpanel.TextDraw;
import com.baidu.shuchengreadersdk.shucheng91.setting.ReaderSettings;
import com.baidu.shuchengreadersdk.shucheng91.util.AppUtils;

import java.lang.ref.SoftReference;

/**
 * This help class is responsible for the computation of most positions and areas needed in rendering the page.
 */
public class PageLayout {

    public static final int textDrawLimit = TextDraw.limit;
    public static final int shadowRadius = (int) Math.sqrt(100);
    public static final int cornerRadius = AppUtils.dipToPx(12.0F);
    /**
     * Read as four rows of five, the first three rows each put 0.55 on the diagonal with 100 in
     * the last column, and the fourth row holds only 0.4 at index 18.
     */
    private static final float[] shadowMatrix = new float[20];
    /**
     * Through the soft reference the gradient cache can be reclaimed under memory pressure;
     * getGradientSetCache rebuilds it when it has been cleared or dropped.
     */
    private static volatile SoftReference<GradientSet[]> pageCache;
    private static volatile Rect shadowBounds;
    private static float[] identityMatrix = {0, 0, 0, 0, 0, 0, 0, 0, 1};

    static {

        float opacity = 0.55F;
        shadowMatrix[0] = opacity;
        shadowMatrix[1] = 0.0F;
        shadowMatrix[2] = 0.0F;
        shadowMatrix[3] = 0.0F;
        shadowMatrix[4] = 100.0F;
        shadowMatrix[5] = 0.0F;
        shadowMatrix[6] = opacity;
        shadowMatrix[7] = 0.0F;
        shadowMatrix[8] = 0.0F;
        shadowMatrix[9] = 100.0F;
        shadowMatrix[10] = 0.0F;
        shadowMatrix[11] = 0.0F;
        shadowMatrix[12] = opacity;
        shadowMatrix[13] = 0.0F;
        shadowMatrix[14] = 100.0F;
        shadowMatrix[15] = 0.0F;
        shadowMatrix[16] = 0.0F;
        shadowMatrix[17] = 0.0F;
        shadowMatrix[18] = 0.4F;
        shadowMatrix[19] = 0.0F;
    }

    /**
     * -1 marks a value not yet computed; cachedPageMode holds the value that getPageMode reads
     * from ThemePreferences.
     */
    private static int cachedShadowWidth = -1;
    private static int cachedPageMode = -1;

    /**
     * Computed once, from the orientation at the first call, and not recomputed on rotation. left
     * and right are set to 0; top and bottom are the heights of the top and bottom frame
     * drawables, or 0 when a size is unavailable.
     */
    public static Rect getShadowBounds() {
        if (shadowBounds == null) {
            synchronized (PageLayout.class) {
                if (shadowBounds == null) {
                    shadowBounds = new Rect();
                    boolean landscapeLayout = isLandscapeLayout();
                    ScreenSize topSize = BitmapUtils.getDrawableSize(landscapeLayout ? R.drawable.sc_bookbox_hori_top : R.drawable.sc_bookbox_top);
                    ScreenSize bottomSize = BitmapUtils.getDrawableSize(landscapeLayout ? R.drawable.sc_bookbox_hori_bottom : R.drawable.sc_bookbox_bottom);
                    shadowBounds.left = 0;
                    shadowBounds.top = topSize == null ? 0 : topSize.height;
                    shadowBounds.right = 0;
                    shadowBounds.bottom = bottomSize == null ? 0 : bottomSize.height;
                }
            }
        }
        return shadowBounds;
    }

    public static int getShadowWidth() {
        if (cachedShadowWidth < 0) {
            synchronized (PageLayout.class) {
                if (cachedShadowWidth < 0) {
                    // Adding 0.5 before the int cast rounds to the nearest value: a left of 9
                    // gives (int)(2.7 + 0.5) = 3.
                    cachedShadowWidth = (int) (getShadowBounds().left * 0.3F + 0.5F);
                }
            }
        }

        return cachedShadowWidth;
    }

    /**
     * Moves a coordinate back by the shadow width; for example, 100 becomes 97 when the width is
     * 3.
     */
    public static int offsetByShadow(int value) {
        return value - getShadowWidth();
    }

    /**
     * Mode 2 gives a negative x and mode 1 a positive x; any other mode leaves x at 0. With width
     * 1080, start x 900 and touch x 500, mode 1 gives 1080 - (-400) = 1480 and mode 2 gives
     * -(int)(1479.9) = -1479. touchPoint.y is reset to 0 as a side effect.
     */
    public static Point computeFlipPoint(PointF touchPoint, PointF startPoint, ScreenSize size, int pageMode) {
        Point point = new Point();
        if (pageMode == 2) {
            point.x = -(int) (size.width - 0.1F - (touchPoint.x - startPoint.x));
        } else if (pageMode == 1) {
            point.x = (int) (size.width - (touchPoint.x - startPoint.x));
        }
        touchPoint.y = 0F;
        point.y = 0;
        return point;
    }

    /**
     * Same computation as computeFlipPoint, including setting touchPoint.y to 0.
     */
    public static Point computeFlipPointLegacy(PointF touchPoint, PointF startPoint, ScreenSize size, int pageMode) {
        Point point = new Point();
        if (pageMode == 2) {
            point.x = -(int) (size.width - 0.1F - (touchPoint.x - startPoint.x));
        } else if (pageMode == 1) {
            point.x = (int) (size.width - (touchPoint.x - startPoint.x));
        }
        touchPoint.y = 0F;
        point.y = 0;
        return point;
    }

    /**
     * Writes the clamped position into touchPoint and returns true only when flat flip has pinned
     * y to the bottom edge.
     */
    public static boolean clampTouchPoint(ScreenSize pageSize, PointF touchPoint, PointF originalPoint, float x, float y, boolean forceFlip) {
        boolean limitedY = false;
        // With forceFlip, x is pulled just inside the page: 1200 on a 1080-wide page becomes
        // 1079.9, and 0 or less becomes 0.1. Without forceFlip, x is stored as given.
        if (forceFlip){
            if (x > pageSize.width) {
                x = pageSize.width - 0.1F;
            } else if (x <= 0) {
                x = 0.1F;
            }
        }

        touchPoint.x = x;
        // Flat flip pins y to the bottom when the OS release is 4.1.1, or when the gesture began
        // in the middle third of the page height, roughly 640 to 1280 on a 1920-high page. A null
        // originalPoint skips the middle-third test.
        if (ReaderSettings.getInstance().isFlatFlipEnabled() &&
                ("4.1.1".equals(Build.VERSION.RELEASE)
                        || (originalPoint != null
                        && originalPoint.y > pageSize.height * 0.3333f
                        && originalPoint.y < pageSize.height * 0.6667f))) {
            touchPoint.y = pageSize.height - 0.1F;
            limitedY = true;
        } else {
            // Otherwise y is kept 0.1 inside the top and bottom edges; a y already in range is
            // copied unchanged.
            if (y > pageSize.height) {
                touchPoint.y = pageSize.height - 0.1F;
                limitedY = false;
            } else if (y < 0) {
                touchPoint.y = 0.1F;
                limitedY = false;
            }else{
                touchPoint.y = y;
            }
        }
        return limitedY;
    }

    /**
     * Modes 2 and 66 give the drag since the gesture began, floored at -(width + cornerRadius).
     * Modes 1 and 65 subtract a page width and cap the result at 0; for example, width 1080,
     * original x 1000 and touch x 300 give -1780. y stays 0, and any other mode returns (0, 0).
     */
    public static PointF computeDragOffset(ScreenSize pageSize, PointF originalPoint, PointF touchPoint, int pageMode) {
        PointF dragOffset = new PointF();
        if (pageMode == 2 || pageMode == 66) {
            dragOffset.x = touchPoint.x - originalPoint.x;
            dragOffset.x = dragOffset.x < -pageSize.width - cornerRadius ? -pageSize.width - cornerRadius : dragOffset.x;
        } else if (pageMode == 1 || pageMode == 65) {
            dragOffset.x = touchPoint.x - originalPoint.x - pageSize.width;
            dragOffset.x = dragOffset.x > 0 ? 0 : dragOffset.x;
        }

        return dragOffset;
    }

    /**
     * The value is read only on the first call or when forceRefresh is true, so callers pass true
     * after a theme change to pick up the new value.
     */
    public static int getPageMode(boolean forceRefresh) {
        if (cachedPageMode == -1 || forceRefresh) {
            cachedPageMode = ThemePreferences.getCurrentBackColorAlpha();
        }
        return cachedPageMode;
    }

    public static Rect createShadowRect(int start, int end, ScreenSize pageSize) {
        // Offsets are measured from the right edge: start -10 and end 0 on width 1080 give left
        // 1070 and right 1080, spanning the full height.
        return new Rect(pageSize.width + start, 0, pageSize.width + end, pageSize.height);
    }

    /**
     * 当前的布局方向，如果返回是横版，否则是竖版
     */
    public static boolean isLandscapeLayout() {
        // A screen-orientation setting of 1 keeps true and a setting of 0 gives false. For any
        // other setting the device configuration decides, and when it is neither portrait nor
        // landscape the display width and height are compared.
        boolean landscapeLayout = true;
        ReaderSettings settings = ReaderSettings.getInstance();
        int orientation = ApplicationInit.appContext.getResources().getConfiguration().orientation;
        if (settings.getScreenOrientation() != 1) {
            if (settings.getScreenOrientation() == 0) {
                landscapeLayout = false;
            } else if (orientation == Configuration.ORIENTATION_PORTRAIT) {
                // 竖版
                landscapeLayout = false;
            } else if (orientation != Configuration.ORIENTATION_LANDSCAPE) {
                // 既不是横版，又不是竖版，通过屏幕尺寸来计算
                DisplayMetrics displayMetrics = ApplicationInit.appContext.getResources().getDisplayMetrics();
                landscapeLayout = displayMetrics.widthPixels > displayMetrics.heightPixels;
            }
        }

        return landscapeLayout;
    }

    /** A new colour theme drops the cached page-edge gradients, so they are built in its colours. */
    public static void setThemeChanged(boolean changed) {
        if (changed) {
            pageCache = null;
        }
    }

    public static GradientDrawable getShadowGradient() {
        return currentGradientSet().backGradient;
    }

    /**
     * The day/night mode is read on every call, so the returned set follows the current mode. Each
     * slot is filled once per cache lifetime under double-checked locking on GradientSet.class.
     */
    private static GradientSet currentGradientSet() {
        int pageMode = ReaderSettings.getInstance().getDayNightMode();
        GradientSet[] cache = getGradientSetCache();

        if (cache[pageMode] == null) {
            synchronized (GradientSet.class) {
                if (cache[pageMode] == null) {
                    cache[pageMode] = new GradientSet();
                }
            }
        }
        return cache[pageMode];
    }

    private static GradientSet[] getGradientSetCache() {
        // The volatile field is read once into a local because setThemeChanged may set it to null
        // at any time. The array is then held in a local strong reference, so it cannot be
        // reclaimed while the caller fills or reads it.
        SoftReference<GradientSet[]> ref = pageCache;
        GradientSet[] cache = ref == null ? null : ref.get();
        if(cache == null){

            synchronized (GradientSet.class){
                ref = pageCache;
                cache = ref == null ? null : ref.get();
                if (cache == null) {
                    // Two slots, one per day/night mode, matching the two rows of GradientSet's
                    // colour tables.
                    cache = new GradientSet[2];
                    pageCache = new SoftReference<GradientSet[]>(cache);
                }
            }
        }
        return cache;
    }

    // CHECKSTYLE:OFF
    private PageLayout() {

    }
    // CHECKSTYLE:ON
}
