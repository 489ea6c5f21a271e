/*
 * Shows one plugin's details and runs its install and uninstall. Plugin data comes either from the
 * intent or from FetchPluginInfoThread. Worker threads, listeners and service callbacks in the
 * package report back by messages to handler or use the package-visible fields directly. A type 1
 * plugin is a native library copied into PlugInUtil.LIB_DIR and a type 3 plugin is an APK passed
 * to the system installer; when no local file exists, either one is downloaded through
 * NdActionDispatcher.
 */
package com.baidu.shuchengreadersdk.shucheng91.plugin;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.baidu.shucheng91.ApplicationInit;
import com.baidu.shuchengreadersdk.R;
import com.baidu.shuchengreadersdk.netprotocol.PlugInBean;
import com.baidu.shuchengreadersdk.shucheng.ui.frame.BaseActivity;
import com.baidu.shuchengreadersdk.shucheng.ui.frame.ActivityType;
import com.baidu.shuchengreadersdk.shucheng91.bookread.ndb.download.DownloadCancelHelper;
import com.baidu.shuchengreadersdk.shucheng91.common.ServiceHelper;
import com.baidu.shuchengreadersdk.shucheng91.download.DownloadData;
import com.baidu.shuchengreadersdk.shucheng91.download.DownloadManagerService;
import com.baidu.shuchengreadersdk.shucheng91.download.DownloadServiceConnection;
import com.baidu.shuchengreadersdk.shucheng91.download.IDownloadCallback;
import com.baidu.shuchengreadersdk.shucheng91.download.IDownloadService;
import com.baidu.shuchengreadersdk.shucheng91.util.AppUtils;
import com.baidu.shuchengreadersdk.shucheng91.util.theme.ThemeManager;
import com.baidu.shuchengreadersdk.shucheng91.zone.ndaction.NdActionDispatcher;
import com.nd.android.pandareaderlib.util.Logger;
import com.nd.android.pandareaderlib.util.storage.PathUtil;

import java.io.File;

/**
 * 插件详情页面
 */
public class PlugInDetailActivity extends BaseActivity {

    Intent intent;

    /**
     * Null until it is loaded from the intent or by a fetch thread. refreshInstallState and
     * DownloadProgressCallback check for null, while the install, uninstall and completion paths
     * require it to be set.
     */
    PlugInBean.PlugInData pluginData;

    private String soName;

    /**
     * 打开页面后是否立即安装
     */
    private boolean installAtOnce;

    ErrorPageView errorPage = null;

    IDownloadService downloadService = null;

    @Override
    public ActivityType getActivityType() {
        return ActivityType.plugin_detail;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is set first because initViews looks up views. Any message
        // initFragmentManager queues on handler is handled only after onCreate returns, so after
        // initViews.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.sc_layout_plugin_detail);
        this.initFragmentManager();
        this.initViews();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // panel_right is only visible once bindPluginData has run, so returning to the page
        // refreshes install state only after plugin data is shown.
        if (( null != this.findViewById(R.id.panel_right)) && (this
                .findViewById(R.id.panel_right).getVisibility() == View.VISIBLE)) {
            this.refreshInstallState();
        }
        // A new connection is created and bound on each resume and unbound in onPause;
        // serviceBound keeps what bindService returned.
        this.serviceCallback = new DetailServiceCallback(this);
        this.serviceBound = ServiceHelper.getInstance().bindService(getApplicationContext(),
                DownloadManagerService.class, null, serviceCallback, Context.BIND_AUTO_CREATE, true);
    }

    private DownloadServiceConnection serviceCallback;

    private boolean serviceBound;

