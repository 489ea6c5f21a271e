/*
 * Loads a bitmap from a file path with size-based downsampling and RGB_565 pixels. It guards
 * drawing so that an invalid bitmap or a throwing draw produces nothing instead of propagating.
 */
package com.baidu.shuchengreadersdk.shucheng91.bitmap;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;

import com.baidu.shuchengreadersdk.shucheng91.common.BitmapUtils;
import com.nd.android.pandareaderlib.util.Logger2;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * An extended BitmapDrawable, which can defend the situation when it is drawn
 * after the bitmap inside it has been recycled. Large bitmap files are
 * downsampled on loading, which can prevent OOM (i.e. out of memory).
 */
public class SafeBitmapDrawable extends BitmapDrawable {

    public SafeBitmapDrawable() {
        super();
    }

    public SafeBitmapDrawable(Bitmap bitmap) {
        super(bitmap);
    }

    public SafeBitmapDrawable(String bmpFile) {
        super(loadBitmap(bmpFile));
    }

    /**
     * Returns null if the file cannot be opened or decoded, with the error logged and the stream
     * closed in finally.
     */
    private static Bitmap loadBitmap(String bmpFile) {
        Bitmap be = null;
        File file = new File(bmpFile);
        BitmapFactory.Options options = new BitmapFactory.Options();
        // RGB_565 stores 2 bytes per pixel instead of the 4 of ARGB_8888, at the cost of the alpha
        // channel.
        options.inPreferredConfig = Bitmap.Config.RGB_565;
        options.inPurgeable = true;
        options.inInputShareable = false;

        InputStream in = null;
        try {
            in = new FileInputStream(file);
            // The thresholds use the file's byte length, not its pixel size. A 100 KB file decodes
            // with inSampleSize 2 (half width and height, a quarter of the pixels), a 200 KB file
            // decodes with 4, and 60 KB or less decodes at full size.
            if (file.length() > 160 * 1024) {
                options.inSampleSize = 4;
                Logger2.e("too big bmp " + bmpFile + "  size " + file.length());
            } else if (file.length() > 60 * 1024) {
                options.inSampleSize = 2;
                Logger2.e("too big bmp " + bmpFile + "  size " + file.length());
            }
            be = BitmapFactory.decodeStream(in, null, options);
        } catch (Exception e) {
            Logger2.e(e);
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (IOException e) {
                    Logger2.e(e);
                }
            }
        }
        return be;
    }

    @Override
    public void draw(Canvas canvas) {
        try {
            if (!BitmapUtils.isBitmapInvalid(getBitmap())) {
                super.draw(canvas);
            } else {
                Logger2.e("$$$ Bitmap is recycled.");
            }
        } catch (Throwable e) {
            // Any Throwable, including OutOfMemoryError, is swallowed after requesting garbage
            // collection, so the frame simply omits this drawable.
            System.gc();
        }
    }
}
