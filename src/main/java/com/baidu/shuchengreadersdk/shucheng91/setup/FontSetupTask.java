/*
 * Builds the reader's font directory and default font file under a root. It runs on the runner's
 * thread, or on its own thread when no runner was given. If the font directory is empty, the
 * background preferences are reset. When AppUtils reports a default font, an existing file is
 * copied to fontFilePath; otherwise an archive is ensured from assets, extracted and then copied.
 */
package com.baidu.shuchengreadersdk.shucheng91.setup;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.baidu.shucheng91.ApplicationInit;
import com.baidu.shuchengreadersdk.shucheng91.browser.archive.ZipArchive;
import com.baidu.shuchengreadersdk.shucheng91.setting.color.TypefaceConfig;
import com.baidu.shuchengreadersdk.shucheng91.util.AppUtils;
import com.baidu.shuchengreadersdk.shucheng91.util.CacheFileUtil;
import com.nd.android.pandareaderlib.util.Logger2;
import com.nd.android.pandareaderlib.util.storage.PathUtil;

import java.io.File;

final class FontSetupTask implements Runnable {
    final String rootPath;
    final String fontFilePath;

    FontSetupTask(String rootPath, String fontFilePath)
    {
        this.rootPath = rootPath;
        this.fontFilePath = fontFilePath;
    }

    public void run()
    {
        // Locking on DefaultDataInitializer.class means the sdcard run and the internal-storage
        // run of this task never overlap.
        synchronized (DefaultDataInitializer.class)
        {
            File fontDir = new File(rootPath, TypefaceConfig.fontDirName);
            fontDir.mkdirs();
            // An empty font directory, as after first creation, means first setup: the background
            // is set to "default.jpg" with index -1 in the "font" preferences.
            if (fontDir.list() != null
                            && fontDir.list().length == 0)
            {
                SharedPreferences.Editor edit = ApplicationInit.appContext.getSharedPreferences("font", Context.MODE_PRIVATE).edit();
                edit.putString("backgroundpic",
                                "default.jpg");
                edit.putInt("backgroundpic_index", -1);
                edit.commit();
            }

            {
                // Without a default font, nothing after the preference reset is done.
                boolean hasDefaultFont = AppUtils.hasDefaultFont();
                if (hasDefaultFont)
                {
                    boolean effective = false;
                    String fontZipPath = PathUtil.getFilePath("");
                    if (!TextUtils.isEmpty(fontZipPath))
                    {
                        File zipFile = new File(fontZipPath);
                        if (zipFile.exists() && zipFile.isFile())
                        {
                            // The direct copy is used only when the looked-up path names an
                            // existing regular file.
                            effective = true;
                            CacheFileUtil.copyFile(fontZipPath, fontFilePath);
                        }
                    }
                    // Fallback: the archive is copied from assets only when it is missing or not a
                    // regular file, and a failed copy is logged without stopping the steps that
                    // follow.
                    if (!effective)
                    {
                        String zipPath = PathUtil.getFilePath("");
                        if (!TextUtils.isEmpty(zipPath))
                        {
                            {
                                File zipFile = new File(zipPath);
                                if (!zipFile.exists() || !zipFile.isFile())
                                {
                                    try
                                    {
                                        CacheFileUtil.copyAsset(
                                                        ApplicationInit.appContext, "",
                                                        zipPath);
                                    }
                                    catch (Exception e)
                                    {
                                        Logger2.error(e);
                                    }

                                }
                            }
                            // Extraction into "temp/" runs even if the asset copy failed; the
                            // final copy reuses fontZipPath from the first lookup.
                            ZipArchive.extract(zipPath, "temp/", "");
                            CacheFileUtil.copyFile(fontZipPath, fontFilePath);
                        }
                    }
                }
            }
        }
    }
}
