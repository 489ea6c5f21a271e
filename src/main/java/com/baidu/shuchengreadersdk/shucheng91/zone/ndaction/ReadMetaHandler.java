/*
 * Handler that carries out ReadMetaNdAction's UI steps on the thread that created it: message 0
 * hides progress, 1 shows it, 2 starts the Intent in obj and 3 hides progress only for a
 * MainActivity that is not resumed. NdbOpenThread sends it 2 and 0 from the background.
 */
package com.baidu.shuchengreadersdk.shucheng91.zone.ndaction;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import com.baidu.shuchengreadersdk.shucheng.ui.frame.BaseActivity;
import com.baidu.shuchengreadersdk.shucheng.ui.main.MainActivity;

class ReadMetaHandler extends Handler {
    final ReadMetaNdAction action;

    ReadMetaHandler(ReadMetaNdAction readMetaNdAction) {
        this.action = readMetaNdAction;
    }

    @Override
    public void handleMessage(Message message) {
        switch (message.what) {
            case 0:
                this.action.hideProgress();
                return;
            case 1:
                this.action.showProgress();
                return;
            case 2:
                // A launch is dropped whenever the action no longer wants to process.
                if (!this.action.shouldProcess()) {
                    return;
                }
                if (message.obj == null || !(message.obj instanceof Intent)) {
                    return;
                }
                Intent intent = (Intent) message.obj;
                // Listen actions that are running get the extras for book-shop auto play and no
                // auto scroll.
                if ((this.action.getActionName().equals("listenbook") || this.action.getActionName().equals("listenonline")) && this.action.running) {
                    intent.putExtra("key_auto_scroll", false);
                    intent.putExtra("key_auto_playbook_from_bookshop", 1);
                }
                this.action.getActivity().startActivity(intent);
                return;
            case 3:
                // Progress is hidden only while the host is a MainActivity that is not resumed;
                // otherwise message 3 does nothing.
                if (this.action.getActivity() != null && (this.action.getActivity() instanceof MainActivity) && !((BaseActivity) this.action.getActivity()).isResumed()) {
                    this.action.hideProgress();
                    return;
                }
                return;
            default:
                super.handleMessage(message);
                return;
        }
    }
}
