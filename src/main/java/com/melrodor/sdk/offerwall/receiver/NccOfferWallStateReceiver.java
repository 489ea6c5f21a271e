/*
 * Reacts to package add, replace and remove broadcasts and to two custom SDK actions, keeping the
 * installed-app cache and the install tracker in step and passing install and notice events to the
 * download manager. Each intent has its package name cut from the data string first, then may
 * restart the offerwall, and only then is dispatched on its action.
 */
package com.melrodor.sdk.offerwall.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.melrodor.sdk.offerwall.core.DownloadManager2;
import com.melrodor.sdk.offerwall.core.InstallTracker;
import com.melrodor.sdk.offerwall.core.InstalledAppCache;
import com.melrodor.sdk.offerwall.core.OfferwallManager;

public class NccOfferWallStateReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        if(intent == null){
            return;
        }
        String action = intent.getAction();
        // strips the "package:" prefix of the data URI
        String pkgName = intent.getDataString().substring(8);
        // restart the SDK when it is in state 1
        if (OfferwallManager.getInstance().getState() == 1) {
            OfferwallManager.getInstance().start(context);
        }

        if (TextUtils.isEmpty(pkgName)) {
            return;
        }
        // Added and replaced packages both complete a tracked install; only the cache call
        // differs, adding a new entry or refreshing an existing one.
        if (Intent.ACTION_PACKAGE_ADDED.equals(action)) {
            InstalledAppCache.getInstance().addApp(context, pkgName);
            InstallTracker.getInstance().completeInstall(pkgName);
        } else if (Intent.ACTION_PACKAGE_REPLACED.equals(action)) {
            InstalledAppCache.getInstance().refreshApp(context, pkgName);
            InstallTracker.getInstance().completeInstall(pkgName);
        } else if (Intent.ACTION_PACKAGE_REMOVED.equals(action)) {
            InstalledAppCache.getInstance().removeApp(pkgName);
        } else if ("com.melrodor.sdk.offerwall.action.STATE_CHANGE".equals(action)) {
            String changeType = intent.getStringExtra("com.melrodor.sdk.offerwall.extra.receive.action.type");
            String senderPackageName = intent.getStringExtra("com.melrodor.sdk.offerwall.extra.sender.packagename");
            // The sender extra splits the two cases: an install event opens the download task only
            // when this app sent it, while a remove event discards the tracked install only when
            // another app sent it.
            if ("com.melrodor.sdk.offerwall.extra.install.app".equals(changeType)) {
                if (context.getPackageName().equals(senderPackageName)) {
                    DownloadManager2.getInstance().openTask(context, pkgName);
                }
            } else if("com.melrodor.sdk.offerwall.extra.remove.app".equals(changeType)) {
                if (!context.getPackageName().equals(senderPackageName)) {
                    InstallTracker.getInstance().discardInstall(pkgName);
                }
            }
        } else if ("com.melrodor.sdk.offerwall.action.CLEAR_NOTICE".equals(action)) {
            DownloadManager2.getInstance().notifyReady(context, pkgName);
        } 
    }
}
