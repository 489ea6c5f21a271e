/*
 * Unpacks a downloaded type 1 plugin archive on a worker thread and copies its first entry into
 * PlugInUtil.LIB_DIR. It then posts 1200 and a 1000 message carrying the ResultMessage to the
 * activity's handler.
 */
package com.baidu.shuchengreadersdk.shucheng91.plugin;

import com.baidu.shuchengreadersdk.shucheng91.browser.archive.ZipArchive;
import com.baidu.shuchengreadersdk.shucheng91.common.ResultMessage;
import com.baidu.shuchengreadersdk.shucheng91.download.DownloadData;
import com.baidu.shuchengreadersdk.shucheng91.util.CacheFileUtil;
import com.nd.android.pandareaderlib.util.Logger;

import java.io.File;
import java.io.IOException;

class UnzipPluginThread extends Thread {
    final PlugInDetailActivity activity;

    final DownloadData data;

    UnzipPluginThread(PlugInDetailActivity pluginDetailActivity, DownloadData DownloadData) {
        this.activity = pluginDetailActivity;
        this.data = DownloadData;
    }

    @Override
    public void run() {
        try {
            // 1100 goes out first, and 1200 precedes the result on every path, including the catch
            // block.
            this.activity.handler.sendEmptyMessage(1100);
            // -90 is the result for each failure found here; a nonzero code from unzip itself is
            // passed on unchanged.
            ResultMessage message = new ResultMessage(-90);
            if (this.data != null) {
                File file = new File(this.data.getPath());
                if (file.exists() && file.isFile()) {
                    ZipArchive archive = new ZipArchive(this.data.getPath());
                    // The archive's folder with a trailing separator, for example
                    // /sd/download/p.zip gives /sd/download/.
                    String filePath = this.data.getPath().substring(0,
                            this.data.getPath().lastIndexOf(File.separator)) + File.separator;
                    String unZipInfo = archive.getEntryNames().get(0);
                    Logger.debug("unZipInfo: " + filePath + unZipInfo);
                    message = ZipArchive.unzip(this.data.getPath(), null, null);
                    if (message.getResultCode() == 0) {
                        // The copy runs only if the first entry name resolves inside both the
                        // archive folder and LIB_DIR; otherwise the result becomes -90.
                        if (isWithin(filePath, filePath + unZipInfo)
                                && isWithin(PlugInUtil.LIB_DIR, PlugInUtil.LIB_DIR + unZipInfo)) {
                            CacheFileUtil.copyFile(filePath + unZipInfo, PlugInUtil.LIB_DIR + unZipInfo);
                        } else {
                            message = new ResultMessage(-90);
                        }
                    }
                }
            }
            this.activity.handler.sendEmptyMessage(1200);
            this.activity.handler.sendMessage(this.activity.handler
                    .obtainMessage(1000, message));
        } catch (Exception e) {
            Logger.error(e);
            this.activity.handler.sendEmptyMessage(1200);
            this.activity.handler.sendMessage(this.activity.handler
                    .obtainMessage(1000, new ResultMessage(-90)));
        }
    }

    /**
     * Canonicalizes both paths and tests for a prefix of base plus a separator, so /data/lib does
     * not contain /data/lib2/x, and /data/lib/../x.so resolves to /data/x.so and fails.
     */
    private static boolean isWithin(String baseDir, String path) throws IOException {
        String base = new File(baseDir).getCanonicalPath();
        String target = new File(path).getCanonicalPath();
        if (!base.endsWith(File.separator)) {
            base = base + File.separator;
        }
        return target.startsWith(base);
    }
}
