/*
 * Runs the read-history backup off the main thread, writing the XML built by the receiver to a
 * file and signalling progress through marker files. A pending marker is created first; on success
 * it is renamed to the success marker, and on any exception to the failed marker.
 */
package com.baidu.shuchengreadersdk.shucheng91.favorite.broadcastreceiver;

import android.os.AsyncTask;

import com.baidu.shuchengreadersdk.shucheng91.browser.file.FileOpener;

import java.io.File;
import java.io.FileOutputStream;

class BackupTask extends AsyncTask<Integer, Integer, Integer> {
    final HistoryBackupReceiver owner;

    BackupTask(final HistoryBackupReceiver owner) {
        this.owner = owner;
    }

    @Override
    protected Integer doInBackground(Integer... params) {
        return runBackup(params);
    }

    @Override
    protected void onPostExecute(Integer result) {
        handleResult(result);
    }

    protected Integer runBackup(Integer... params) {
        File p = new File(HistoryBackupReceiver.queryPendingPath);
        int result = 0;

        try {
            File dir = new File(FileOpener.ndReaderDirPath);
            if (!dir.exists())
                dir.mkdirs();
            // The pending marker must exist before the write so both exits can rename it; if this
            // call throws, the catch can only rename a marker that was already there.
            p.createNewFile();

            String xml = owner.buildHistoryXml();
            File file = new File(HistoryBackupReceiver.historyXmlPath);
            FileOutputStream fos = new FileOutputStream(file);
            try {
                fos.write(xml.getBytes());
                fos.flush();
            } finally {
                fos.close();
            }

            p.renameTo(new File(HistoryBackupReceiver.querySuccessPath));
            // 1 reports success, while the 0 set at the start reports any failure; the value is
            // passed on to onPostExecute.
            result = 1;
        } catch (Exception e) {
            File f = new File(HistoryBackupReceiver.queryFailedPath);
            if (p.exists()) p.renameTo(f);
        }
        return result;
    }

    protected void handleResult(Integer result) {

    }
}
