package com.baidu.shuchengreadersdk.shucheng91.download;

/** Told of a blocking download's progress: on connecting, the session id (to cancel it by). */
public interface ProgressListener {

    /** The GET downloaders' name for {@link #onProgress}. */
    default void onConnected(int sessionId) {
        onProgress(sessionId);
    }

    void onProgress(int progress);
}
