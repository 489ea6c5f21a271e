/*
 * Lays out and draws inline book images on a reading page, and supplies general bitmap and
 * drawable helpers. drawBitmapInPage loads the image with loadBitmap, then drawBitmap2 scales it
 * with computeScale to fit the width and the remaining height, snaps its height to whole text
 * lines and adds it to the layout's renderer, returning the height used. loadBitmap opens the
 * image from the network, from the book's directory, or from an epub, chm or archive extracted on
 * demand, and falls back to the settings' default image. Calls share static state: the page height
 * set through setPageHeight, the line spacing and density read once from ReaderSettings, and an
 * image queue cached per archive dir.
 */
package com.baidu.shuchengreadersdk.shucheng91.common;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.StateListDrawable;
import android.text.TextUtils;
import android.webkit.URLUtil;

import com.baidu.shucheng91.ApplicationInit;
import com.baidu.shuchengreadersdk.R;
import com.baidu.shuchengreadersdk.shucheng91.bookread.epub.ChapterLoader;
import com.baidu.shuchengreadersdk.shucheng91.bookread.text.textpanel.ReadProgressTracker;
import com.baidu.shuchengreadersdk.shucheng91.bookread.text.textpanel.TextDraw;
import com.baidu.shuchengreadersdk.shucheng91.bookread.text.textpanel.page.PageLayout;
import com.baidu.shuchengreadersdk.shucheng91.bookread.text.textpanel.page.BitmapItem;
import com.baidu.shuchengreadersdk.shucheng91.browser.archive.BrowserHelper;
import com.baidu.shuchengreadersdk.shucheng91.browser.archive.ImageQueue;
import com.baidu.shuchengreadersdk.shucheng91.download.DownloadManager2;
import com.baidu.shuchengreadersdk.shucheng91.download.DownloadType;
import com.baidu.shuchengreadersdk.shucheng91.setting.ReaderSettings;
import com.nd.android.pandareaderlib.util.Logger2;
import com.nd.android.pandareaderlib.util.storage.PathUtil;
import com.nd.android.pandareaderlib.parser.chm.ChmParser;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;

public class BitmapUtils {
    /**
     * Page height used by drawBitmap2 for its fit checks; it stays 0 until setPageHeight is
     * called.
     */
    private static int pageHeight;
    
    public static void setPageHeight(int pageHeight) {
        BitmapUtils.pageHeight = pageHeight;
    }
    
    /**
     * 绘制一页中的图片
     */
    public static int drawBitmapInPage(PageLayout layout, BitmapItem item, Paint defaultPaint,
            float originY, boolean forceDraw) {
        // The item's first, second and third values serve as loadBitmap's url, bookFilePath and
        // dir. The result is the vertical space the image takes, or the height it needs when it is
        // not drawn.
        return drawBitmap2(layout, item, defaultPaint,
                loadBitmap(item.getFirst(), item.getSecond(), item.getThird()), originY, forceDraw);
    }
    
