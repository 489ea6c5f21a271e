/*
 * Holds one shared request queue; release stops the queue if there is one and clears the instance.
 */
package com.baidu.shuchengreadersdk.shucheng.ui.splash;

import com.duowan.mobile.netroid.RequestQueue;

public class SplashNetwork {

    private static SplashNetwork instance;

    private RequestQueue requestQueue;

    public static void release() {
        if (instance != null && instance.requestQueue != null) {
            instance.requestQueue.stop();
        }
        instance = null;
    }

}
