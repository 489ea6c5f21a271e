/*
 * Deletes a directory when run, but only if it still exists and lists no entries.
 */
package com.baidu.shuchengreadersdk.shucheng91.setup;

import java.io.File;

final class EmptyDirCleanupTask implements Runnable {
    final File dir;

    EmptyDirCleanupTask(File dir)
    {
        this.dir = dir;
    }

    public void run()
    {
        if (dir != null && dir.exists())
        {
            File[] f = dir.listFiles();
            // listFiles returns null when the path is not a directory or cannot be read, and the
            // path is then kept.
            if (f != null && f.length == 0)
            {
                dir.delete();
            }
        }
    }
}
