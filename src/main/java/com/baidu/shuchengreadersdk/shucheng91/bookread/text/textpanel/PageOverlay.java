/*
 * Process-wide holder for one page's text layout and its status strings. The layout is a string
 * plus a flat position array, built by layoutLines or installed by setLayout; drawLayout draws it
 * with the paint from setPaint. When read detail is enabled, drawStatusBar draws the time, footer
 * text and battery level through TextDraw2. The chapter name and footer are drawn with
 * PanelRenderer.drawTitle. The height helpers derive the content area from the header height and,
 * outside full screen, the status bar height.
 */
package com.baidu.shuchengreadersdk.shucheng91.bookread.text.textpanel;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.text.TextUtils;
import android.util.DisplayMetrics;

import com.baidu.shucheng91.ApplicationInit;
import com.baidu.shuchengreadersdk.R;
import com.baidu.shuchengreadersdk.shucheng.setting.theme.ThemePreferences;
import com.baidu.shuchengreadersdk.shucheng91.bookread.text.textpanel.page.TextPage;
import com.baidu.shuchengreadersdk.shucheng91.common.StatusBarHelper;
import com.baidu.shuchengreadersdk.shucheng91.setting.ReaderSettings;
import com.baidu.shuchengreadersdk.shucheng91.util.AppUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class PageOverlay {
    /**
     * The instance is created lazily in getInstance without synchronization, and the public field
     * can also be replaced directly.
     */
    public static PageOverlay instance = null;
    private String chapterName;
    private DisplayMetrics displayMetrics;
    private float lineHeight;
    private int lineCount = 2;
    /**
     * Taken once at construction and reused for every status bar draw.
     */
    private Paint overlayPaint = StatusTextStyle.getPaint();
    private String pageFooter;
    /**
     * Flat pairs: the x of character i is at 2i and its y at 2i + 1.
     */
    private float[] positions;
    /**
     * Starts at 1.0 until setBatteryLevel is called; the battery fill width is multiplied by it.
     */
    private float batteryLevel = 1.0f;
    private float pageOffset = 0.0f;
    private Paint paint;
    private boolean pendingRefresh = false;
    private String text;

    private PageOverlay() {
    }

    public static PageOverlay getInstance() {
        if (instance == null) {
            instance = new PageOverlay();
        }
        return instance;
    }

    public String getLayoutText() {
        return this.text;
    }

    public float[] getPositions() {
        return this.positions;
    }

    public void setLayout(String text, float[] positions) {
        this.positions = positions;
        this.text = text;
    }

    /**
     * Turns per-character x positions into (x, y) pairs, starting at the baseline. Each wrap adds f2
     * / 1.2, and the result is the last y plus 1.2 × f2. For example, with f2 = 24 lines step 20
     * and the return adds 28.8. xPositions needs at least text.length() entries.
     */
    public float layoutLines(String text, float[] xPositions, float baseline, float f2) {
        // A fresh array replaces any layout installed by setLayout.
        this.positions = new float[text.length() * 2];
        this.text = text;
        int length = text.length();
        float y = baseline;
        for (int i = 0; i < length; i++) {
            // an x position that does not advance starts a new line
            if (i > 0 && xPositions[i] <= xPositions[i - 1] && xPositions[i - 1] != TextLayoutConfig.noWrapPosition) {
                y = (float) (y + (f2 / 1.2d));
            }
            this.positions[i * 2] = xPositions[i];
            this.positions[(i * 2) + 1] = y;
        }
        return y + (1.2f * f2);
    }

    public void drawLayout(Canvas canvas) {
        // Nothing is drawn until both setPaint and a layout have been supplied and the text is
        // non-empty.
        if (this.paint != null && !TextUtils.isEmpty(this.text) && this.positions != null) {
            TextPage.drawString(this.text, this.positions, this.paint, canvas);
        }
    }

    public void setPaint(Paint paint) {
        this.paint = paint;
        // This changes the color of the passed Paint itself, using the primary font color for the
        // current day or night mode. A later mode switch needs another setPaint call.
        this.paint.setColor(ThemePreferences.getFontTheme(ReaderSettings.getInstance().isDayMode()).getFontColorPrimary());
    }

    public Paint getPaint() {
        return this.paint;
    }

    public void drawStatusBar(Canvas canvas, String pageFooter, boolean drawChapter) {
        if (ReaderSettings.getInstance().isShowReadDetail()) {
            if (drawChapter) {
                Paint paint = new Paint();
                // CLEAR mode wipes the bottom 25 dp strip of the canvas to transparent before the
                // status items are redrawn over it.
                paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
                canvas.drawRect(new Rect(0, canvas.getHeight() - AppUtils.dipToPx(25.0f), canvas.getWidth(), canvas.getHeight()), paint);
            }
            // The time is formatted on every draw as 24-hour HH:mm in the default locale.
            SimpleDateFormat sdf = new SimpleDateFormat("HH:mm", Locale.getDefault());
            TextDraw2.drawHeaderText(canvas, this.overlayPaint, sdf.format(new Date()));
            TextDraw2.drawFooterText(canvas, this.overlayPaint, pageFooter);
            TextDraw2.drawBatteryIcon(canvas, this.overlayPaint, this.batteryLevel);
        }
    }

    public void drawChapterName(Canvas canvas) {
        if (ReaderSettings.getInstance().isShowChapterName()) {
            Paint paint = StatusTextStyle.getPaint();
            PanelRenderer.drawTitle(canvas, paint, this.chapterName);
        }
    }

    public void drawPageFooter(Canvas canvas) {
        // The footer appears only when the chapter name setting is on and the footer is non-empty,
        // and it is drawn with the same title routine as the chapter name.
        if (ReaderSettings.getInstance().isShowChapterName() && !TextUtils.isEmpty(this.pageFooter)) {
            Paint paint = StatusTextStyle.getPaint();
            PanelRenderer.drawTitle(canvas, paint, this.pageFooter);
        }
    }

    public void setDisplayMetrics(DisplayMetrics displayMetrics) {
        this.displayMetrics = displayMetrics;
    }

    public void setPageFooter(String pageFooter) {
        this.pageFooter = pageFooter;
    }

    public String getPageFooter() {
        return this.pageFooter;
    }

    public void setChapterName(String chapterName) {
        this.chapterName = chapterName;
    }

    public String getChapterName() {
        return this.chapterName;
    }

    public float getChapterNameHeight() {
        if (ReaderSettings.getInstance().isShowChapterName()) {
            // The dimension is rounded to the nearest pixel by adding 0.5 and casting to int, then
            // widened back to float.
            return (int) (ApplicationInit.appContext.getResources().getDimension(R.dimen.sc_read_ui_real_chapter_name_height) + 0.5f);
        }
        return 0.0f;
    }

    public float getHeaderHeight() {
        return TextDraw2.getHeaderHeight();
    }

    public void setBatteryLevel(float batteryLevel) {
        this.batteryLevel = batteryLevel;
    }

    public void setPageOffset(float pageOffset) {
        this.pageOffset = pageOffset;
    }

    public float getPageOffset() {
        return this.pageOffset;
    }

    public int getContentHeight(int canvasHeight) {
        // For example, with canvas 1920, header 75 and a 72 px status bar outside full screen, the
        // result is 1773.
        int height = canvasHeight - TextDraw2.getHeaderHeight();
        if (!ReaderSettings.getInstance().isFullScreen()) {
            return height - StatusBarHelper.getStatusBarHeight();
        }
        return height;
    }

    public void setPendingRefresh(boolean pendingRefresh) {
        this.pendingRefresh = pendingRefresh;
    }

    public void setLineCount(int lineCount) {
        this.lineCount = lineCount;
    }

    public int getLineCount() {
        return this.lineCount;
    }

    public float getLineHeight() {
        return this.lineHeight;
    }

    public void setLineHeight(float lineHeight) {
        this.lineHeight = lineHeight;
    }
}
