/*
 * Applies reading-setting changes to the open page. Each text or layout change rebuilds metrics or
 * layout, re-seeks the view to the saved read offset and page offset, and redraws, so reading
 * resumes at the same spot. A color change flags the theme as changed and reapplies the theme.
 */
package com.baidu.shuchengreadersdk.shucheng91.bookread.text;

import com.baidu.shuchengreadersdk.shucheng.setting.popupmenu.FontSettingListener;
import com.baidu.shuchengreadersdk.shucheng.setting.theme.Theme;
import com.baidu.shuchengreadersdk.shucheng91.bookread.text.textpanel.TextPaintCache;
import com.baidu.shuchengreadersdk.shucheng91.common.PageLayout;

class SettingsChangeListener implements FontSettingListener {
    final TextViewerActivity activity;

    SettingsChangeListener(TextViewerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFontSizeChanged(int fontSize) {
        if (this.activity.readerView != null) {
            // The paint cache is cleared before updateTextSize, so measurement does not reuse
            // paints built for the old size.
            TextPaintCache.clear();
            this.activity.readerView.updateTextSize();
            // Re-seeking is needed because a new text size changes where pages break; the same
            // offsets are reapplied after each relayout below.
            this.activity.readerView.setOffset(this.activity.readOffset, this.activity.readPageOffset, true, false);
            this.activity.readerView.invalidate();
        }
    }

    @Override
    public void onSpacingChanged(int paragraphSpacing, int lineSpacing) {
        if (this.activity.readerView != null) {
            // The new spacing values are not read here; only the relayout, re-seek and redraw run.
            this.activity.readerView.relayout();
            this.activity.readerView.setOffset(this.activity.readOffset, this.activity.readPageOffset, true, false);
            this.activity.readerView.invalidate();
        }
    }

    @Override
    public void onLayoutChanged() {
        if (this.activity.readerView != null) {
            this.activity.readerView.relayout();
            this.activity.readerView.setOffset(this.activity.readOffset, this.activity.readPageOffset, true, false);
            this.activity.readerView.invalidate();
        }
    }

    @Override
    public void onColorSelected(Theme theme) {
        // The flag is set before applyTheme runs.
        PageLayout.setThemeChanged(true);
        this.activity.applyTheme();
    }
}