    /**
     * 进行图片的绘制
     */
    @SuppressWarnings("deprecation")
    private static int drawBitmap2(PageLayout layout, BitmapItem item, Paint defaultPaint,
            Bitmap bitmap, float originY, boolean forceDraw) {
        // A missing bitmap draws nothing and takes no height.
        if (bitmap == null) {
            Logger2.error("drawBitmap() bitmap is Null ..."); //$NON-NLS-1$
            return 0;
        }
        final int pad = PageLayout.getBasePadding();
        int textHeight = layout.getContentHeight() - TextDraw.bottomMargin - pad;
        // Available width is the page width minus the base padding, reduced further by the left
        // and right shadow insets when shadow mode is 1.
        int bitmapWidth = layout.getPageWidth() - pad;
        if (ReaderSettings.getInstance().getShadowMode() == 1) {
            final Rect rect = com.baidu.shuchengreadersdk.shucheng91.common.PageLayout.getShadowBounds();
            bitmapWidth -= rect.left + rect.right;
        }
        final int pageheight = pageHeight;

        // 图片太大，无法显示在当前页时
        int bitmapHeight = bitmap.getHeight();
        int sourceWidth = bitmap.getWidth();
        // If the image is taller than the space below originY, originY lies below the first line
        // area, and drawing is not forced, nothing is drawn and the full page height is returned.
        // An image starting in the first line area is scaled down instead.
        if (bitmapHeight > pageheight - originY - 0.5
                && !isLineOverflow(originY, defaultPaint) && !forceDraw) {
            return pageheight;
        }

        int textSize = (int) defaultPaint.getTextSize();
        int notAllowedHeight = (int) defaultPaint.getTextSize();
        // The scale fits the image into the remaining height and the available width without ever
        // enlarging it.
        float scale = computeScale((int) (pageheight - originY), bitmapWidth, bitmapHeight,
                sourceWidth, notAllowedHeight);
        int height = (int) (bitmapHeight * scale); // 图片高
        int width = (int) (sourceWidth * scale);// 图片宽
        // Integer division rounds up to whole lines of fontSize + textSize. For example, with
        // height 95, textSize 30 and fontSize 10, (95 + 39) / 40 gives 3 lines and max = 120.
        int lineCount = (int) ((height + textSize + fontSize - 1.0F) / (fontSize + textSize));
        float max = (fontSize + textSize) * lineCount;
        // When the image starts in the first text line, originY is added to max before the fit
        // check.
        if (originY < textSize + 0.1) {
            max += originY;
        }
        // 放得下时，高度按整行对齐
        if (max < pageHeight) {
            // In the example, height becomes 3 × 40 = 120, so the text after the image starts on a
            // line boundary. The drawn image keeps its scaled size.
            height = (textSize + fontSize) * lineCount;
        }
        // An image that still overflows the page after scaling is not drawn unless forced, but its
        // height is still returned.
        if (height + originY > pageheight && !forceDraw) {
            return height;
        }
        // Centers the image horizontally. For example, an available width of 700 and a scaled
        // width of 500 give left = 100.
        float left = (bitmapWidth - width) / 2.0f;
        RectF rectF = new RectF(left, originY, sourceWidth * scale + left, bitmapHeight * scale
                + originY);
        item.setPosition(rectF.left, rectF.top);
        // A scaled copy is stored in the item together with its position, and the item is
        // registered with the layout's renderer.
        item.setBitmap(Bitmap.createScaledBitmap(bitmap, (int) rectF.width(), (int) rectF.height(),
                true));
        layout.getRenderer().addImage(item);
        return height;
    }
    
    /**
     * True when top lies within the first line region, made up of the text size, the line gap and
     * the header height. drawBitmap2 never skips an image that starts there.
     */
    private static final boolean isLineOverflow(float top, Paint mPaint) {
        return top < mPaint.getTextSize() + ReadProgressTracker.getInstance().getLineGap()
                + TextDraw.headerHeight + 0.01f;
    }

    /**
     * Loads the whole bitmap only to read its height. The result is 0 only when loading returns
     * null.
     */
    public static int getBitmapHeight(String url, String bookFilePath, String dir) {
        Bitmap bitmap = loadBitmap(url, bookFilePath, dir);
        return bitmap == null ? 0 : bitmap.getHeight();
    }

    /**
     * Image queue for the most recent archive dir. It is reused while later calls name the same
     * dir.
     */
    private static ImageQueue imageQueue = null;
    private static String imageQueueDir = null;
    
