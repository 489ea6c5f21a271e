/*
 * Handles the results of a purchase off the UI thread. onPreExecute reads saveDir, entityName,
 * payType and a temporary zip path from the entity. doInBackground runs processResults on the
 * given ResultMessage array, and onPostExecute passes the outcome to the listener through
 * dispatchResult. Pay type 6 downloads and extracts a zip, while other types go to the listener's
 * onBookAction. processResults depends on the fields set in onPreExecute, which AsyncTask runs
 * first.
 */
package com.baidu.shuchengreadersdk.shucheng91.payment;

import android.app.Activity;
import android.os.AsyncTask;
import android.text.TextUtils;

import com.baidu.shuchengreadersdk.shucheng91.browser.archive.ZipArchive;
import com.baidu.shuchengreadersdk.shucheng91.common.ResultMessage;
import com.baidu.shuchengreadersdk.shucheng91.download.DownloadManager2;
import com.baidu.shuchengreadersdk.shucheng91.download.DownloadType;
import com.nd.android.pandareaderlib.util.storage.PathUtil;

import java.io.File;

public class PurchaseTask extends AsyncTask<ResultMessage, Void, ResultMessage> {
    private PaymentEntity entity;
    private String saveDir;
    private String cachePath;
    private String entityName;
    private int payType;
    private PaymentListener listener;

    PurchaseTask(Activity context, PaymentEntity entity, String saveDir,
                 PaymentListener listener) {
        this.entity = entity;
        this.saveDir = saveDir;
        this.listener = listener;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();

        // A null or empty saveDir falls back to "download/".
        saveDir = TextUtils.isEmpty(saveDir) ? "download/" : saveDir;
        entityName = entity.getPrice();
        payType = entity.getPayMode();
        // The current time in milliseconds names the temporary zip, so tasks started at different
        // milliseconds do not share a file.
        cachePath = PathUtil.getCachePath("temp/") + System.currentTimeMillis() + ".zip";
    }

    @Override
    protected ResultMessage doInBackground(ResultMessage... params) {
        return processResults(params);
    }

    @Override
    protected void onPostExecute(ResultMessage resultMessage) {
        dispatchResult(resultMessage);
    }

    protected ResultMessage processResults(ResultMessage... params) {
        // Returns -90 when no messages are given, when none has code 0 or 5, or when the pay type
        // is not 6. Otherwise it returns the outcome of the last message handled.
        ResultMessage result = new ResultMessage(-90);

        if (params != null && params.length > 0) {
            ResultMessage downloadMsg;
            for (ResultMessage msg : params) {
                // Messages whose code is neither 0 nor 5 are skipped.
                if (msg.getResultCode() == 0 || msg.getResultCode() == 5) {
                    String defaultUrl = msg.getDefaultUrl();
                    switch (payType) {
                        case 6:
                            downloadMsg = DownloadManager2.getDownloader(DownloadType.get)
                                    .download(defaultUrl, cachePath, -1);

                            // Only a code-0 download is extracted into saveDir, using entityName.
                            // A null or non-zero download result becomes -9.
                            if (downloadMsg != null && downloadMsg.getResultCode() == 0) {
                                result = ZipArchive.extract(cachePath, saveDir, entityName);
                                // The zip is deleted only after a successful extraction; after a
                                // failure it stays at cachePath.
                                if (result.getResultCode() == 0) {
                                    File fileCache = new File(cachePath);
                                    if (fileCache.exists()) {
                                        fileCache.delete();
                                    }
                                }
                            } else {
                                result = new ResultMessage(-9);
                            }

                            break;
                        // Other pay types hand the default URL, entityName and payType to the
                        // listener, which is called here on the background thread.
                        default:
                            if (listener != null) {
                                listener.onBookAction(defaultUrl, entityName, payType);
                            }
                            break;
                    }
                }
            }
        }

        return result;
    }


    /**
     * Calls the base onPostExecute first, then the listener if one was given. The listener
     * receives whatever processResults returned, including -90.
     */
    protected void dispatchResult(ResultMessage resultMessage) {
        super.onPostExecute(resultMessage);
        if (listener != null) {
            listener.onResult(resultMessage);
        }
    }
}