    @Override
    protected void onPause() {
        super.onPause();
        if (serviceBound) {
            // The last argument is true only when DownloadCancelHelper reports no download task.
            ServiceHelper.getInstance().unbindService(getApplicationContext(), DownloadManagerService.class, serviceCallback,
                    !DownloadCancelHelper.hasDownloadTask());
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void finish() {
        super.finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        return super.dispatchKeyEvent(event);
    }

    /**
     * Field initializers run at construction in textual order, so this listener, clickListener,
     * downloadCallback and handler all exist before onCreate.
     */
    private ErrorRetryListener errorRetryListener = new DetailRetryListener(this);

    private void initViews() {
        this.findViewById(R.id.panel_right).setVisibility(View.GONE);
        this.findViewById(R.id.panel_error).setVisibility(View.GONE);

        ((TextView) this.findViewById(R.id.title)).setText(R.string.sc_pandereader_label_plugin_center);
        this.findViewById(R.id.btn_back).setOnClickListener(this.clickListener);
        this.findViewById(R.id.btn_search).setVisibility(View.INVISIBLE);
    }

    private View.OnClickListener clickListener = new DetailClickListener(this);

    private void initFragmentManager() {
        this.intent = this.getIntent();
        // Both extras default to true, so by default the info is fetched and installAtOnce stays
        // set until refreshInstallState first consumes it.
        this.installAtOnce = this.intent.getBooleanExtra("install_at_once", true);
        if (this.intent.getBooleanExtra("need_get_info", true)) {
            try {
                (new FetchPluginInfoThread(this)).start();
            } catch (Exception e) {
                Logger.debugException(e);
            }
        } else {
            // With need_get_info false, the data arrives serialized in the data extra and 2000 is
            // posted at once, as the fetch threads do after setting pluginData.
            this.pluginData = ((PlugInBean.PlugInData) this.getIntent().getSerializableExtra("data"));
            this.handler.sendEmptyMessage(2000);
        }
    }

    final void bindPluginData() {
        // Switches from any error panel to the details panel, which also lets onResume refresh the
        // install state later.
        this.findViewById(R.id.panel_right).setVisibility(View.VISIBLE);
        this.findViewById(R.id.panel_error).setVisibility(View.GONE);
        ((TextView) this.findViewById(R.id.title)).setText(this.pluginData.getName());

        try {
            PlugInUtil.loadPlugInIcon(pluginData, (ImageView) this.findViewById(R.id.poster));
        } catch (Exception e) {
            Logger.debug("try catch exception.");
        }
        ((TextView) this.findViewById(R.id.name)).setText(this.pluginData.getName());
        ((TextView) this.findViewById(R.id.size)).setText(this.pluginData.getSize());
        ((TextView) this.findViewById(R.id.remark)).setText(this.pluginData.getRemark());
        this.findViewById(R.id.btn_install).setOnClickListener(this.clickListener);
        this.findViewById(R.id.btn_uninstall).setOnClickListener(this.clickListener);
        this.findViewById(R.id.pgb_installing).setOnClickListener(this.clickListener);
        this.refreshInstallState();
    }

    final void showErrorPage() {
        this.findViewById(R.id.panel_right).setVisibility(View.GONE);
        LinearLayout linearLayout = (LinearLayout) this.findViewById(R.id.panel_error);
        linearLayout.setVisibility(View.VISIBLE);
        // A new ErrorPageView is inflated into panel_error on each call; create returns null only
        // for a null layout.
        errorPage = ErrorPageView.create(this, linearLayout, errorRetryListener);
        errorPage.show();
    }

    final void refreshInstallState() {
        if (this.pluginData != null) {
            // Installed state is queried again on each call and stored on pluginData. Installed
            // shows the uninstall button and not installed shows install, with the state icon and
            // label following.
            boolean installed = PlugInUtil.isPlugInInstalled(this.pluginData);
            this.pluginData.setUsed(installed);

            this.findViewById(R.id.btn_install).setVisibility(this.pluginData.isUsed() ? View.GONE
                    : View.VISIBLE);
            this.findViewById(R.id.btn_uninstall).setVisibility(this.pluginData.isUsed() ? View.VISIBLE
                    : View.GONE);
            this.findViewById(R.id.img_state).setSelected(this.pluginData.isUsed());
            this.findViewById(R.id.tv_state).setSelected(this.pluginData.isUsed());
            ((TextView) this.findViewById(R.id.tv_state))
                    .setText(this.pluginData.isUsed() ? R.string.sc_plugin_state_installed
                            : R.string.sc_plugin_state_uninstall);
            // The progress panel is hidden first; CheckInstalledDownloadThread then posts 3000 for
            // any download of this plugin still in the list.
            this.findViewById(R.id.panel_pgb).setVisibility(View.GONE);
            try {
                (new CheckInstalledDownloadThread(this)).start();
            } catch (Exception e) {
                Logger.debugException(e);
            }
            if (this.installAtOnce) {
                // Cleared before posting, so the delayed 1400 message, 300 ms out, is sent at most
                // once per activity instance.
                this.installAtOnce = false;
                this.handler.sendEmptyMessageDelayed(1400, 300);
            }
        }
    }

    final void installPlugin() {
        // The label is cleared, so a local install shows no text; the installing label is set only
        // on the download path below.
        this.findViewById(R.id.btn_install).setVisibility(View.GONE);
        this.findViewById(R.id.panel_pgb).setVisibility(View.VISIBLE);
        ((TextView) this.findViewById(R.id.tv_installing)).setText("");
        String fileName;
        File file;
        switch (this.pluginData.getType()) {
            case 1:
                // For type 1 the plugin is a native library named from the package name, for
                // example foo maps to libfoo.so on Android, and it is looked up under the download
                // folder.
                fileName = System.mapLibraryName(this.pluginData.getPackageName());
                file = new File(PathUtil.getStoragePath("/download/" + fileName,
                        20971520L));
                // A local file means no download: the copy runs on ExtractPluginThread. If
                // starting the thread throws, the exception is logged and the method still
                // returns.
                if (file.exists() && file.isFile()) {
                    try {
                        (new ExtractPluginThread(this, file, fileName)).start();
                    } catch (Exception e) {
                        Logger.debugException(e);
                    }
                    return;
                }
                break;
            case 3:
                file = new File(PlugInUtil.getPlugInApkPath());
                if (file.exists() && file.isFile()) {
                    AppUtils.installApk(ApplicationInit.appContext, file.getAbsolutePath());
                    return;
                }
                break;
            default:
                break;
        }
        // get plugin file by download mode.
        ((TextView) this.findViewById(R.id.tv_installing))
                .setText(R.string.sc_plugin_installing);
        // Reached for other types or when no local file exists. The download URL, the plugin name
        // and the value 14 are carried in mimeType, coverUrl and size.
        DownloadData data = new DownloadData();
        data.setMimeType(this.pluginData.getDownloadUrl());
        data.setCoverUrl(this.pluginData.getName());
        data.setSize(14);
        NdActionDispatcher.startDownload(this, data);
    }

    final void uninstallPlugin() {
        this.findViewById(R.id.btn_uninstall).setVisibility(View.GONE);
        this.findViewById(R.id.panel_pgb).setVisibility(View.VISIBLE);
        ((TextView) this.findViewById(R.id.tv_installing))
                .setText(R.string.sc_plugin_uninstalling);
        File file;
        switch (this.pluginData.getType()) {
            // The bar is set to 100 and drops to 0 only if the library file existed when delete
            // was called; 1300 is posted either way.
            case 1:
                ((ProgressBar) this.findViewById(R.id.pgb_installing)).setProgress(100);
                this.soName = System.mapLibraryName(this.pluginData.getPackageName());
                file = new File(PlugInUtil.LIB_DIR + this.soName);
                if (file.exists()) {
                    file.delete();
                    ((ProgressBar) this.findViewById(R.id.pgb_installing)).setProgress(0);
                }
                ThemeManager.getInstance().applyTheme(this.findViewById(R.id.pgb_installing), false);
                this.handler.sendEmptyMessage(1300);
                break;
            case 3:
                ((ProgressBar) this.findViewById(R.id.pgb_installing)).setProgress(100);
                // Type 3 removal is handed to the system uninstaller; the state view is refreshed
                // later, for example by onResume.
                AppUtils.uninstallPackage(this, this.pluginData.getPackageName());
                break;
        }
    }

    IDownloadCallback downloadCallback = new DownloadProgressCallback(this);

    public void onDownloadComplete(DownloadData data) {
        File file;
        switch (this.pluginData.getType()) {
            // Type 1 downloads are archives unpacked on UnzipPluginThread, which copies the first
            // entry into PlugInUtil.LIB_DIR.
            case 1:
                (new UnzipPluginThread(this, data)).start();
                break;
            case 3:
                file = new File(data.getPath());
                if (file.exists() && file.isFile()) {
                    File apkFile = new File(PlugInUtil.getPlugInApkPath());
                    // The download is moved to the fixed plugin APK path, where installPlugin
                    // looks later, and is installed from there.
                    file.renameTo(apkFile);
                    AppUtils.installApk(ApplicationInit.appContext, apkFile.getAbsolutePath());
                }
                break;
        }
    }

    Handler handler = new PlugInDetailHandler(this);
}
