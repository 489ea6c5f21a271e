/*
 * One click handler for all of SettingFragment's rows, chosen by view id. The rows open read
 * history, the font size dialog, push toggling, the clear-cache dialog, feedback, the update check
 * or the offer wall. Some branches also log a statistics event, and unknown ids are ignored. The
 * two dialogs get their listeners from fields on the fragment, so the work for those rows happens
 * in FontSizeChangeListener and ClearCacheClickListener.
 */
package com.news.yazhidao.fragment;

import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.view.View;

import com.alibaba.sdk.android.feedback.impl.FeedbackAPI;
import com.news.sdk.activity.NewsReadHistoryActivity;
import com.news.sdk.dialog.DialogHelper;
import com.news.sdk.upgrade.UpgradeManager;
import com.news.sdk.util.StatisticsUtil;
import com.news.up.R;

class SettingClickListener implements View.OnClickListener {
    final SettingFragment fragment;

    SettingClickListener(SettingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // Fetched once for the dialog and update branches; the history and feedback branches call
        // getActivity() again.
        FragmentActivity activity = fragment.getActivity();
        switch (v.getId()) {
            case R.id.setting_news_history_layout:
                StatisticsUtil.onEvent("readhistory_click");
                Intent intent = new Intent(fragment.getActivity(), NewsReadHistoryActivity.class);
                fragment.startActivity(intent);
                return;
            case R.id.setting_fontsize_layout:
                // The chosen size is applied later by fragment.fontSizeListener, not in this
                // method.
                DialogHelper.showFontSizeDialog(activity, fragment.fontSizeListener);
                return;
            case R.id.setting_push_layout:
                fragment.togglePush();
                return;
            case R.id.setting_clean_cache_layout:
                StatisticsUtil.onEvent("clear_cache");
                // The clearing runs from the cache dialog's callback.
                DialogHelper.showCleanCacheDialog(activity, fragment.clearCacheListener);
                return;
            case R.id.setting_feedback_layout:
                FeedbackAPI.openFeedbackActivity(fragment.getActivity());
                return;
            case R.id.setting_upgrade_layout:
                // The update check and its dialog start before the statistics event is recorded.
                UpgradeManager.getInstance().checkUpdateWithDialog(activity);
                StatisticsUtil.onEvent("check_update_click");
                return;
            case R.id.setting_offer_wall:
                fragment.showOfferWall();
                return;
            default:
                return;
        }
    }
}