    /**
     * Returns the image bitmap, using the settings' default image whenever the source cannot be
     * opened or decoded. It can block for about 30 seconds while an epub image is still being
     * extracted.
     */
    public static Bitmap loadBitmap(String url, String bookFilePath, String dir) {
        InputStream inputStream = null;
        try {
            if (!TextUtils.isEmpty(url)) {
                // Network URLs are streamed through the download manager; any other url is treated
                // as a file path.
                if (URLUtil.isNetworkUrl(url)) {
                    inputStream = DownloadManager2.getInstance(DownloadType.get).openStream(url, -1);
                } else {
                    String zipName = null;
                    String dirPath = getBookDir(bookFilePath, dir);
                    // Relative paths are resolved against the book directory. Paths already under
                    // that directory are used unchanged.
                    if (!url.startsWith(dirPath)) {
                        // For archive dirs (non-empty and neither epub nor chm), the url first
                        // gets the book file's sub-path inside the archive. That path is also kept
                        // in zipName as the entry to extract.
                        if (!TextUtils.isEmpty(dir)
                                && !dir.endsWith(".epub") && !dir.endsWith(".chm")) { //$NON-NLS-1$ //$NON-NLS-2$
                            zipName = resolveImagePath(url, bookFilePath, dir);
                            url = zipName;
                        }
                        if (!dirPath.endsWith(File.separator)) {
                            url = dirPath + File.separator + url;
                        } else {
                            url = dirPath + url;
                        }
                    }
                    Logger2.debug(url);
                    
                    File file = new File(url);
                    // A missing file is extracted from its container on demand, chosen by the
                    // dir's extension.
                    if (!file.exists() && !TextUtils.isEmpty(dir)) {
                        if (dir.endsWith(".epub")) { //$NON-NLS-1$
                            if (ChapterLoader.getInstance(dir).isExtracting(url)) {
                                // 等待图片文件生成，最多约30秒
                                try {
                                    // Polls every 100 ms, at most 300 times, until the extraction
                                    // already in progress produces the file.
                                    for (int i = 0; !file.exists() && i < 300; i++) {
                                        Thread.sleep(100);
                                    }
                                } catch (Throwable t) {
                                    Logger2.error(t);
                                }
                            } else {
                                if (ChapterLoader.getInstance(dir).extractFile(url)) {
                                    // After a successful extraction, a fresh File is built for the
                                    // existence check below.
                                    file = new File(url);
                                }
                            }
                        } else if (dir.endsWith(".chm")) { //$NON-NLS-1$
                            try {
                                // For a chm, every file with an image extension listed in
                                // sc_fileEndingImage is extracted, not only the requested one.
                                ChmParser.getInstance(dir).
                                extractFiles(ApplicationInit.appContext.getResources()
                                        .getStringArray(R.array.sc_fileEndingImage));
                            } catch(Exception ex) {
                                Logger2.error(ex);
                            }
                        } else {
                            // The queue is created for the current dir and reused on later
                            // calls for the same dir.
                            if (imageQueue == null || !dir.equals(imageQueueDir)) {
                                imageQueue = BrowserHelper
                                        .createImageQueue(dir);
                                imageQueueDir = dir;
                            }
                            // Extracts the archive entry recorded in zipName.
                            imageQueue.extract(zipName, false);
                        }
                    }
                    // A file that is still missing after extraction is replaced by the default
                    // image stream.
                    if (file.exists()) {
                        inputStream = new FileInputStream(file);
                    } else {
                        inputStream = ReaderSettings.getInstance().getDefaultImageStream();
                    }
                }
            }
        } catch (Exception e) {
            // Any failure while locating or opening the image also falls back to the default image
            // stream.
            inputStream = ReaderSettings.getInstance().getDefaultImageStream();
            Logger2.error(e);
        }
        BitmapDrawable drawable = null;
        try {
            // Decoding goes through BitmapDrawable. The stream is closed in finally whether
            // decoding succeeds or not.
            drawable = new BitmapDrawable(inputStream);
        } catch (Exception e) {
            Logger2.error(e);
        } finally {
            try {
                if (inputStream != null) {
                    inputStream.close();
                }
            } catch (Exception e2) {
                Logger2.warn(e2);
            }
        }

        // If decoding produced no bitmap, including for the null stream left by an empty url, the
        // default image is decoded a second time.
        if (drawable == null || drawable.getBitmap() == null) {
            InputStream defaultStream = null;
            try {
                defaultStream = settings.getDefaultImageStream();
                drawable = new BitmapDrawable(defaultStream);
            } catch (Exception e) {
                Logger2.error(e);
            } finally {
                try {
                    if (defaultStream != null) {
                        defaultStream.close();
                    }
                } catch (Exception e2) {
                    Logger2.warn(e2);
                }
            }
        }
        // The target density comes from the value read from settings at class load.
        drawable.setTargetDensity(density);
        return drawable.getBitmap();
    }
    
