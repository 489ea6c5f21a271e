/*
 * Sets up the live-play SDK for the application. It initializes the SDK with app credentials and a
 * partner name, turns SDK debug logging off, and registers one callback object each for login,
 * share, payment, plugin download, live-room messages and clip recording. The constructor runs the
 * whole setup, so one construction from the Application is enough.
 */
package com.news.yazhidao;

import android.app.Application;

import com.bralefen.sdk.liveplay.HJLivePlaySDK;
import com.bralefen.sdk.shell.HJSDK;

public class LiveManager {

    private final String tag = "LiveManager";
    /**
     * Static, so it is shared by all instances; each new construction overwrites it.
     */
    private static Application application;

    public LiveManager(Application application) {
        this.application = application;
        initBralefen();
    }

    public void initBralefen() {
        //初始化直播SDK
        HJSDK.init(application, "YOUR_BRALEFEN_APP_ID",
                "YOUR_BRALEFEN_APP_KEY",
                "YOUR_BRALEFEN_SECRET_KEY",//合作方的加密密钥
                "YOUR_BRALEFEN_PARTNER_NAME", null, null);
        //开启SDK日志开关
        HJSDK.enableDebugMode(false);
        //是否需要SDK 接管合作方的登陆
        HJSDK.Login.setPartnerLoginCallback(new LiveLoginCallback(this));

        //是否需要SDK 接管合作方的分享
        HJSDK.UI.setShareActionCallback(new LiveShareCallback(this));

        //是否需要SDK 接管合作方的充值
        HJSDK.Payment.setPartnerPaymentCallback(new LivePaymentCallback(this));

        //是否需要SDK 接管合作方的插件下载流程
        HJSDK.Plugin.setPluginCallback(new LivePluginCallback(this));

        //添加直播间信道自定义消息
        HJLivePlaySDK.setPartnerMessageCallback(new LiveMessageCallback(this));

        //剪切
        HJLivePlaySDK.Record.setRecordActionCallback(new LiveRecordCallback(this));
    }
}
