/*
 * Copies an already downloaded library file into PlugInUtil.LIB_DIR under soName on a worker
 * thread, then posts message 3100 to the activity's handler once the copy call returns.
 */
package com.baidu.shuchengreadersdk.shucheng91.plugin;

import com.baidu.shuchengreadersdk.shucheng91.util.CacheFileUtil;

import java.io.File;

class ExtractPluginThread extends Thread {
    final PlugInDetailActivity activity;

    final File file;

    final String soName;

    ExtractPluginThread(PlugInDetailActivity pluginDetailActivity, File file, String str) {
        this.activity = pluginDetailActivity;
        this.file = file;
        this.soName = str;
    }

    @Override
    public void run() {
        CacheFileUtil.copyFile(this.file.getAbsolutePath(), PlugInUtil.LIB_DIR + this.soName);
        this.activity.handler.sendEmptyMessage(3100);
    }
}
