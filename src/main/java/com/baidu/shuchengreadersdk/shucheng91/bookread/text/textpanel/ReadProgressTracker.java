package com.baidu.shuchengreadersdk.shucheng91.bookread.text.textpanel;

import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.baidu.shuchengreadersdk.shucheng91.setting.ReaderSettings;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Process-wide state of the page header (chapter title) and footer (clock, battery, percent)
 * drawn on each text page, and the heights the layout reserves for them.
 */
public class ReadProgressTracker {
    private static ReadProgressTracker instance;

    private Paint titlePaint;
    private float titleHeight;
    private int titleLines = 1;
    private String chapterTitle;
    private String chapterExtra;
    private float battery = 1.0f;
    private float percent;
    private boolean locked;
    private final float density = Resources.getSystem().getDisplayMetrics().density;

    private ReadProgressTracker() {
    }

    public static synchronized ReadProgressTracker getInstance() {
        if (instance == null) {
            instance = new ReadProgressTracker();
        }
        return instance;
    }

    /** Room above the text for the chapter line; none when the header is hidden. */
    public float getHeaderHeight() {
        return ReaderSettings.getInstance().isHeaderShown() ? TextDraw2.getHeaderHeight() : 0;
    }

    public float getTopBarHeight() {
        return TextDraw2.getHeaderHeight();
    }

    public float getBottomBarHeight() {
        return StatusTextStyle.isEnabled() ? TextDraw2.getHeaderHeight() : ReaderDimens.defaultBottomBarHeight();
    }

    public float getTitleHeight() {
        return titleHeight;
    }

    public void setTitleHeight(float titleHeight) {
        this.titleHeight = titleHeight;
    }

    /** Gap between a chapter title and the first text line. */
    public float getTitleOffset() {
        return 12.0f * density;
    }

    public float getLineGap() {
        return ReaderSettings.getInstance().getLineSpacing();
    }

    public Paint getTitlePaint() {
        return titlePaint;
    }

    public void setTitlePaint(Paint titlePaint) {
        this.titlePaint = titlePaint;
    }

    /** Titles are drawn bold. */
    public void applyTitleStyle(Paint paint) {
        paint.setFakeBoldText(true);
        if (titlePaint != null) {
            paint.setColor(titlePaint.getColor());
            paint.setTypeface(titlePaint.getTypeface());
        }
    }

    public void setTitleLines(int titleLines) {
        this.titleLines = titleLines;
    }

    public int getTitleLines() {
        return titleLines;
    }

    public void setChapterTitle(String chapterTitle) {
        this.chapterTitle = chapterTitle;
    }

    public void setChapterInfo(String title, String extra) {
        this.chapterTitle = title;
        this.chapterExtra = extra;
    }

    public String getChapterTitle() {
        return chapterTitle;
    }

    public void setLocked(boolean locked) {
        this.locked = locked;
    }

    public void updateBattery(float battery) {
        this.battery = battery;
    }

    public void updatePercent(float percent) {
        this.percent = percent;
    }

    public float getPercent() {
        return percent;
    }

    /** Clock and battery at the foot of the page, and the chapter title at its head. */
    public void drawFooter(Canvas canvas) {
        Paint paint = StatusTextStyle.getPaint();
        if (chapterTitle != null) {
            PanelRenderer.drawTitle(canvas, paint, chapterExtra != null ? chapterTitle + " " + chapterExtra : chapterTitle);
        }
        TextDraw2.drawHeaderText(canvas, paint, new SimpleDateFormat("HH:mm", Locale.getDefault()).format(new Date()));
        TextDraw2.drawBatteryIcon(canvas, paint, battery);
    }

    public void drawPercentText(Canvas canvas, String text, boolean highlight) {
        Paint paint = StatusTextStyle.getPaint();
        paint.setFakeBoldText(highlight);
        TextDraw2.drawFooterText(canvas, paint, text);
        paint.setFakeBoldText(false);
    }

    /** Thin bar along the foot of the page, as long as the read share of the book. */
    public void drawProgressMark(Canvas canvas) {
        if (StatusTextStyle.isEnabled() && !locked) {
            Paint paint = StatusTextStyle.getPaint();
            float y = canvas.getHeight() - density;
            canvas.drawRect(0, y, canvas.getWidth() * Math.min(1f, Math.max(0f, percent)), canvas.getHeight(), paint);
        }
    }

    /** At the start of the book no progress bar is drawn. */
    public void drawStartMark(Canvas canvas) {
    }
}
