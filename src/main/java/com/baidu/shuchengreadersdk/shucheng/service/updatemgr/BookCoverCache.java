/*
 * Starts app update checks through UpdateManager2 and reports results to one shared
 * DefaultUpdateCallback. checkUpdateThrottled uses a pending main-thread message with what 10010
 * purely as a one-second timer; nothing handles the message. requestUpdate checks with no
 * throttle.
 */
package com.baidu.shuchengreadersdk.shucheng.service.updatemgr;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import app.channel.DeviceSdk;
import com.baidu.shuchengreadersdk.shucheng.service.updatemgr.callback.UpdateCallback;
import com.baidu.shuchengreadersdk.shucheng.service.updatemgr.download.FileUtils;
import com.baidu.shuchengreadersdk.shucheng.service.updatemgr.util.NetworkUtil;

public class BookCoverCache {
    private static final UpdateCallback updateCallback = new DefaultUpdateCallback();

    private static final Handler handler = new Handler(Looper.getMainLooper());



    /**
     * 请求更新，上次调用后1秒内的重复调用只顺延计时，不再发起请求
     *
     * @param cache_path 缓存路径，为空时使用默认路径
     */
    public static void checkUpdateThrottled(Context ctx, String cache_path) {
        // A pending message means a call happened within the last second, and re-posting it pushes
        // the window out. Example: calls at 0s, 0.5s and 1.2s run only the first check, because
        // the message moves to 1.5s and then 2.2s. A call at 2.3s runs again.
        if (handler.hasMessages(10010)) {
            handler.removeMessages(10010);
            handler.sendEmptyMessageDelayed(10010, 1000L);

        } else {
            // Posted before the check starts, so calls made during it are throttled.
            handler.sendEmptyMessageDelayed(10010, 1000L);

            UpdateManager2 manager = UpdateManager2.getInstance(ctx);
            boolean isNetworkAvailable = NetworkUtil.isNetworkAvailable(ctx);
            if (!isNetworkAvailable) {
                manager.sendWhat(false, 16);
            } else {
                String cachePath = resolveCachePath(cache_path);
                String appId = DeviceSdk.getAppId(ctx);
                String versionCode = DeviceSdk.getVersionCode(ctx);
                // The version code must parse as an int; otherwise Integer.parseInt throws
                // NumberFormatException here.
                manager.checkAppUpdate(10002, appId, Integer.parseInt(versionCode), cachePath, updateCallback);
            }
        }
    }


    /**
     * 请求更新
     */
    public static void requestUpdate(Context context) {
        String appId = DeviceSdk.getAppId(context);
        int version = Integer.parseInt(DeviceSdk.getVersionCode(context));
        UpdateManager2 manager = UpdateManager2.getInstance(context);
        manager.checkUpdateAsync(10003, appId, version, updateCallback);
    }


    private static String resolveCachePath(String cache_path) {
        return TextUtils.isEmpty(cache_path) ? FileUtils.getCachePath() : cache_path;
    }

}
