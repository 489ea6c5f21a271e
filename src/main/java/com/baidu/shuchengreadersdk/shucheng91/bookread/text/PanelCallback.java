/*
 * Adapts the reader activity to the TextPanel interface. Jump, chapter-change and refresh requests
 * from the panel are forwarded to the activity. Queries for progress, book id, read mode and file
 * path are answered from the activity's fields. reset clears the reader's selection and the head
 * and tail chapter markers, and in this class the public flags and chapter fields are set only
 * there and in the constructor.
 */
package com.baidu.shuchengreadersdk.shucheng91.bookread.text;

import android.text.TextUtils;

import com.baidu.shuchengreadersdk.shucheng91.bookread.text.textpanel.TextPanel;
import com.baidu.shuchengreadersdk.shucheng91.setting.ReaderSettings;

import java.util.Locale;

class PanelCallback implements TextPanel {

    final TextViewerActivity activity;
    public boolean jumpPending, tailReached, offsetRestored;
    public TextPosition headChapter, tailChapter;
    private float lastProgress;

    PanelCallback(TextViewerActivity activity) {
        this.activity = activity;
        jumpPending = false;
        tailReached = false;
        // Starts at -1. While it is not positive, jumpToPercent always forwards the jump.
        lastProgress = -1f;
    }

    @Override
    public void reset() {
        if (activity.readerView != null) {
            activity.readerView.resetSelection();
        }
        headChapter = null;
        tailChapter = null;
        jumpPending = false;
        tailReached = false;
        ReaderSettings.getInstance().setSelecting(false);
    }

    public boolean jumpToPercent(float value) {
        // The jump is skipped only when lastProgress is positive and the new value is within 0.001
        // of it. For example, a last value of 42.5 and a new value of 42.5005 is skipped. The
        // method returns true either way.
        if (!(lastProgress > 0 && Math.abs(value - lastProgress) < 0.001)) {
            activity.jumpToPercent(value);
        }
        return true;
    }

    public boolean prevChapter() {
        // Both chapter moves return true whatever the activity does with the request.
        activity.goPreviousChapter(false, false, 0, false, true);
        return true;
    }

    public boolean nextChapter() {
        activity.goNextChapter(false, false, false, true);
        return true;
    }

    public float getPercent() {
        float result = 0;
        if (activity.readerView != null && activity.textFile != null) {

            try {
                float offset = (float) activity.readerView.getActualOffset();
                float total = activity.textFile.length();
                // Offset over total length, as a percent rounded to two decimals. For example,
                // 1000 of 3000 gives 33.333, then 3333 after rounding, then 33.33. Any exception
                // gives 0.
                result = offset / total * 100;
                result = Math.round(result * 100) / 100f;
            } catch (Exception e) {
                return 0;
            }

        }
        return result;
    }

    @Override
    public String getBookId() {
        // An online session's book id takes priority over the activity's own bookId.
        if (null != activity.novelZoneSession) {
            return activity.novelZoneSession.getBookId();
        } else {
            return activity.bookId;
        }
    }

    /**
     * 根据原始URL判断当前阅读器的模式，无法识别时返回-1
     */
    @Override
    public int getReadMode() {
        int modeNum = -1;
        String mode = activity.getIntent().getStringExtra(
                "key_primeval_url");
        if (!TextUtils.isEmpty(mode)) {
            // Lowercased with the default locale and matched by substring; the first branch that
            // matches wins. For example, a URL containing "ndaction:readcomic" gives 1, and an
            // unknown or missing URL gives -1.
            mode = mode.toLowerCase(Locale.getDefault());
            if (mode.contains("ndaction:readonline")
                    || mode.contains("ndaction:listenonline")) {
                modeNum = 0;
            } else if (mode.contains("ndaction:readcomic")) {
                modeNum = 1;
            } else if (mode.contains("ndaction:readbook")
                    || mode.contains("ndaction:listenbook")) {
                modeNum = 2;
            } else if (mode.contains("ndaction:readmag")) {
                modeNum = 3;
            }
        }
        return modeNum;
    }

    @Override
    public void refresh() {
        if (activity.readerView != null) {
            // postInvalidate lets a redraw be requested from a thread other than the UI thread.
            activity.readerView.postInvalidate();
        }
    }

    /**
     * 当前阅读书籍的文件路径
     */
    @Override
    public String getFilePath() {
        return activity.filePath;
    }

}
