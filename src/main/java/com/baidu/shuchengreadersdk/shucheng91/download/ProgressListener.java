package com.baidu.shuchengreadersdk.shucheng91.download;

/** Told of a blocking download's progress. */
public interface ProgressListener {

    default void onConnected(int sessionId) {
    }

    void onProgress(int progress);
}
