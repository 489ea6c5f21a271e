/*
 * Book cover layout that stores a caller-assigned position and fetches its cover through an
 * injected ImageCache. Callers set the loader and default resource id first. Then setImageUrl or
 * setMainImageUrl start a load whose listener later calls setBookCover. With no loader or an empty
 * url, nothing is requested.
 */
package com.baidu.shuchengreadersdk.shucheng91.zone.style.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;

import com.baidu.shuchengreadersdk.shucheng91.common.loader.ImageCache;
import com.baidu.shuchengreadersdk.shucheng91.common.view.BookCoverLayout;

public class StyleBookCoverView extends BookCoverLayout {

    private ImageCache imageLoader;
    private int defaultCoverResId;
    /**
     * Caller-assigned index that is only stored and returned here.
     */
    private int position;

    public StyleBookCoverView(Context context) {
        super(context);
    }

    public StyleBookCoverView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setPosition(int position){
        this.position = position;
    }

    public int getPosition(){
        return position;
    }

    public void setDefaultBookCoverResId(int resId) {
        defaultCoverResId = resId;
    }

    public void setDrawablePullover(ImageCache loader) {
        this.imageLoader = loader;
    }

    public void setImageUrl(String url) {
        if (imageLoader == null || TextUtils.isEmpty(url)) {
            return;
        }

        // Each request gets a new listener. The default resource id is passed as it stands, which
        // is 0 if it was never set.
        imageLoader.loadDrawable(null, url, defaultCoverResId, new CoverImageLoadListener(this));
    }

    public void setMainImageUrl(String url){
        if (imageLoader == null || TextUtils.isEmpty(url)) {
            return;
        }

        imageLoader.loadDrawable2(null, url, defaultCoverResId, new MainCoverImageLoadListener(this));
    }
}
