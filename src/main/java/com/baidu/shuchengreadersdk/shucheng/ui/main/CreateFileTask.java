/*
 * Background job started by StartupHandler: it runs the default data setup with the screen-based
 * size, logs a failure, and then posts message 4642 to the activity's messageHandler.
 */
package com.baidu.shuchengreadersdk.shucheng.ui.main;

import com.baidu.shuchengreadersdk.shucheng91.util.Logger2;
import com.baidu.shuchengreadersdk.shucheng91.setup.DefaultDataInitializer;

class CreateFileTask implements Runnable {
    final StartupHandler owner;
    final int size;

    CreateFileTask(StartupHandler owner, int size) {
        this.owner = owner;
        this.size = size;
    }

    @Override
    public void run() {
        if (!DefaultDataInitializer.initialize(DefaultDataInitializer.isCoversDirMissing(), size)) {
            Logger2.logError("create file error");
        }
        // The message is posted whether or not setup succeeded.
        if (owner.activity.messageHandler != null) {
            owner.activity.messageHandler.sendEmptyMessage(4642);
        }
    }
}
