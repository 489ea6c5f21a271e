/*
 * Volley success listener that writes the downloaded bytes to a local file and reports the result
 * to the owning splash ad request. It copies through a 1 KB buffer, closes the output stream even
 * when a write fails, and turns any exception into a failure call carrying the exception text.
 */
package com.news.sdk.net.request;

import com.android.volley.Response;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * 文件下载成功回调
 */
class FileDownloadListener implements Response.Listener<byte[]> {

    final SplashAdDownloadRequest owner;
    
    @Override
    public void onResponse(byte[] response) {
        writeToFile(response);
    }


    /**
     * 保存文件到指定目录
     */
    public void writeToFile(byte[] response) {
        try {
            // The owner's url field is used directly as the destination file path.
            File file = new File(owner.url);
            InputStream fis = new ByteArrayInputStream(response);
            OutputStream fos = new FileOutputStream(file);
            try {
                byte[] buf = new byte[1024];
                int ch = -1;
                while((ch = fis.read(buf)) != -1) {
                    fos.write(buf, 0, ch);
                }
                fos.flush();
            } finally {
                fos.close();
            }

            // Reached only after the stream is flushed and closed, so onFileSaved gets a complete
            // file.
            owner.onFileSaved(file);
        } catch (Exception e) {
            owner.onDownloadFailed(e.toString());
        }
    }

    FileDownloadListener(SplashAdDownloadRequest splashadirequest)
    {
        owner = splashadirequest;
    }

}
