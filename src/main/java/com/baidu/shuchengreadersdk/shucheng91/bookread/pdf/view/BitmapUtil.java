/*
 * Keeps each non-null rendered page bitmap in one static list until release recycles them all and
 * empties it. Both methods lock the class.
 */
package com.baidu.shuchengreadersdk.shucheng91.bookread.pdf.view;

import android.graphics.Bitmap;

import java.util.ArrayList;
import java.util.List;

/**
 * The rendered page bitmaps, freed when the viewer closes.
 */
class BitmapUtil {
    private static final List<Bitmap> bitmaps = new ArrayList<Bitmap>();

    static synchronized void keep(Bitmap bitmap) {
        if (bitmap != null) {
            bitmaps.add(bitmap);
        }
    }

    static synchronized void release() {
        for (Bitmap bitmap : bitmaps) {
            // Once recycled, a kept bitmap can no longer be drawn.
            bitmap.recycle();
        }
        bitmaps.clear();
    }
}
