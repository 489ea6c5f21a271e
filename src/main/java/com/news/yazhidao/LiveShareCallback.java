/*
 * Share hook for the live-play SDK. Both native and H5 share requests only log their parameters,
 * wait one second on the calling thread, and then report success with a null result. Nothing is
 * actually sent to a share target.
 */
package com.news.yazhidao;

import android.app.Activity;
import android.os.Bundle;

import com.bralefen.sdk.hjbase.env.PartnerResultCallback;
import com.bralefen.sdk.hjbase.env.ShareActionCallback;
import com.news.sdk.util.Logger2;

class LiveShareCallback implements ShareActionCallback {
    final LiveManager outer;

    LiveShareCallback(LiveManager outer) {
        this.outer = outer;
    }

    @Override
    public void onCustomShare(Activity activity, Bundle bundle, PartnerResultCallback<Object> partnerResultCallback) {
        // Builds the log text from the bundle's title, type, liveID, authorNick and sn entries. A
        // missing string key appends "null", and a missing type appends 0.
        StringBuffer sb = new StringBuffer();
        sb.append("调用第三方分享\n");
        sb.append("title").append("=").append(bundle.getString("title")).append("\n");
        sb.append("type").append("=").append(bundle.getInt("type")).append("\n");
        sb.append("liveID").append("=").append(bundle.getString("liveID")).append("\n");
        sb.append("authorNick").append("=").append(bundle.getString("authorNick")).append("\n");
        sb.append("sn").append("=").append(bundle.getString("sn")).append("\n");
        Logger2.verbose("LiveManager", "setShareActionCallback " + "sb.toString()" + sb.toString());
        // bundle 包含分享相关参数
        try {
            Thread.sleep(1000);
            partnerResultCallback.onSuccess(null);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onCustomH5Share(Activity activity, Bundle bundle, PartnerResultCallback<Object> partnerResultCallback) {
        StringBuffer sb = new StringBuffer();
        sb.append("调用第三方H5分享\n");
        // The H5 variant logs the whole bundle through its toString instead of picking out keys.
        sb.append(bundle.toString());
        Logger2.verbose("LiveManager", "onCustomH5Share " + "sb.toString()" + sb.toString());
        try {
            Thread.sleep(1000);
            partnerResultCallback.onSuccess(null);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }

    }
}
