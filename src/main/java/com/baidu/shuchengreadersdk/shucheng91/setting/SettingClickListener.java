/*
 * Handles clicks on the reader settings screen. The back button closes the activity. Each of three
 * option rows flips its checkbox, stores the new value in ReaderSettings and shows or hides the
 * matching element of the preview. A click on a row or on its checkbox takes the same path, and it
 * is the checkbox's selected state, not the stored setting, that gets inverted.
 */
package com.baidu.shuchengreadersdk.shucheng91.setting;

import android.view.View;

import com.baidu.shuchengreadersdk.R;
import com.baidu.shuchengreadersdk.shucheng91.bookread.text.textpanel.BannerRenderer;
import com.baidu.shuchengreadersdk.shucheng91.bookread.text.textpanel.TextDraw;

class SettingClickListener implements View.OnClickListener {

    final SettingReadUIActivity activity;

    SettingClickListener(SettingReadUIActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.btn_back) {
            activity.finish();
        } else if (id == R.id.screen_control || id == R.id.screen_checkbox) {
            View c = activity.findViewById(R.id.screen_checkbox);
            if (c != null) {
                boolean b = !c.isSelected();
                c.setSelected(b);
                ReaderSettings.getInstance().setFullScreen(b);
                View bar = activity.findViewById(R.id.state_bar);
                if (bar != null) {
                    // Visibility is read back from ReaderSettings after the write, so turning full
                    // screen on hides the state bar.
                    bar.setVisibility(ReaderSettings.getInstance().isFullScreen() ? View.GONE : View.VISIBLE);
                }
            }
        } else if (id == R.id.chapter_name_control || id == R.id.chapter_name_checkbox) {
            View c = activity.findViewById(R.id.chapter_name_checkbox);
            if (c != null) {
                boolean b = !c.isSelected();
                c.setSelected(b);
                ReaderSettings.getInstance().setShowChapterName(b);
                View nameView = activity.findViewById(R.id.chapter_name);
                if (nameView != null) {
                    nameView.setVisibility(!ReaderSettings.getInstance().isShowChapterName() ? View.GONE : View.VISIBLE);
                }
            }
        } else if (id == R.id.read_detail_control || id == R.id.read_detail_checkbox) {
            View c = activity.findViewById(R.id.read_detail_checkbox);
            if (c != null) {
                boolean b = !c.isSelected();
                c.setSelected(b);
                ReaderSettings.getInstance().setShowReadDetail(b);
                View bar = activity.findViewById(R.id.read_detail);
                if (bar != null) {
                    bar.setVisibility(!ReaderSettings.getInstance().isShowReadDetail() ? View.GONE : View.VISIBLE);
                }
            }
            // Runs even when the checkbox is absent, and replaces the shared
            // TextDraw.bannerRenderer with one created after the read-detail setting changed.
            TextDraw.bannerRenderer = BannerRenderer.create();
        }
    }
}
