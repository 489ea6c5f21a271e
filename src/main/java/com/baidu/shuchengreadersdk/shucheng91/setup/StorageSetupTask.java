/*
 * Prepares internal storage in the background when initialize chose the sdcard root, passing no
 * runner so each queued job starts at once on its own thread.
 */
package com.baidu.shuchengreadersdk.shucheng91.setup;

import com.nd.android.pandareaderlib.util.storage.PathUtil;

import java.io.File;

final class StorageSetupTask implements Runnable {
    final boolean notifyRefreshLocalBooks;
    final int initBg;

    StorageSetupTask(boolean notifyRefreshLocalBooks, int initBg)
    {
        this.notifyRefreshLocalBooks = notifyRefreshLocalBooks;
        this.initBg = initBg;
    }

    public void run()
    {
        String rootPath = PathUtil.getInternalPath();
        File f = new File(rootPath);
        // mkdirs returns true only when it creates the directory now, so existing internal
        // storage, or a failed creation, skips the setup.
        if (f.mkdirs())
        {
            DefaultDataInitializer.prepareStorage(rootPath, notifyRefreshLocalBooks, initBg, null);
        }
    }
}
