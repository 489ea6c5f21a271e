package com.nd.android.pandareaderlib.util;

import android.graphics.Bitmap;

import java.util.ArrayList;
import java.util.List;

/** Bitmaps shared by the reader's pages, recycled together when the pages go. */
public final class BitmapCacheManager {

    private static final BitmapCacheManager INSTANCE = new BitmapCacheManager();

    private final List<Bitmap> bitmaps = new ArrayList<Bitmap>();

    private BitmapCacheManager() {
    }

    public static BitmapCacheManager getInstance() {
        return INSTANCE;
    }

    /** Recycles and forgets every cached bitmap. */
    public synchronized void release() {
        for (Bitmap b : bitmaps) {
            if (b != null && !b.isRecycled()) {
                b.recycle();
            }
        }
        bitmaps.clear();
    }
}
