/*
 * Downloads bytes for an id and builds the requested type from them through its public byte[]
 * constructor. loadData works on the calling thread and posts 2101 with the object or 2102 with an
 * error code; handleMessage then runs the task's callback on this Handler's looper. loadAsync
 * wraps the same call in a FutureLoadTask on the data pool.
 */
package com.baidu.shuchengreadersdk.shucheng91.common.loader;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import com.baidu.shuchengreadersdk.shucheng91.common.task.PriorityExecutorManager;
import com.baidu.shuchengreadersdk.shucheng91.common.task.SequenceCounter;
import com.baidu.shuchengreadersdk.shucheng91.download.DownloadManager2;
import com.baidu.shuchengreadersdk.shucheng91.zone.user.UserSession;
import com.nd.android.pandareaderlib.util.Logger2;

import java.lang.reflect.Constructor;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Future;

public class ResourceLoader extends Handler {
    /**
     * Per-instance sequence number stamped on every task this loader submits.
     */
    private final int taskTag = SequenceCounter.getInstance().nextSequenceA();
    /**
     * While true, handleMessage skips callbacks.
     */
    private boolean cancelled;

    /**
     * Last progress from ProgressForwarder, written on the download thread; -1 after each handled
     * result.
     */
    int status;

    public ResourceLoader() {
        reset();
    }

    public ResourceLoader(Looper looper) {
        super(looper);
        reset();
    }

    /**
     * No task is passed, so the result message is posted but no callback runs.
     */
    public final <T> T load(LoadSource source, int tag, String site, Class<T> type) {
        return loadData(source, tag, site, type, null, null, null);
    }

    private void reset() {
        cancelled = false;
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public <T> T loadData(LoadSource source, int tag, String id, Class<T> type,
                          LoadOptions opts, String filePath, LoadTask<T> task) {
        int loadedCode = 0;
        T t = null;

        // Codes: -104 empty id or null type; -103 or -100 from checkAvailability; -102 no bytes;
        // -108 when construction fails, such as a type lacking a public byte[] constructor.
        if (TextUtils.isEmpty(id) || type == null) {

            loadedCode = -104;

        } else {

            loadedCode = checkAvailability(source);
        }

        if (loadedCode == 0) {
            byte[] data = DownloadManager2.getInstance().downloadBytes(id, -1, new ProgressForwarder(this));

            if (data != null && data.length > 0) {
                try {

                    Constructor<T> cons = type
                            .getConstructor(byte[].class);
                    t = cons.newInstance(data);
                    // The callback is read from the task at this moment.
                    obtainMessage(2101,
                            new LoadResult(source, tag, t, opts, task != null ? task.getCallback() : null))
                            .sendToTarget();

                } catch (Exception ex) {

                    Logger2.e(ex);
                    loadedCode = -108;
                }

            } else {

                loadedCode = -102;
            }

        }

        // Any nonzero code posts 2102 with the code in arg1, and null is returned.
        if (loadedCode != 0) {

            obtainMessage(2102, loadedCode, 0,
                    new LoadResult(source, tag, t, opts, task != null ? task.getCallback() : null))
                    .sendToTarget();
        }

        return t;
    }

    public <T> Future<?> loadAsync(LoadSource source, int tag, String site, Class<T> type,
            LoadOptions opts, String filePath, LoadCallback<T> callback,
            boolean append) {
        return loadAsync(source, tag, site, type, opts, filePath, callback,
                append, null);
    }

    public <T> Future<?> loadAsync(LoadSource source, int tag, String site, Class<T> type,
            LoadOptions opts, String filePath, LoadCallback<T> callback,
            boolean append, CountDownLatch latch) {
        Logger2.log("tag: " + tag + "; url: " + site + "; dataFilePath: "
                + filePath);

        // Every async load uses priority 1; tag becomes the request id the callback receives.
        FutureLoadTask task = new FutureLoadTask(this, taskTag, 1,
                callback, latch, source, tag, site, type, opts, filePath);
        return PriorityExecutorManager.getInstance().getDataPool()
                .submit(task);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void handleMessage(Message msg) {
        if (msg.what == 2101) {
            if (msg.obj != null && msg.obj instanceof LoadResult) {
                LoadResult<Object> result = (LoadResult<Object>) msg.obj;
                if (result.callback != null && !cancelled ) {
                    result.callback.onLoaded(result.tag, result.data, result.options);
                }
            }
            // Reset whether or not a callback ran.
            status = -1;
        } else if (msg.what == 2102) {
            if (msg.obj != null && msg.obj instanceof LoadResult) {
                LoadResult<Object> result = (LoadResult<Object>) msg.obj;
                if (result.callback != null && !cancelled) {
                    result.callback.onError(result.tag, msg.arg1, result.options);
                }
            }
            status = -1;
        }
    }

    /**
     * Login is checked first: a non-ACT source while logged out gives -103 even if the network is
     * down; ACT only fails with -100 when DownloadManager2 is unavailable. 0 means proceed.
     */
    public static int checkAvailability(LoadSource source) {
        int result = 0;
        if (!UserSession.isLoggedIn()
                && source != LoadSource.ACT) {

            result = -103;
        } else if (!DownloadManager2.isAvailable()) {

            result = -100;
        }
        return result;
    }
}
