/*
 * Two-level image cache: drawables held by soft reference in memory, backed by files under
 * Images/, with a network download as the last resort. loadDrawable submits a DrawableLoadTask
 * that runs loadDrawableSync on the drawable pool and posts code 2220 back to this Handler, so
 * callbacks run on the looper thread that built the cache. getCacheKey names both map entries and
 * files. After destroy the memory map is gone and later puts are refused.
 */
package com.baidu.shuchengreadersdk.shucheng91.common.loader;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.baidu.shucheng91.ApplicationInit;
import com.baidu.shuchengreadersdk.shucheng91.bitmap.SafeBitmapDrawable;
import com.baidu.shuchengreadersdk.shucheng91.bookshelf.BookFileNames;
import com.baidu.shuchengreadersdk.shucheng91.common.BitmapUtils;
import com.baidu.shuchengreadersdk.shucheng91.common.ResultMessage;
import com.baidu.shuchengreadersdk.shucheng91.common.task.PriorityExecutorManager;
import com.baidu.shuchengreadersdk.shucheng91.common.task.SequenceCounter;
import com.baidu.shuchengreadersdk.shucheng91.download.DownloadManager2;
import com.baidu.shuchengreadersdk.shucheng91.util.AppUtils;
import com.baidu.shuchengreadersdk.shucheng91.zone.personal.ViewHolder;
import com.nd.android.pandareaderlib.util.Logger2;
import com.nd.android.pandareaderlib.util.StringUtil;
import com.nd.android.pandareaderlib.util.storage.PathUtil;

import java.io.File;
import java.lang.ref.SoftReference;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.concurrent.Future;

/**
 * The implicit no-argument Handler constructor binds to the creating thread's Looper, so construct
 * this on a thread that has one.
 */
public class ImageCache extends Handler {
    /**
     * Null after destroy; soft references let the VM drop bitmaps under memory pressure.
     */
    private HashMap<String, SoftReference<Drawable>> drawableCache;
    private HashMap<String, HashSet<ViewHolder>> viewHolders;
    /**
     * Memoizes BookFileNames.toFileName per raw name so the conversion runs once.
     */
    private HashMap<String, String> nameCache;
    /**
     * Per-instance sequence number stamped on every submitted task; cancelAll passes it to the
     * executor.
     */
    private final int taskTag;
    private boolean released;

    public ImageCache() {
        drawableCache = new HashMap<String, SoftReference<Drawable>>();
        viewHolders = new HashMap<String, HashSet<ViewHolder>>();
        nameCache = new HashMap<String, String>();
        taskTag = SequenceCounter.getInstance().nextSequenceB();
        reset();
    }

    private void reset() {
        released = false;
    }

    /** Releases the cache for good: drawables are no longer recycled, only dropped. */
    public synchronized void destroy() {
        released = true;
        clearCache();
    }

    public void cancelAll() {
        PriorityExecutorManager.getInstance().cancelDrawable(taskTag);
    }

    /**
     * 清空所有图片缓存、图片文件名缓存
     */
    public synchronized void clearCache() {
        // While live, bitmaps are recycled and the map reused; once released the map is dropped,
        // so putCached returns false from then on.
        if (!released) {
            recycleMap(drawableCache);
        } else {
            drawableCache = null;
        }
        if (nameCache != null) {
            nameCache.clear();
        }
    }

    private void recycleMap(HashMap<String, SoftReference<Drawable>> map) {
        if (map == null || map.isEmpty()) {
            return;
        }
        for (Map.Entry<String, SoftReference<Drawable>> entry : map.entrySet()) {
            if (entry != null && entry.getValue() != null) {
                BitmapUtils.recycleDrawable(entry.getValue().get());
            }
        }
        map.clear();
    }

    /**
     * A false return makes loadDrawableSync swap in the default resource.
     */
    private synchronized boolean putCached(String key, Drawable drawable) {
        if (drawableCache == null) {
            return false;
        }
        drawableCache.put(key, new SoftReference<Drawable>(drawable));
        return true;
    }

