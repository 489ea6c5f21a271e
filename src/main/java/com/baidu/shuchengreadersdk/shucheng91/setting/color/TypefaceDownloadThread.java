/*
 * Finishes a font install off the UI thread by unpacking an archive that has already been
 * downloaded and handing TypefaceActivity a message ready to display. The reported text is chosen
 * in priority order: first the unzip result's own message, then a success string naming
 * data.getCoverUrl(), then a generic failure string.
 */
package com.baidu.shuchengreadersdk.shucheng91.setting.color;

import android.text.TextUtils;

import com.baidu.shucheng91.ApplicationInit;
import com.baidu.shuchengreadersdk.R;
import com.baidu.shuchengreadersdk.shucheng91.browser.archive.ZipArchive;
import com.baidu.shuchengreadersdk.shucheng91.common.ResultMessage;
import com.baidu.shuchengreadersdk.shucheng91.download.DownloadData;
import com.nd.android.pandareaderlib.util.Logger2;

import java.io.File;

/**
 * Background thread that unpacks a downloaded font archive into activity.fontDir and reports the
 * outcome to handler: 1300 before unpacking starts, then 1200 with the text to show.
 */
class TypefaceDownloadThread extends Thread {
    final DownloadData data;
    final TypefaceActivity activity;

    TypefaceDownloadThread(TypefaceActivity activity, DownloadData data) {
        this.activity = activity;
        this.data = data;
    }

    @Override
    public void run() {
        try {
            activity.handler.sendEmptyMessage(1300);
            // Starts at code -90, so null data or a missing file falls through to the failure text
            // without calling unzip.
            ResultMessage resultMessage = new ResultMessage(-90);
            if (data != null && new File(data.getPath()).exists()) {
                resultMessage = ZipArchive.unzip(
                        data.getPath(), activity.fontDir, data.getCoverUrl());
            }

            String message = ApplicationInit.appContext.getString(R.string.sc_download_fail);
            String resultText = null;
            // A null result from unzip also leaves the failure text in place.
            if (resultMessage != null) {
                resultText = resultMessage.getMessage();
                if (resultMessage.getResultCode() == 0) {
                    // Code 0 can only come from unzip, so data is non-null here.
                    message = ApplicationInit.appContext.getString(
                            R.string.sc_hite_download_typeface, data.getCoverUrl());
                }
            }
            // the result's own text takes precedence over the default messages
            if (!TextUtils.isEmpty(resultText)) {
                message = resultText;
            }

            activity.handler.sendMessage(activity.handler.obtainMessage(1200, message));
        } catch (Exception e) {
            Logger2.logError(e);
        }
    }
}
