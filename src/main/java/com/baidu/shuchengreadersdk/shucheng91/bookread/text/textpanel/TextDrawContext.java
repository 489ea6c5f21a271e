/*
 * Adapts a TextDraw view to TextPanelCallback. Panel components read its sizes, paint, scroll
 * start, page cache and reader position through this one interface, and send redraws, posted
 * tasks, note actions and selection state back to it. Every method forwards to a field or method
 * of the same TextDraw, so each call reads the view's current value.
 */
package com.baidu.shuchengreadersdk.shucheng91.bookread.text.textpanel;

import android.content.Context;
import android.graphics.Paint;
import android.view.View;

import com.baidu.shuchengreadersdk.shucheng91.bookread.text.textpanel.page.PageLayout;
import com.baidu.shuchengreadersdk.shucheng91.bookread.text.textpanel.page.TextPageLayout;
import com.baidu.shuchengreadersdk.shucheng91.favorite.model.ReadPosition;

import java.io.IOException;

class TextDrawContext implements TextPanelCallback {

    final TextDraw textDraw;

    TextDrawContext(TextDraw textDraw) {
        this.textDraw = textDraw;
    }

    @Override
    public Context getContext() {
        return textDraw.context;
    }

    @Override
    public View getView() {
        return textDraw;
    }

    @Override
    public float getScroll() {
        return textDraw.drawYStart;
    }

    @Override
    public long getCurrentPosition() throws IOException {
        // Any IOException from the reader propagates to the caller.
        return textDraw.reader.getCurrentPosition();
    }

    @Override
    public int getWordSpacing() {
        return textDraw.pageGap;
    }

    @Override
    public int getBottom() {
        // Returns the view's current height, which can differ from the screenHeight that getHeight
        // returns.
        return textDraw.getHeight();
    }

    @Override
    public float getLineGap() {
        // The distance between baselines is text size plus spacing, e.g. 36 + 12 = 48 pixels.
        return textDraw.textSize + textDraw.lineSpacing;
    }

    @Override
    public BookCoverCache<PageLayout> getPages() {
        return textDraw.pages;
    }

    @Override
    public int getPageHeight() {
        return textDraw.getPageHeight();
    }

    @Override
    public float sumPageHeight(int index) {
        return textDraw.sumPageHeight(index);
    }

    @Override
    public Paint getPaint() {
        return textDraw.textPaint;
    }

    @Override
    public PageOffset getPositionAt(
            float y, boolean includeCover) {
        // In scroll mode a page's rows start the top margin and the header below its band, so
        // its last rows lie in the next page's band: the band is taken that far lower.
        float top = TextDraw.headerHeight + ReadProgressTracker.getInstance().getHeaderHeight();
        PageOffset offset = textDraw.locatePage(y + top, includeCover);
        offset.offset += top;
        return offset;
    }

    @Override
    public TextLine getLineAt(float y) {
        return textDraw.getLineAt(y);
    }

    @Override
    public int getHeight() {
        return textDraw.screenHeight;
    }

    @Override
    public int getWidth() {
        return textDraw.pageWidth;
    }

    @Override
    public int getLineHeight() {
        return textDraw.textSize;
    }

    @Override
    public int getLineSpacing() {
        return textDraw.lineSpacing;
    }

    @Override
    public void onSelectionChanged() {
        textDraw.invalidate();
    }

    @Override
    public boolean isNightMode() {
        return textDraw.drawBookCache;
    }

    @Override
    public boolean isVertical() {
        // True when the page is wider than the screen is tall, e.g. 1920 by 1080 gives true.
        return textDraw.pageWidth > textDraw.screenHeight;
    }

    @Override
    public void refreshView() {
        // Rebuilds the pages, whereas onSelectionChanged only invalidates.
        textDraw.preparePages();
    }

    @Override
    public void postTask(Runnable r) {
        // View.post queues the task to run on the view's UI thread.
        textDraw.post(r);
    }

    @Override
    public TextPageLayout getPageStack() {
        return textDraw.pageManager;
    }

    @Override
    public void onNoteAction(int id) {
        // The action id becomes the code of the message handled by the view's toolHandler.
        textDraw.toolHandler.sendEmptyMessage(id);
    }

    @Override
    public void addNote(ReadPosition d) {
        textDraw.setCurNoteBean(d);
    }

    @Override
    public void setSelectionActive(boolean selectionActive) {
        // Selection state is kept in the view's note-mode flag.
        textDraw.noteMode = selectionActive;
    }

}
