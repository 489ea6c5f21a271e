package com.baidu.shucheng91;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.nd.android.pandareaderlib.util.db.ReaderDatabase;

/**
 * Runs on the "DataBaseInit" thread: message 0 prepares the reader's database folder off the main
 * thread, message 1 ends the thread.
 */
class DatabaseInitHandler extends Handler {
    final ApplicationInit app;

    DatabaseInitHandler(ApplicationInit app, Looper looper) {
        super(looper);
        this.app = app;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 0:
                ReaderDatabase.init();
                break;
            case 1:
                getLooper().quit();
                break;
            default:
                break;
        }
    }
}
