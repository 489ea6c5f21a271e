/*
 * Sends the outcome of an index download to the handler as message 1, with 0 on success and -9 on
 * failure.
 */
package com.baidu.shuchengreadersdk.shucheng91.bookread.ndb.download;

import com.baidu.shuchengreadersdk.shucheng91.download.DownloadCallback;

class IndexDownloadListener extends DownloadCallback<Integer> {
    final IndexDownloadThread thread;

    IndexDownloadListener(IndexDownloadThread thread) {
        this.thread = thread;
    }

    @Override
    public void onSuccess(Integer result, String path) {
        // The download succeeded, so the saved copy of the previous index is no longer needed.
        if (this.thread.backupFile.exists() && this.thread.backupFile.isFile()) {
            this.thread.backupFile.delete();
        }

        this.thread.handler.sendMessage(this.thread.handler.obtainMessage(1, 0));
    }

    @Override
    public void onFailure(int errorCode, Exception error) {
        // restore the previous index from its backup
        if (this.thread.backupFile.exists() && this.thread.backupFile.isFile()) {
            if (this.thread.targetFile.exists() && this.thread.targetFile.isFile()) {
                this.thread.targetFile.delete();
            }

            // Replace the failed target with the backup so the handler can still parse the earlier
            // index.
            this.thread.backupFile.renameTo(this.thread.targetFile);
        }

        this.thread.handler.sendMessage(this.thread.handler.obtainMessage(1, -9));
    }
}
