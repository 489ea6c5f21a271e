package com.baidu.shuchengreadersdk.shucheng91.common.loader;

import android.graphics.drawable.Drawable;

class DrawableLoadTask extends DrawableTask {
    final ImageCache owner;
    final String url;
    final String tag;
    final int defaultRes;
    final int mode;
    final boolean refresh;

    DrawableLoadTask(ImageCache cache, int priority, int tag,
                     DrawableCallback callback, boolean refresh, String extra,
                     String url, int defResource, int mode) {
        super(priority, tag, callback);
        this.owner = cache;
        this.refresh = refresh;
        this.tag = extra;
        this.url = url;
        this.defaultRes = defResource;
        this.mode = mode;
    }

    @Override
    public Drawable call() throws Exception {
        return loadInBackground();
    }

    public Drawable loadInBackground() throws Exception {
        if (refresh) {

            String fileName = owner.getFilePath(tag, url);
            owner.deleteFile(fileName);
            owner.recycleDrawable(owner.getCacheKey(tag, url));
        }

        Drawable drawable = owner.loadDrawableSync(defaultRes, tag, url,
                mode);
        owner.obtainMessage(2220,
                new DrawableResult(defaultRes, drawable, tag, url, getCallback()))
                .sendToTarget();
        return drawable;
    }
}
