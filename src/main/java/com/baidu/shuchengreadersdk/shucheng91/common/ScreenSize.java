/*
 * Holds a width and height in pixels along with an orientation flag. getScreenSize reads the
 * application's current display metrics and marks the size as landscape when the width exceeds the
 * height. Equality and the hash use only width and height, so the landscape flag never affects
 * them.
 */
package com.baidu.shuchengreadersdk.shucheng91.common;

import android.util.DisplayMetrics;

import com.baidu.shucheng91.ApplicationInit;

public class ScreenSize {
    
    public int width;
    
    public int height;
    
    public boolean landscape;
    
    public ScreenSize(int width, int height) {
        this.width = width;
        this.height = height;
    }
    
    public ScreenSize(boolean landscape, int width, int height) {
        this.landscape = landscape;
        this.width = width;
        this.height = height;
    }
    
    public double getDiagonal() {
        // Returns the diagonal in pixels; for example, 1080 by 1920 gives the square root of
        // 4852800, about 2202.9.
        return Math.hypot(width, height);
    }
    
    public static ScreenSize getScreenSize() {
        DisplayMetrics dm = ApplicationInit.appContext.getResources().getDisplayMetrics();
        return new ScreenSize(((dm.widthPixels > dm.heightPixels) ? true : false), dm.widthPixels,
                dm.heightPixels);
    }

    @Override
    public boolean equals(Object other) {
        if (other != null && other instanceof ScreenSize) {
            ScreenSize os = (ScreenSize) other;
            if (os.width == width && os.height == height) {
                return true;
            }
        }

        return false;
    }

    @Override
    public int hashCode() {
        // Uses the same fields as equals; for example, 1080 by 1920 hashes to 31 * 1080 + 1920 =
        // 35400.
        return 31 * width + height;
    }
    
}
