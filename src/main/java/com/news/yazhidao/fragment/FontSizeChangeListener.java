/*
 * Applies a font size chosen in the dialog: when it differs from the stored index, it sets a
 * change flag, saves the index, refreshes SettingFragment's size label and reports a statistics
 * event.
 */
package com.news.yazhidao.fragment;

import com.news.sdk.dialog.ClickCallback;
import com.news.sdk.dialog.Settings;
import com.news.sdk.util.Prefs;
import com.news.sdk.util.StatisticsUtil;

class FontSizeChangeListener extends ClickCallback {
    final SettingFragment fragment;

    FontSizeChangeListener(SettingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSelected(int which) {
        // Re-picking the current size does nothing; for example, choosing index 2 while 2 is
        // stored sets no flag and sends no event.
        if (Settings.getFontSizeIndex() != which) {
            Prefs.putNoRecoveryBoolean("setting_font_size_change", true);
            Settings.setFontSizeIndex(which);
            fragment.fontSizeContent.setText(Settings.getFontSizeLabel(fragment.getActivity()));
            StatisticsUtil.reportEventWithLabel("font_size", which + "");
        }
    }
}
