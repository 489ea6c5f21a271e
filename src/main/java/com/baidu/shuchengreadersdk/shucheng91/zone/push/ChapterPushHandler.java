/*
 * Carries push records from ChapterPushWorker back to ChapterPushBroadcastReceiver on the thread
 * whose looper the handler was created on.
 */
package com.baidu.shuchengreadersdk.shucheng91.zone.push;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.baidu.shuchengreadersdk.shucheng91.bookread.pack.PushRecord;

class ChapterPushHandler extends Handler {
    final ChapterPushBroadcastReceiver receiver;
    final Context context;

    ChapterPushHandler(ChapterPushBroadcastReceiver receiver, Context context) {
        super();
        this.receiver = receiver;
        this.context = context;
    }

    @Override
    public void handleMessage(Message message) {
        // Only messages with what 5429 that carry a PushRecord are shown. The worker sends that
        // code, so the two must stay equal.
        if ((message.what == 5429) && (message.obj != null) && ((message.obj instanceof PushRecord))) {
            receiver.showPushNotification(context, (PushRecord) message.obj);
        }
    }
}
