/*
 * Receives download service events for the detail page. Only onErrorCode acts: it turns a progress
 * report for this page's plugin into the progress panel state, and every other event is ignored.
 */
package com.baidu.shuchengreadersdk.shucheng91.plugin;

import android.os.IBinder;
import android.os.RemoteException;
import android.view.View;
import android.widget.ProgressBar;

import com.baidu.shuchengreadersdk.R;
import com.baidu.shuchengreadersdk.shucheng91.download.IDownloadCallback;
import com.baidu.shuchengreadersdk.shucheng91.util.theme.ThemeManager;

class DownloadProgressCallback implements IDownloadCallback {
    final PlugInDetailActivity activity;

    DownloadProgressCallback(PlugInDetailActivity pluginDetailActivity) {
        this.activity = pluginDetailActivity;
    }

    @Override
    public void onComplete(int offset, String key) throws RemoteException {
    }

    @Override
    public void onErrorCode(int offset, String key, int progress) throws RemoteException {
        // Events are ignored until pluginData has loaded. A match needs offset 14 and a key equal
        // to the plugin label, an underscore and the plugin name, the same form
        // CheckInstalledDownloadThread matches.
        if (this.activity.pluginData != null
                && offset == 14
                && key.equals(this.activity.getString(R.string.sc_label_plugin)
                + "_" + this.activity.pluginData.getName())) {
            // Shows the progress panel and hides both action buttons. The bar gets the reported
            // progress divided by 10 and truncated, for example 755 becomes 75.
            this.activity.findViewById(R.id.panel_pgb).setVisibility(View.VISIBLE);
            this.activity.findViewById(R.id.btn_install).setVisibility(View.GONE);
            this.activity.findViewById(R.id.btn_uninstall).setVisibility(View.GONE);
            ((ProgressBar) this.activity.findViewById(R.id.pgb_installing)).setProgress((int) (((float) progress) / 10.0f));
            ThemeManager.getInstance().applyTheme(this.activity.findViewById(R.id.pgb_installing), false);
        }
    }

    @Override
    public void onPause(int offset, String key) throws RemoteException {
    }

    @Override
    public void onProgressBytes(int offset, String key, long current, long total) throws RemoteException {
    }

    @Override
    public void onProgressValue(int offset, String key, long value) throws RemoteException {
    }

    @Override
    public void onResume(int offset, String key) throws RemoteException {
    }

    @Override
    public void onRetry(int offset, String key) throws RemoteException {
        // A retry is handled exactly like a pause.
        onPause(offset, key);
    }

    @Override
    public void onStart() throws RemoteException {
    }

    @Override
    public void onCancel(int offset, String key) throws RemoteException {
    }

    @Override
    public IBinder asBinder() {
        return null;
    }
}
