package com.baidu.shuchengreadersdk.shucheng91.browser.archive;

import com.nd.android.pandareaderlib.util.storage.PathUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

/** Unpacks the images of a zipped book into the temp folder, one at a time, on request. */
public class ImageQueue {
    private final String archivePath;
    private final ExecutorService worker = new ThreadPoolExecutor(0, 1, 60L, TimeUnit.SECONDS,
            new LinkedBlockingQueue<Runnable>());

    ImageQueue(String archivePath) {
        this.archivePath = archivePath;
    }

    /** Writes the entry to temp/entryName; in the background when async, else before returning. */
    public void extract(String entryName, boolean async) {
        Runnable task = new ImageExtractTask(this, entryName);
        if (async) {
            worker.execute(task);
        } else {
            task.run();
        }
    }

    /** An entry whose name leads out of the temp folder is not written. */
    void extractNow(String entryName) {
        try {
            File temp = new File(PathUtil.getAbsolutePath("temp/"));
            File out = new File(temp, entryName);
            if (!out.getCanonicalPath().startsWith(temp.getCanonicalPath() + File.separator)) {
                return;
            }
            ZipFile zip = new ZipFile(archivePath);
            try {
                ZipEntry entry = zip.getEntry(entryName);
                if (entry != null) {
                    out.getParentFile().mkdirs();
                    InputStream in = zip.getInputStream(entry);
                    OutputStream os = new FileOutputStream(out);
                    try {
                        byte[] buffer = new byte[8192];
                        int read;
                        while ((read = in.read(buffer)) != -1) {
                            os.write(buffer, 0, read);
                        }
                    } finally {
                        in.close();
                        os.close();
                    }
                }
            } finally {
                zip.close();
            }
        } catch (IOException e) {
            // the caller finds no file and shows the default image
        }
    }
}