    public void clearViewHolders() {
        if (viewHolders == null || viewHolders.isEmpty()) {
            return;
        }
        viewHolders.clear();
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.what == 2220) {
            if (msg.obj != null && msg.obj instanceof DrawableResult) {
                DrawableResult result = (DrawableResult) msg.obj;
                // Null when no callback was given or the task was cancelled before posting.
                if (result.callback != null) {
                    result.callback.onDrawableLoaded(result.requestId,
                            result.drawable, result.url);
                }
            }
        }
    }

    public Future<Drawable> loadDrawable(String tag, String url,
                                         int defResource, DrawableCallback callback) {
        // Overloads default requestId to -1 and refresh to false; loadDrawable uses priority 1,
        // loadDrawable2 priority 2.
        return loadDrawable(-1, tag, url, defResource, callback, false);
    }

    public Future<Drawable> loadDrawable(String tag, String url,
                                         int defResource, DrawableCallback callback, boolean refresh) {
        return loadDrawable(-1, tag, url, defResource, callback, refresh);
    }

    public Future<Drawable> loadDrawable2(String tag, String url,
                                          int defResource, DrawableCallback callback) {
        return loadDrawable2(-1, tag, url, defResource, callback, false);
    }

    public Future<Drawable> loadDrawable(int requestId, String tag, String url,
                                         int defResource, DrawableCallback callback, boolean refresh) {
        return loadDrawable(requestId, tag, url, defResource, 1, callback,
                refresh);
    }

    public Future<Drawable> loadDrawable(int requestId, String tag, String url,
                                         int defResource, DrawableCallback callback) {
        return loadDrawable(requestId, tag, url, defResource, 1, callback,
                false);
    }

    public Future<Drawable> loadDrawable2(int requestId, String tag,
                                          String url, int defResource, DrawableCallback callback, boolean refresh) {
        return loadDrawable(requestId, tag, url, defResource, 2, callback,
                refresh);
    }

    public Future<Drawable> loadDrawable(int requestId, String tag, String url,
                                         int defResource, int priority, DrawableCallback callback,
                                         boolean refresh) {


        // DrawableLoadTask's parameter order makes taskTag the task tag and priority the
        // priority. requestId and defResource fill the last two slots.
        DrawableLoadTask task = new DrawableLoadTask(this, taskTag, priority,
                callback, refresh, tag, url, requestId, defResource);
        return PriorityExecutorManager.getInstance().getDrawablePool()
                .submit(task);
    }

    /**
     * Blocks on disk and network I/O, so it belongs on a worker thread. Sources are tried in
     * order: memory or file via loadCached, the file again, a download to a temp file, an
     * in-memory decode from the url, and finally defResource.
     */
    public Drawable loadDrawableSync(int requestId, String tag, String url,
                                     int defResource) {
        Drawable drawable = loadCached(tag, url);

        // An empty url skips all of this and returns null, since loadCached also rejects an empty
        // site.
        if (BitmapUtils.isDrawableInvalid(drawable)
                && !TextUtils.isEmpty(url)) {
            String fileName = getFilePath(tag, url);
            Drawable fileDrawable = loadFromFile(fileName);

            if (BitmapUtils.isDrawableInvalid(fileDrawable)) {
                // A bad or empty file is removed so it cannot be read again after a failed
                // download.
                deleteFile(fileName);

                // Naming the download fileName.<millis>.tmp keeps a partial file from ever sitting
                // under the real name.
                String tempName = fileName + "."
                        + System.currentTimeMillis() + ".tmp";
                File tempFile = new File(tempName);

                ResultMessage msg = DownloadManager2.getInstance().downloadToFile(url, tempName, -1);

                // Code 0 is success; the temp file must also exist and be non-empty before it is
                // renamed into place.
                if (msg != null && msg.getResultCode() == 0) {
                    if (tempFile.exists() && tempFile.length() > 0) {
                        try {
                            tempFile.renameTo(new File(fileName));
                            SafeBitmapDrawable downloaded = new SafeBitmapDrawable(fileName);
                            drawable = downloaded;
                            downloaded.setTargetDensity(ApplicationInit.appContext
                                    .getResources().getDisplayMetrics());
                        } catch (Throwable ex) {
                            Logger2.e(ex);
                            // fileDrawable is invalid here, so a failed decode ends in the
                            // default-resource step.
                            drawable = fileDrawable;
                        }
                    } else {
                        drawable = fileDrawable;
                    }
                } else {
                    // This fallback decodes straight from the url in memory; the image gets cached
                    // but no file is written.
                    Bitmap bitmap = AppUtils.loadScaledBitmapFromUrl(url, -1, -1);

                    if (!BitmapUtils.isBitmapInvalid(bitmap)) {
                        drawable = new SafeBitmapDrawable(bitmap);
                    } else {
                        drawable = fileDrawable;
                    }
                }
            } else {
                drawable = fileDrawable;
            }
            // If the result is invalid, or valid but the map is destroyed, a nonzero defResource
            // replaces it; otherwise the result stands, possibly null. The default itself is not
            // cached.
            if (!BitmapUtils.isDrawableInvalid(drawable)
                    && putCached(getCacheKey(tag, url), drawable)) {
            } else {
                if (defResource != 0) {
                    drawable = ApplicationInit.appContext.getResources()
                            .getDrawable(defResource);
                }
            }
        }

        return drawable;
    }

    /**
     * Null for an empty path or a missing or zero-length file.
     */
    public Drawable loadFromFile(String path) {
        Drawable drawable = null;
        if (!StringUtil.isEmpty(path)) {
            File file = new File(path);
            if (file != null && file.exists() && file.length() > 0) {
                drawable = new SafeBitmapDrawable(path);
            }
        }
        return drawable;
    }

    public void deleteFile(String path) {
        if (StringUtil.isEmpty(path)) {
            return;
        }
        File file = new File(path);
        if (file != null) {
            file.delete();
        }
    }

    /**
     * Takes a cache key. Recycles the bitmap but leaves the entry in the map; after destroy the
     * null map throws a NullPointerException, which the catch logs.
     */
    public synchronized void recycleDrawable(String url) {
        try {
            SoftReference<Drawable> tmp = drawableCache.get(url);
            if (tmp == null)
                return;
            Drawable drawable = tmp.get();
            if (drawable == null)
                return;
            BitmapUtils.recycleDrawable(drawable);
        } catch (Exception ex) {
            Logger2.e(ex.getStackTrace());
        }
    }

    public String getFilePath(String url, String site) {
        return getFilePath(url, site, false);
    }

    /**
     * Null for an empty site; otherwise Images/<cacheKey> resolved by PathUtil, so file names
     * follow the memory keys.
     */
    public String getFilePath(String url, String site, boolean forceFresh) {
        if (!TextUtils.isEmpty(site)) {
            return PathUtil.resolvePath(String.format("Images/%1$s",
                    getCacheKey(url, site, forceFresh)));
        }
        return null;
    }

    public String getCacheKey(String url, String site) {
        return getCacheKey(url, site, false);
    }

    /**
     * The raw name is prefix_site, or site alone for an empty prefix, e.g. ("cover", "a.jpg")
     * gives "cover_a.jpg" before BookFileNames.toFileName. forceFresh appends the current millis,
     * giving a new name and a new nameCache entry each call. Synchronized because pool threads
     * share the HashMap; an exception is logged and whatever name was found, possibly null, is
     * returned.
     */
    public synchronized String getCacheKey(String url, String site, boolean forceFresh) {
        String fileName = null;
        try {
            String tempName = (TextUtils.isEmpty(url) ? "" : (url + "_"))
                    + site + (forceFresh ? System.currentTimeMillis() : "");

            if (nameCache != null) {
                fileName = nameCache.get(tempName);
            } else {
                fileName = null;
            }
            if (TextUtils.isEmpty(fileName)) {
                fileName = BookFileNames.toFileName(tempName);

                if (nameCache != null) {
                    nameCache.put(tempName, fileName);
                }
            }

        } catch (Exception ex) {

            Logger2.e(ex);
        }

        return fileName;
    }

    public Drawable loadCached(String site) {
        return loadCached(null, site);
    }

    /**
     * Memory first, then the file if it exists; an empty site returns null. mutate() keeps state
     * such as alpha or color filter set by one caller from being shared with other drawables of
     * the same bitmap, and a file hit is cached.
     */
    public Drawable loadCached(String tag, String site) {
        Drawable result = null;
        if (!TextUtils.isEmpty(site)) {
            String cacheName = getCacheKey(tag, site);

            SoftReference<Drawable> cached = null;

            // Only the map read is locked; decoding below is not, so two threads may decode one
            // file and the later put wins.
            synchronized (this) {
                if (drawableCache != null) {
                    cached = drawableCache.get(cacheName);
                }
            }

            Drawable base = (cached != null ? cached.get() : null);
            result = (BitmapUtils.isDrawableInvalid(base) ? null : base
                    .mutate());

            if (BitmapUtils.isDrawableInvalid(result)) {

                String path = getFilePath(tag, site);

                File file = new File(path);

                // Only existence is checked, unlike loadFromFile; any Throwable from decoding is
                // logged and leaves the invalid result.
                if (file.exists()) {
                    try {
                        BitmapDrawable bitmapDrawable = new SafeBitmapDrawable(path);
                        bitmapDrawable.setTargetDensity(ApplicationInit.appContext
                                .getResources().getDisplayMetrics());
                        result = bitmapDrawable.mutate();

                        putCached(getCacheKey(tag, site), result);
                    } catch (Throwable e) {
                        Logger2.e(e);
                    }
                }
            }
        }

        return result;
    }
}
