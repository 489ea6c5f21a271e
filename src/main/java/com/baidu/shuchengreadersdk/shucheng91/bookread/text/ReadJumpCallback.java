/*
 * Holds the jump settings of a read request and, when the result is true, asks LoginGate to
 * require login before ChapterJumpAction replays these settings into the activity.
 */
package com.baidu.shuchengreadersdk.shucheng91.bookread.text;

import com.baidu.shuchengreadersdk.shucheng91.zone.account.LoginGate;

class ReadJumpCallback extends com.nd.android.pandareaderlib.parser.ndb.ResultCallback<Boolean> {
    /**
     * These values are copied into the result Intent extras by ChapterJumpAction; a jumpChapter of
     * -1 means no chapter extra.
     */
    final boolean autoScroll;
    final int autoPlaybook;
    final int jumpState;
    final int jumpChapter;
    final int requestCode;
    final TextViewerActivity activity;

    ReadJumpCallback(TextViewerActivity activity, boolean autoScroll, int autoPlaybook, int jumpState, int jumpChapter, int requestCode) {
        this.activity = activity;
        this.autoScroll = autoScroll;
        this.autoPlaybook = autoPlaybook;
        this.jumpState = jumpState;
        this.jumpChapter = jumpChapter;
        this.requestCode = requestCode;
    }

    @Override
    public void onResult(Boolean bool) {
        // Null and false are treated alike: no login prompt and no jump.
        if (bool != null && bool) {
            LoginGate.getInstance().requireLogin(activity, new ChapterJumpAction(this));
        }
    }
}
