package com.baidu.shuchengreadersdk.shucheng91.bookread.pdf.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.widget.ImageView;

import com.baidu.shuchengreadersdk.shucheng91.bookread.pdf.PdfParser;
import com.baidu.shuchengreadersdk.shucheng91.common.ScreenSize;

/**
 * One PDF page, rendered to fit the view's size with its proportions kept.
 */
public class PdfPageView extends ImageView {
    private final PdfParser parser;
    private final ScreenSize viewSize;
    private int page = -1;

    public PdfPageView(Context context, PdfParser parser, ScreenSize viewSize) {
        super(context);
        this.parser = parser;
        this.viewSize = viewSize;
        setBackgroundColor(Color.WHITE);
        setScaleType(ScaleType.FIT_CENTER);
    }

    public int getPage() {
        return page;
    }

    /** Shows page index, whose size in points is pageSize. */
    public void setPage(int index, ScreenSize pageSize) {
        page = index;
        if (pageSize == null || pageSize.width <= 0 || pageSize.height <= 0) {
            return;
        }
        float scale = 1f;
        if (viewSize.width > 0 && viewSize.height > 0) {
            scale = Math.min((float) viewSize.width / pageSize.width, (float) viewSize.height / pageSize.height);
        }
        Bitmap bitmap = parser.renderPage(index, Math.max(1, (int) (pageSize.width * scale)),
                Math.max(1, (int) (pageSize.height * scale)));
        setImageBitmap(bitmap);
    }

    /** Blank page while the size of page index is measured. */
    public void showPlaceholder(int index) {
        page = index;
        setImageBitmap(null);
    }
}
