package com.baidu.shuchengreadersdk.shucheng91.payment;

import com.baidu.shuchengreadersdk.shucheng91.util.CacheProgressListener;
import com.nd.android.pandareaderlib.util.Logger2;

/** Logs what clearing a purchase's chapter cache removes. */
class CacheClearListener implements CacheProgressListener {

    @Override
    public void onStart() {
    }

    @Override
    public void onProgress(String path, long size) {
        Logger2.debug("cache cleared: " + path + " (" + size + " bytes)");
    }

    @Override
    public void onFinish() {
    }
}
