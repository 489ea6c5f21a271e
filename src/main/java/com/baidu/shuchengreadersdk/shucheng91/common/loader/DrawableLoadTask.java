/*
 * Background job that loads one image through its ImageCache and posts the result back to it. The
 * return value feeds the Future, while the posted message reaches the callback on the cache's
 * handler thread.
 */
package com.baidu.shuchengreadersdk.shucheng91.common.loader;

import android.graphics.drawable.Drawable;

class DrawableLoadTask extends DrawableTask {
    final ImageCache owner;
    final String url;
    final String tag;
    final int requestId;
    final int defResource;
    final boolean refresh;

    DrawableLoadTask(ImageCache cache, int taskTag, int priority,
                     DrawableCallback callback, boolean refresh, String extra,
                     String url, int requestId, int defResource) {
        super(taskTag, priority, callback);
        this.owner = cache;
        this.refresh = refresh;
        this.tag = extra;
        this.url = url;
        this.requestId = requestId;
        this.defResource = defResource;
    }

    @Override
    public Drawable call() throws Exception {
        return loadInBackground();
    }

    public Drawable loadInBackground() throws Exception {
        // Refresh deletes the stored file and recycles the memory drawable under the same key
        // before reloading.
        if (refresh) {

            String fileName = owner.getFilePath(tag, url);
            owner.deleteFile(fileName);
            owner.recycleDrawable(owner.getCacheKey(tag, url));
        }

        Drawable drawable = owner.loadDrawableSync(requestId, tag, url,
                defResource);
        // The callback is read now, so a task cancelled before this point posts a null callback
        // that handleMessage skips.
        owner.obtainMessage(2220,
                new DrawableResult(requestId, drawable, tag, url, getCallback()))
                .sendToTarget();
        return drawable;
    }
}
