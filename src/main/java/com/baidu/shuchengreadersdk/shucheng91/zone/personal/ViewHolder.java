/*
 * Plain holder of one list image's loading state: the list and row position, the target ImageView,
 * the image URL, whether a drawable has been shown, and an optional image type, shape and drawable
 * callback. Each constructor fills a larger set of fields; the rest keep Java defaults.
 */
package com.baidu.shuchengreadersdk.shucheng91.zone.personal;

import android.widget.AbsListView;
import android.widget.ImageView;

import com.baidu.shuchengreadersdk.shucheng91.common.ScreenSize;
import com.baidu.shuchengreadersdk.shucheng91.common.loader.DrawableCallback;

public class ViewHolder {

    /**
     * A value for imageType; only the seven-argument constructor or a direct assignment sets
     * imageType.
     */
    public static final int TYPE_AVATAR = 1001;

    public int position;

    public ImageView imageView;

    public boolean isDrawableShowed;

    public String imageUrl;

    public int imageType;

    public ScreenSize imageShape;

    /**
     * No constructor sets this callback; callers assign the field directly.
     */
    public DrawableCallback pullDrawableListener;

    public AbsListView absListView;

    /**
     * Every field keeps its default here: null references, false and 0.
     */
    public ViewHolder() {
    }

    /**
     * position stays 0 and absListView null with this constructor.
     */
    public ViewHolder(ImageView imageView, boolean isDrawableShowed, String imageUrl) {
        this.imageView = imageView;
        this.isDrawableShowed = isDrawableShowed;
        this.imageUrl = imageUrl;
    }

    public ViewHolder(AbsListView absListView, int position, ImageView imageView,
                      boolean isDrawableShowed, String imageUrl) {
        this.absListView = absListView;
        this.position = position;
        this.imageView = imageView;
        this.isDrawableShowed = isDrawableShowed;
        this.imageUrl = imageUrl;
    }

    public ViewHolder(AbsListView absListView, int position, ImageView imageView,
                      boolean isDrawableShowed, String imageUrl, int imageType, ScreenSize imageShape) {
        this.absListView = absListView;
        this.position = position;
        this.imageView = imageView;
        this.isDrawableShowed = isDrawableShowed;
        this.imageUrl = imageUrl;
        this.imageType = imageType;
        this.imageShape = imageShape;
    }
}
