/*
 * The bitmap is written as a JPEG into the activity's cache folder and posted as the form part
 * named file. The UserHeadImg field of the JSON reply becomes the task's result, and onPostExecute
 * turns it into onSuccess or onFailure. Set the callback before execute, because it is read only
 * after the upload finishes; with no callback set, the result is dropped.
 */
package com.baidu.shuchengreadersdk.shucheng91.bookshelf.cover;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.AsyncTask;

import com.baidu.shuchengreadersdk.netprotocol.netreader.BDWXResponse;
import com.baidu.shuchengreadersdk.netprotocol.netreader.NetParameters;
import com.baidu.shuchengreadersdk.shucheng91.download.BaseDownloader;
import com.baidu.shuchengreadersdk.shucheng91.download.DownloadManager2;
import com.baidu.shuchengreadersdk.shucheng91.download.DownloadType;
import com.baidu.shuchengreadersdk.shucheng91.net.FormPart;
import com.baidu.shuchengreadersdk.shucheng91.net.MultipartBuilder;
import com.nd.android.pandareaderlib.util.Logger2;

import org.json.JSONObject;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Uploads a picked picture as the user's avatar (multipart POST to the avatar api) and reports
 * the stored picture's url to the callback on the main thread.
 */
public class BookCoverCache extends AsyncTask<Void, Void, String> {

    private final Activity activity;
    private final Bitmap bitmap;
    private CoverCallback<String> callback;

    public BookCoverCache(Activity activity, Intent intent, Bitmap bitmap) {
        this.activity = activity;
        this.bitmap = bitmap;
    }

    public void setCallback(CoverCallback<String> callback) {
        this.callback = callback;
    }

    /**
     * AsyncTask runs each instance at most once, so a second upload needs a new BookCoverCache.
     */
    public void execute() {
        super.execute();
    }

    @Override
    protected String doInBackground(Void... params) {
        // The file name is fixed, so each run overwrites the same file. The finally block deletes
        // it whether the upload succeeds or fails.
        File file = new File(activity.getCacheDir(), "avatar.jpg");
        try {
            FileOutputStream out = new FileOutputStream(file);
            try {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
            } finally {
                out.close();
            }
            BaseDownloader downloader = DownloadManager2.create(DownloadType.post);
            downloader.setPostData(MultipartBuilder.build(new FormPart("file", file)));
            downloader.setHeaders(MultipartBuilder.getHeaders());
            BDWXResponse response = new BDWXResponse(downloader.download(NetParameters.getUploadUserImgUrl(), -1));
            // Only code 0 with a body counts as success; any other code, a missing field or an
            // exception ends with null.
            if (response.getCode() == 0 && response.getResult() != null) {
                return new JSONObject(response.getResult()).optString("UserHeadImg", null);
            }
        } catch (Exception e) {
            Logger2.error(e);
        } finally {
            file.delete();
        }
        return null;
    }

    @Override
    protected void onPostExecute(String url) {
        if (callback == null) {
            return;
        }
        // An empty url is treated like null, so an empty UserHeadImg field also leads to
        // onFailure.
        if (url != null && url.length() > 0) {
            callback.onSuccess(url);
        } else {
            callback.onFailure();
        }
    }
}
