package com.baidu.shuchengreadersdk.shucheng91.util.theme;

import android.graphics.ColorFilter;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import com.baidu.shuchengreadersdk.shucheng91.setting.ReaderSettings;
import com.baidu.shuchengreadersdk.shucheng91.util.activity.ActivityTracker;

/**
 * Day and night look of views. At night (ReaderSettings' night mode) views are dimmed through a
 * colour filter; by day, or when a caller asks for the normal look, the filter is taken off.
 */
public class ThemeManager {
    private static ThemeManager instance;

    private final ColorFilter nightFilter;

    private ThemeManager() {
        ColorMatrix matrix = new ColorMatrix();
        matrix.setScale(0.5f, 0.5f, 0.5f, 1f);
        nightFilter = new ColorMatrixColorFilter(matrix);
    }

    public static synchronized ThemeManager getInstance() {
        if (instance == null) {
            instance = new ThemeManager();
        }
        return instance;
    }

    /** True when the theme changed since key was taken from ActivityTracker.getCurrentKey(). */
    public static boolean isKeyChanged(String key) {
        return !ActivityTracker.getCurrentKey().equals(key);
    }

    /** Makes every view that cached its look apply the theme again. */
    public void refreshTheme() {
        ActivityTracker.reset();
    }

    /** The filter for the current theme, or null for the normal look. */
    public ColorFilter getFilter(boolean normal) {
        return normal || !ReaderSettings.getInstance().isNightMode() ? null : nightFilter;
    }

    public void applyTheme(View view, boolean normal) {
        if (view == null) {
            return;
        }
        if (view instanceof ColorFilterTarget) {
            ((ColorFilterTarget) view).setColorFilter(getFilter(normal));
        } else if (view instanceof SeekBar) {
            applySeekBarTheme((SeekBar) view, normal);
        } else if (view instanceof ProgressBar) {
            applyProgressTheme((ProgressBar) view, normal);
        } else if (view instanceof ImageView) {
            applyImageTheme(view, normal);
        } else if (view instanceof TextView) {
            applyTextTheme(view, normal);
        } else {
            applyDrawableTheme(view.getBackground(), normal);
        }
        view.invalidate();
    }

    /** The text's drawables and background. */
    public void applyTextTheme(View view, boolean normal) {
        if (view instanceof TextView) {
            for (Drawable drawable : ((TextView) view).getCompoundDrawables()) {
                applyDrawableTheme(drawable, normal);
            }
        }
        applyDrawableTheme(view.getBackground(), normal);
        view.invalidate();
    }

    public void applyIconTheme(View view, boolean normal) {
        applyTextTheme(view, normal);
    }

    public void applyImageTheme(View view, boolean normal) {
        if (view instanceof ImageView) {
            ((ImageView) view).setColorFilter(getFilter(normal));
        } else {
            applyDrawableTheme(view.getBackground(), normal);
        }
        view.invalidate();
    }

    public void applyProgressTheme(ProgressBar bar, boolean normal) {
        applyDrawableTheme(bar.getProgressDrawable(), normal);
        applyDrawableTheme(bar.getIndeterminateDrawable(), normal);
        bar.invalidate();
    }

    public void applySeekBarTheme(SeekBar bar, boolean normal) {
        applyProgressTheme(bar, normal);
        applyDrawableTheme(bar.getThumb(), normal);
    }

    public void applyDrawableTheme(Drawable drawable, boolean normal) {
        if (drawable != null) {
            drawable.setColorFilter(getFilter(normal));
        }
    }
}
