/*
 * Host contract that TextSelectionMagnifier drives. It reads page layout, scroll and paint metrics
 * through the getters and maps screen y to lines and page offsets. It sends selection and note
 * events back through the void methods.
 */
package com.baidu.shuchengreadersdk.shucheng91.bookread.text.textpanel;

import android.content.Context;
import android.graphics.Paint;
import android.view.View;

import com.baidu.shuchengreadersdk.shucheng91.bookread.text.textpanel.page.PageLayout;
import com.baidu.shuchengreadersdk.shucheng91.bookread.text.textpanel.page.TextPageLayout;
import com.baidu.shuchengreadersdk.shucheng91.favorite.model.ReadPosition;

import java.io.IOException;

public interface TextPanelCallback {
    void onSelectionChanged();

    void onNoteAction(int action);

    void addNote(ReadPosition noteOffset);

    void postTask(Runnable runnable);

    void setSelectionActive(boolean active);

    /**
     * The magnifier adds sumPageHeight(index) to the scroll to place that page's rows on screen.
     */
    float sumPageHeight(int untilPage);

    TextLine getLineAt(float y);

    BookCoverCache<PageLayout> getPages();

    PageOffset getPositionAt(float y, boolean findNext);

    int getLineHeight();

    float getLineGap();

    int getLineSpacing();

    int getWordSpacing();

    float getScroll();

    Paint getPaint();

    int getWidth();

    int getHeight();

    boolean isVertical();

    int getPageHeight();

    Context getContext();

    View getView();

    void refreshView();

    /**
     * TextSelectionMagnifier logs a throw and uses 0 in its place.
     */
    long getCurrentPosition() throws IOException;

    int getBottom();

    boolean isNightMode();

    TextPageLayout getPageStack();
}
