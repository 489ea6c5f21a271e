package com.baidu.shucheng91;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.baidu.shuchengreadersdk.shucheng91.common.db.BookImporter;

/**
 * Runs on the "DataBaseInit" thread: message 0 opens the reader's chapter database, creating its
 * tables off the main thread; message 1 closes it and ends the thread.
 */
class DatabaseInitHandler extends Handler {
    final ApplicationInit app;
    private final BookImporter database = new BookImporter();

    DatabaseInitHandler(ApplicationInit app, Looper looper) {
        super(looper);
        this.app = app;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 0:
                database.open(ApplicationInit.appContext);
                break;
            case 1:
                database.close();
                getLooper().quit();
                break;
            default:
                break;
        }
    }
}
