/*
 * Carries one finished image load from the worker thread to ImageCache.handleMessage, which passes
 * requestId, drawable and url to the callback if it is set.
 */
package com.baidu.shuchengreadersdk.shucheng91.common.loader;

import android.graphics.drawable.Drawable;

public class DrawableResult {
    public int requestId;
    public Drawable drawable;
    public String tag;
    public String url;
    public DrawableCallback callback;

    public DrawableResult() {
    }

    public DrawableResult(int requestId, Drawable drawable, String tag,
                          String url, DrawableCallback callback) {
        this.requestId = requestId;
        this.drawable = drawable;
        this.tag = tag;
        this.url = url;
        this.callback = callback;
    }
}
