/*
 * Handles the floating icon on the detail screen: tapping the icon loads a fixed page into the
 * detail WebView and logs a click event, and the delete button hides the floating view.
 */
package com.news.sdk.fragment;

import android.view.View;

import com.news.sdk.R;
import com.news.sdk.util.StatisticsUtil;
import com.news.sdk.view.OnIconClickListener;

class FreeMoveListener implements OnIconClickListener {

    final DetailFragment fragment;

    FreeMoveListener(DetailFragment detailFragment) {
        fragment = detailFragment;

    }

    @Override
    public void onIconClick(int id) {
        if (id == R.id.free_move_icon) {
            fragment.webView.loadUrl("https://engine.tuia.cn/index/activity?appKey=YOUR_APP_KEY&adslotId=YOUR_ADSLOT_ID");
            StatisticsUtil.onEvent("newspage_redpacket_click");
        } else if (id == R.id.free_move_delete) {
            fragment.freeMoveView.setVisibility(View.GONE);

        }
    }
}
