package com.baidu.shuchengreadersdk.shucheng91.bookread.pdf;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.pdf.PdfRenderer;
import android.os.ParcelFileDescriptor;

import com.baidu.shuchengreadersdk.shucheng91.common.ScreenSize;

import java.io.File;
import java.io.IOException;

/**
 * A PDF document, rendered by the platform's PdfRenderer. A document the renderer refuses as
 * protected asks for a password; the platform renderer opens no protected documents, so such a
 * password is never accepted.
 */
public class PdfParser {
    private final ParcelFileDescriptor file;
    private final PdfRenderer renderer;

    private PdfParser(ParcelFileDescriptor file, PdfRenderer renderer) {
        this.file = file;
        this.renderer = renderer;
    }

    public static PdfParser createPdfParser(String path) throws IOException {
        ParcelFileDescriptor fd = ParcelFileDescriptor.open(new File(path), ParcelFileDescriptor.MODE_READ_ONLY);
        try {
            return new PdfParser(fd, new PdfRenderer(fd));
        } catch (SecurityException e) {
            return new PdfParser(fd, null);
        }
    }

    public boolean needsPassword() {
        return renderer == null;
    }

    public boolean authenticatePassword(String password) {
        return renderer != null;
    }

    /** Page count; -1 when the document is not open. */
    public int countPages() {
        return renderer == null ? -1 : renderer.getPageCount();
    }

    /** Page size in points. */
    public synchronized ScreenSize getPageSize(int index) {
        if (renderer == null || index < 0 || index >= renderer.getPageCount()) {
            return null;
        }
        PdfRenderer.Page page = renderer.openPage(index);
        try {
            return new ScreenSize(page.getWidth(), page.getHeight());
        } finally {
            page.close();
        }
    }

    /** The page drawn on white to a width x height bitmap. */
    public synchronized Bitmap renderPage(int index, int width, int height) {
        if (renderer == null || index < 0 || index >= renderer.getPageCount() || width <= 0 || height <= 0) {
            return null;
        }
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.WHITE);
        PdfRenderer.Page page = renderer.openPage(index);
        try {
            page.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY);
        } finally {
            page.close();
        }
        return bitmap;
    }

    /** The platform renderer gives no outline, so there is none to show. */
    public OutlineItem[] getOutline() {
        return null;
    }

    public synchronized void onDestroy() {
        if (renderer != null) {
            renderer.close();
        }
        try {
            file.close();
        } catch (IOException e) {
            // already closed
        }
    }
}
