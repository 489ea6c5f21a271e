package com.baidu.shuchengreadersdk.shucheng.ui.splash;

import com.nd.android.netroid.z;

public class SplashNetwork {

    private static SplashNetwork instance;

    private z requestQueue;

    /**
     * The shared instance is cleared even when it had no request queue.
     */
    public static void release() {
        if (instance != null && instance.requestQueue != null) {
            instance.requestQueue.b();
        }
        instance = null;
    }

}