    /**
     * 计算图片缩放比例，使图片的高和宽都不超出可用区域，且不放大
     */
    public static float computeScale(int pageheight, int bitmapWidth,
            int bitmapHeight, int sourceWidth, int notAllowedHeight) {
        // Usable height leaves 5 px plus one line spacing above and below the image. For example,
        // pageheight 1000 with fontSize 10 gives 975, so a 1950-pixel-tall image gets scale1 =
        // 0.5.
        float scaleHeight = pageheight - 5 - fontSize * 2;
        float scale1 = scaleHeight / bitmapHeight;
        // Usable width removes 5 px and both text margins. If that leaves 650 for an image 325
        // wide, scale2 is 2.
        float scale2 = (bitmapWidth - 5 - TextDraw.leftMargin - TextDraw.rightMargin)
                / (float) sourceWidth;
        // Capping at 1 keeps small images at their natural size. The example returns min(1, 0.5,
        // 2) = 0.5.
        return Math.min(1, Math.min(scale1, scale2));
    }
    
    /**
     * 图片在压缩包中的路径
     */
    public static String resolveImagePath(String url, String bookFilePath,
            String dir) {
        String dirPath = getBookDir(bookFilePath, dir);
        int len = dirPath.length();
        int lastIndex = bookFilePath.lastIndexOf(File.separator);
        // len also counts the separator after the directory when dirPath does not end with one.
        if (!dirPath.endsWith(File.separator)) {
            len++;
        }
        // Takes the part of bookFilePath between the book directory and the file name as the url's
        // prefix. For example, dirPath "/sd/temp" gives len 9; with bookFilePath
        // "/sd/temp/a/b/c.html", the last separator is at 12, so substring(9, 13) = "a/b/" is
        // prepended to url.
        if (lastIndex + 1 > len) {
            url = bookFilePath.substring(len, lastIndex + 1) + url;
        }
        return url;
    }
    
    /**
     * 图片所在的目录
     */
    public static String getBookDir(String url, String dir) {
        // An empty url is returned unchanged. For no dir, an epub or a chm, the part of url before
        // its last separator is returned; zip and rar map to the shared temp directory; any other
        // dir leaves url unchanged.
        if (!TextUtils.isEmpty(url)) {
            if (TextUtils.isEmpty(dir) || dir.endsWith(".epub")
                    || dir.endsWith(".chm")) {
                int index = url.lastIndexOf(File.separator);
                if (index >= 0) {
                    url = url.substring(0, index);
                }
            } else if (dir.endsWith(".zip")) { //$NON-NLS-1$
                url = PathUtil.getAbsolutePath( "temp/"); //$NON-NLS-1$
            } else if (dir.endsWith(".rar")) { //$NON-NLS-1$
                url = PathUtil.getAbsolutePath(
                        "temp/"); //$NON-NLS-1$
            }
        }
        return url;
    }
    
    /**
     * 获取指定image资源尺寸
     */
    public static ScreenSize getDrawableSize(int resid) {
        ScreenSize size = new ScreenSize(0, 0);
        // Resource id 0 yields a 0×0 size without touching resources.
        if (resid != 0) {
            Drawable draw = ApplicationInit.appContext.getResources()
                    .getDrawable(resid);
            size = new ScreenSize(draw.getIntrinsicWidth(),
                    draw.getIntrinsicHeight());
        }
        return size;
    }
    
    /**
     * 获取指定图片文件的尺寸
     */
    public static ScreenSize getImageSize(String path) {
        ScreenSize size = new ScreenSize(0, 0);
        if (!TextUtils.isEmpty(path)) {
            File file = new File(path);
            if (file.exists()) {
                BitmapFactory.Options options = new BitmapFactory.Options();
                // Only the bounds are decoded, so no pixel memory is allocated.
                options.inJustDecodeBounds = true;
                BitmapFactory.decodeFile(path, options);
                size = new ScreenSize(options.outWidth, options.outHeight);
            }
        }
        return size;
    }
    
    /**
     * bitmap --> drawable
     */
    public static Drawable toDrawable(Bitmap bitmap) {
        return bitmap != null ? new BitmapDrawable(bitmap) : null;
    }
    
    /**
     * drawable --> bitmap
     */
    public static Bitmap toBitmap(Drawable drawable) {
        // Any drawable that is not a BitmapDrawable gives null.
        return drawable != null && drawable instanceof BitmapDrawable ? ((BitmapDrawable) drawable)
                .getBitmap() : null;
    }
    
