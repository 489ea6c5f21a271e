/*
 * Splash view that, when built, uses the saved splash image as its background if the entry is
 * ready and decodes. Otherwise it uses the "loading_logo" drawable when the package has one.
 * getImageShowTime reports the entry's showing time after a successful load, and the default value
 * otherwise.
 */
package com.baidu.shuchengreadersdk.shucheng.ui.splash;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

/**
 * 根据加载配置的Splash闪屏配置，展示闪屏图片。
 */
public class SplashImageView extends FrameLayout {
    
    /**
     * Stays at 100 unless a saved image loads.
     */
    private int showTime = 100;

    public SplashImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        boolean loaded = loadSplashImage();
        if (!loaded) {
            // Looked up by name, so a missing drawable yields 0 and leaves the background unset.
            int identifier = getResources().getIdentifier("loading_logo",
                    "drawable", context.getPackageName());
            if (identifier > 0) {
                setBackgroundResource(identifier);
            }
        }
    }

    public SplashImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /** 加载已保存的闪屏配置。 */
    private boolean loadSplashImage() {
        SplashImageInfo info = SplashConfig.getSplashImage();
        if (SplashConfig.isFileReady(info)) {
            try {
                Bitmap bitmap = BitmapFactory.decodeFile(SplashConfig.imageDir + info.name);
                Drawable drawable = new BitmapDrawable(getResources(), bitmap);
                setBackgroundDrawable(drawable);
                showTime = info.showingTime;
                return true;
            } catch (OutOfMemoryError error) {
                error.printStackTrace();
            }
        }
        return false;
    }

    @Override
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);
        // 隐藏的时候，清空子视图。
        if (visibility == View.GONE) {
            removeAllViews();
        }
    }

    public int getImageShowTime() {
        return showTime;
    }
}
