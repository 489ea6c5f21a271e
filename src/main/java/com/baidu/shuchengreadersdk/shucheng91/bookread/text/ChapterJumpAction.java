/*
 * Once login succeeds, builds a result Intent from the values held by a ReadJumpCallback and feeds
 * it straight into the activity's onActivityResult with result code 0, as if a child screen had
 * returned it.
 */
package com.baidu.shuchengreadersdk.shucheng91.bookread.text;

import android.content.Intent;

import com.baidu.shuchengreadersdk.shucheng91.zone.account.LoginCallback;
import com.baidu.shuchengreadersdk.shucheng91.zone.account.LoginGate;

class ChapterJumpAction extends LoginCallback {
    final ReadJumpCallback callback;

    ChapterJumpAction(ReadJumpCallback jumpCallback) {
        this.callback = jumpCallback;
    }

    @Override
    public void onLoggedIn() {
        Intent intent = new Intent();
        intent.putExtra("request", "ro");
        intent.putExtra("key_auto_scroll", callback.autoScroll);
        intent.putExtra("key_auto_playbook", callback.autoPlaybook);
        intent.putExtra("key_jump_state", callback.jumpState);
        // -1 means no target chapter, so the extra is left out and readers of the Intent find it
        // absent.
        if (callback.jumpChapter != -1) {
            intent.putExtra("key_jump_chapter", callback.jumpChapter);
        }
        callback.activity.onActivityResult(callback.requestCode, 0, intent);
    }
}