    /**
     * Detaches the callback of the drawable, and for layer drawables of every layer recursively.
     * Bitmaps are left alive.
     */
    public static void releaseDrawable(Drawable draw) {
        if (draw != null) {
            if (draw instanceof LayerDrawable) {
                LayerDrawable layer = (LayerDrawable) draw;
                int size = layer.getNumberOfLayers();
                for (int i = 0; i < size; i++) {
                    releaseDrawable(layer.getDrawable(i));
                }
            } else {
                draw.setCallback(null);
            }
        }

    }
    
    /**
     * Looks up the resource drawable and recycles it through recycleDrawable. Ids of 0 or below
     * are ignored.
     */
    public static void releaseResourceDrawable(int resid) {
        if (resid > 0) {
            Resources res = ApplicationInit.appContext.getResources();
            Drawable draw = res.getDrawable(resid);
            recycleDrawable(draw);
        }
    }
    
    /**
     * Works like releaseDrawable, but a bitmap drawable also has its bitmap recycled, after which
     * that bitmap can no longer be drawn.
     */
    public static void recycleDrawable(Drawable draw) {
        if (draw != null) {
            if (draw instanceof LayerDrawable) {
                LayerDrawable layer = (LayerDrawable) draw;
                int size = layer.getNumberOfLayers();
                for (int i = 0; i < size; i++) {
                    recycleDrawable(layer.getDrawable(i));
                }
            } else if (draw instanceof StateListDrawable) {
                draw.setCallback(null);
            } else if (draw instanceof BitmapDrawable) {
                draw.setCallback(null);
                Bitmap bitmap = toBitmap(draw);
                if (bitmap != null && !bitmap.isRecycled()) {
                    bitmap.recycle();
                }
            } else {
                draw.setCallback(null);
            }
        }
    }
    
    public static void recycleBitmap(Bitmap bitmap) {
        if (bitmap != null && !bitmap.isRecycled()) {
            bitmap.recycle();
        }
    }
    
    private static ReaderSettings settings = ReaderSettings.getInstance();
    /**
     * Line spacing read once at class load and used as the gap unit around images. Later changes
     * to the setting are not seen here.
     */
    private static int fontSize = settings.getLineSpacing();// 图片上下各留一点的空行大小
    // 密度
    private static int density = settings.getDensity();
    public static BitmapDrawable toBitmapDrawable(Bitmap bitmap) {
        BitmapDrawable drawable = null;
        // A null or recycled bitmap gives null.
        if (bitmap != null && !bitmap.isRecycled()) {
            drawable = new BitmapDrawable(bitmap);
            drawable.setTargetDensity(ReaderSettings.getInstance()
                    .getDensity());

        }
        return drawable;
    }
    
    public static boolean isBitmapInvalid(Bitmap bitmap) {
        return bitmap == null || bitmap.isRecycled();
    }
   
    public static boolean isDrawableInvalid(Drawable drawable) {
        return isBitmapInvalid(toBitmap(drawable));
    }
    
    /**
     * Clips the bitmap to an oval that fills w×h: the oval is painted first, then SRC_IN keeps
     * bitmap pixels only where the oval was drawn. Source and destination are both the rect (0, 0,
     * w, h), so the bitmap is cropped rather than scaled. Invalid input or any failure returns
     * null.
     */
    public static Bitmap toCircleBitmap(Bitmap bitmap, int w, int h) {
        Bitmap output = null;
        try {
            if (!isBitmapInvalid(bitmap)) {
                // ARGB_4444 keeps an alpha channel, so the area outside the oval stays
                // transparent.
                output = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_4444);
                final int color = 0xff424242;
                final Paint paint = new Paint();
                paint.setAntiAlias(true);
                paint.setColor(color);
                final Rect rect = new Rect(0, 0, w, h);
                final RectF rectF = new RectF(rect);
                final Canvas canvas = new Canvas(output);
                canvas.drawArc(rectF, 0, 360, true, paint);
                paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
                canvas.drawBitmap(bitmap, rect, rect, paint);
                canvas.save();
            }
        } catch (Exception e) {
            Logger2.error(e);
        }
        return output;
    }
}
