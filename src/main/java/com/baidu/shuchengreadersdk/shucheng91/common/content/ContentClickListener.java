package com.baidu.shuchengreadersdk.shucheng91.common.content;

import android.view.View;

/** Back, paging, jump, retry and tab clicks of a contents screen. */
class ContentClickListener implements View.OnClickListener {
    final ContentActivity activity;

    ContentClickListener(ContentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.onClick(view);
    }
}
