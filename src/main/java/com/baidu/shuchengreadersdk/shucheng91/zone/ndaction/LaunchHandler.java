/*
 * Runs on the main looper and turns the message codes posted by ChapterLauncher and
 * ChapterLoadThread into UI actions, each one skipped while ChapterLauncher.suppressUi is true.
 * After every message, including unknown codes, it sets the owner's loaded flag, which is what
 * releases waitAndNotify.
 */
package com.baidu.shuchengreadersdk.shucheng91.zone.ndaction;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.baidu.shuchengreadersdk.R;
import com.baidu.shuchengreadersdk.shucheng.ui.common.ToastUtil;
import com.baidu.shuchengreadersdk.shucheng.ui.frame.BaseActivity;
import com.baidu.shuchengreadersdk.shucheng91.bookread.text.TextViewerActivity;
import com.baidu.shuchengreadersdk.shucheng91.zone.novelzone.ROChapterActivity;

class LaunchHandler extends Handler {
    final ChapterLauncher owner;

    public LaunchHandler(ChapterLauncher owner, Looper looper) {
        super(looper);
        this.owner = owner;
    }

    @Override
    public void handleMessage(Message msg) {

        switch (msg.what) {
        case 0:
            // Code 0 hides the dialog that startLoadThread showed; only BaseActivity hosts have
            // one.
            Activity activity = owner.getActivity();
            if (activity != null && activity instanceof BaseActivity) {
                if (!ChapterLauncher.suppressUi)
                    ((BaseActivity) activity).hideWaiting();
            }
            break;
        case 1:
            if (!ChapterLauncher.suppressUi)
                ToastUtil.showShortRes(R.string.sc_toast_msg_download_index_fail);
            break;
        case 2:
            // Code 2 starts the viewer. Messages whose obj is not an Intent are ignored.
            if (owner.isActive() && msg.obj != null && msg.obj instanceof Intent) {
                Intent intent = (Intent) msg.obj;
                // The request's action must be non-null here. The auto-play extra is added only
                // for an auto-scroll "listenonline" request.
                if (owner.autoScroll && owner.request.getAction().equals("listenonline"))
                    intent.putExtra("key_auto_playbook_from_bookshop", 1);
                if (!ChapterLauncher.suppressUi) {
                    owner.getActivity().startActivity(intent);
                    // 如果从TextViewer或者ROChapterActivity跳入，则finish这些页面显示新的页面
                    if (owner.getActivity() instanceof TextViewerActivity
                            || owner.getActivity() instanceof ROChapterActivity) {
                        owner.getActivity().finish();
                    }
                }
            }
            break;
        case 3:
            // Code 3 hands the intent back as the host's result and finishes the host instead of
            // starting a new activity.
            if (owner.isActive() && msg.obj != null && msg.obj instanceof Intent) {
                Intent intent = (Intent) msg.obj;
                if (owner.autoScroll && owner.request.getAction().equals("listenonline"))
                    intent.putExtra("key_auto_playbook_from_bookshop", 1);
                if (!ChapterLauncher.suppressUi) {
                    owner.getActivity().setResult(Activity.RESULT_OK, intent);
                    owner.getActivity().finish();
                }
            }
            break;

        default:
            super.handleMessage(msg);
        }
        // Set after every code, so failure code 1 also wakes waitAndNotify, which then calls
        // onReady just as it does on success.
        owner.loaded = true;
    }
}
