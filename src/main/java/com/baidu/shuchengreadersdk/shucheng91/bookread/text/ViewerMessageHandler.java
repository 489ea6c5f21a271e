/*
 * Forwards each message, on the thread of the handler's Looper, to the activity's onViewerMessage
 * as its what, obj and data.
 */
package com.baidu.shuchengreadersdk.shucheng91.bookread.text;

import android.os.Handler;
import android.os.Message;

/**
 * Hands every viewer message to the activity's onViewerMessage.
 */
class ViewerMessageHandler extends Handler {
    final ViewerActivity activity;

    ViewerMessageHandler(ViewerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        // peekData passes null when no Bundle was set, instead of creating an empty one.
        activity.onViewerMessage(msg.what, msg.obj, msg.peekData());
    }
}
