/*
 * Runs an app self-update check: it fetches update text from a remote URL, parses it into a Patch,
 * saves that Patch as JSON in the "update_config" preferences, and then posts a dialog request to
 * a Handler, shows a dialog, or downloads and installs an APK. Callers share one instance from
 * getInstance, which binds it to the latest Activity through a static weak reference that every
 * dialog uses. Results go to UpdateCallback.onUpdateResult as numeric codes, and UI prompts go to
 * the Handler as message codes. A download is skipped while one is in flight, judged by a per-URL
 * long in preferences that keys an in-memory map. checkUpdate stores the listener that later
 * helpers read from the callback field.
 */
package com.baidu.shuchengreadersdk.shucheng.service.updatemgr;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.baidu.shuchengreadersdk.netprotocol.netreader.NetParameters;
import com.baidu.shuchengreadersdk.shucheng.service.updatemgr.bean.Patch;
import com.baidu.shuchengreadersdk.shucheng.service.updatemgr.callback.UpdateCallback;
import com.baidu.shuchengreadersdk.shucheng.service.updatemgr.download.DialogHelper;
import com.baidu.shuchengreadersdk.shucheng.service.updatemgr.download.Downloader;
import com.baidu.shuchengreadersdk.shucheng.service.updatemgr.download.DownloadCallback;
import com.baidu.shuchengreadersdk.shucheng.service.updatemgr.download.FileUtils;
import com.baidu.shuchengreadersdk.shucheng.service.updatemgr.download.JsonUtil;
import com.baidu.shuchengreadersdk.shucheng.service.updatemgr.download.LogUtil;
import com.baidu.shuchengreadersdk.shucheng.service.updatemgr.download.Messages;
import com.baidu.shuchengreadersdk.shucheng.service.updatemgr.download.ProgressTaskQueue;
import com.baidu.shuchengreadersdk.shucheng.service.updatemgr.download.UpdateNotifier;
import com.baidu.shuchengreadersdk.shucheng.service.updatemgr.util.NetworkUtil;
import com.baidu.shuchengreadersdk.shucheng.service.updatemgr.util.PatchParser;
import com.baidu.shuchengreadersdk.shucheng.ui.frame.BaseActivity;
import com.baidu.shuchengreadersdk.shucheng91.common.ActivityStack;

import app.channel.DeviceSdk;

import java.io.File;
import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.http.client.ClientProtocolException;
import org.json.JSONException;

/**
 * Lint for handler leaks is suppressed here; the handler field is a named UpdateHandler
 * constructed with this manager.
 */
@SuppressLint("HandlerLeak")
public class UpdateManager2 {

    /**
     * The shared manager; getInstance replaces it when a different live Activity is passed.
     */
    private static UpdateManager2 instance = null;
    /**
     * The Activity last passed to getInstance, held weakly; dialogs and the progress queue do
     * nothing once it has been cleared.
     */
    private static WeakReference<Context> contextRef;

    /**
     * Application context, used for preferences, network checks and installs, so the manager keeps
     * no strong reference to the Activity.
     */
    private final Context appContext;
    private PatchParser patchStore;
    private final Downloader downloader;
    /**
     * Receives the message codes posted by sendWhat and sendUpdateMessage.
     */
    private Handler handler = new UpdateHandler(this);

    /**
     * Static, so it is shared across rebuilt instances; isCheckExpired measures elapsed time from
     * it.
     */
    static long lastCheckTime = 0;
    /**
     * Listener that most result reports go to; checkUpdate sets it, and downloadAndInstall fills
     * in an EmptyUpdateListener when it is still null.
     */
    UpdateCallback callback = null;
    /**
     * Value that downloadFile stores under each download URL in preferences; readLastTime reads it
     * back later as the loadingMap key.
     */
    private long pendingId = -1;
    /**
     * In-flight flags keyed by the value stored for a URL, so URLs whose stored values are equal
     * share one entry; kept in memory only, so it starts empty whenever getInstance builds a new
     * manager.
     */
    private Map<Long, Boolean> loadingMap = new HashMap<Long, Boolean>();
    /**
     * Notifier used to announce an already cached, md5-verified apk during silent forced updates.
     */
    UpdateNotifier patchInstaller;

    /**
     * Keeps only the application context; the Activity is tracked separately through contextRef.
     */
    private UpdateManager2(Context context) {
        this.appContext = context.getApplicationContext();
        this.patchStore = PatchParser.getInstance();
        this.downloader = new Downloader();

        this.patchInstaller = UpdateNotifier.getInstance();
    }

    /**
     * With an Activity: the first call builds the manager; a call with a different Activity while
     * the old one is still alive builds a fresh manager, dropping its callback and loading flags;
     * otherwise the instance is reused. For example, after Activity A has been garbage-collected,
     * a call with B keeps the existing manager and only rebinds it. Any other context is replaced
     * by the current Activity from ActivityStack.
     */
    public static UpdateManager2 getInstance(Context context) {
        UpdateManager2 um = null;
        if (context instanceof Activity) {
            if (instance == null) {
                instance = new UpdateManager2(context);
            } else if (contextRef != null && contextRef.get() != null
                    && contextRef.get() != context) {
                // a different activity: rebuild the manager for it
                instance = null;
                instance = new UpdateManager2(context);
            }
            // Rebinding happens on every Activity call, including when the instance is reused, so
            // dialogs always target the newest Activity.
            contextRef = new WeakReference<Context>(context);
            um = instance;
        } else {
            // A non-Activity context falls back to the top of the activity stack, and the method
            // recurses with it as an Activity.
            BaseActivity activity = ActivityStack.getInstance().getCurrent();
            if (activity == null) {
                // With no current Activity there is nothing for dialogs to attach to, so the call
                // fails; the message says the context must be an Activity.
                throw new ClassCastException("context 必须为 Activity");
            }
            um = getInstance(activity);
        }
        return um;
    }

    /**
     * Silent runs post no UI messages; they report only through callbacks.
     */
    protected void sendWhat(boolean silence, int what) {
        if (!silence) {
            Message msg = Message.obtain();
            msg.what = what;
            handler.sendMessage(msg);
        }
    }

    /**
     * Shows a confirm/cancel dialog with separate listeners for confirm, cancel and dismissal; a
     * null description becomes empty. If the Activity is gone no dialog appears, and any exception
     * from building it is printed and swallowed.
     */
    void showUpdateDialog(boolean silence, int config, String cachePath, Patch patch) {
        String desc = patch.getDesc();
        if (desc == null) {
            desc = "";
        }
        try {
            if (contextRef != null && contextRef.get() != null) {
                DialogHelper.show(contextRef.get(), Messages.getMessage(108), desc,
                        Messages.getMessage(110), new ForceUpdateClickListener(this, patch,
                                cachePath, silence, config),
                        Messages.getMessage(109), new CancelUpdateClickListener(this, config,
                                patch)).setOnCancelListener(new UpdateCancelListener(this,
                        config, patch));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Needs an md5 on the patch: a blank md5 reports (config, 3, 8, old version code) through the
     * callback field and shows nothing. A null patch does nothing and reports nothing. The second
     * button uses message 115 with a skip-version listener, and this dialog has no cancel
     * listener.
     */
    final void showMd5UpdateDialog(boolean silence, int config, String cachePath,
                                   Patch patch) {
        if (patch != null) {
            String desc = patch.getDesc();
            if (desc == null) {
                desc = "";
            }
            final String md5 = patch.getMd5();
            if (!FileUtils.isNotBlank(md5)) {
                callback.onUpdateResult(config, 3,
                        8, patch.getOldVersioncode());
                return;
            }
            try {
                if (contextRef != null && contextRef.get() != null) {
                    DialogHelper.show(contextRef.get(), Messages.getMessage(108), desc,
                            Messages.getMessage(110), new UpdateDialogClickListener(this, patch,
                                    cachePath, md5, silence, config),
                            Messages.getMessage(115), new SkipVersionClickListener(this,
                                    config, patch));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Like showUpdateDialog, but the listener is passed in rather than read from the field, and
     * the confirm listener also gets the old version code, new version name and the patch's update
     * method.
     */
    void showPatchDialog(boolean silence, int config, Patch patch,
                                 final String cachePath, int oldVersionCode, final String newVersion,
                                 final UpdateCallback listener) {
        if (patch != null) {
            String desc = patch.getDesc();
            if (desc == null) {
                desc = "";
            }
            int updateMethod = patch.getUpdateMethod();
            try {
                if (contextRef != null && contextRef.get() != null) {
                    DialogHelper.show(contextRef.get(), Messages.getMessage(108), desc,
                            Messages.getMessage(110),
                            new UpdateConfirmListener(this, patch, config, cachePath,
                                    oldVersionCode, listener, updateMethod, newVersion,
                                    silence), Messages.getMessage(109),
                            new UpdateSkipListener(this, listener, config, patch))
                            .setOnCancelListener(new UpdateCancelListener2(this,
                                    listener, config, patch));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Retry dialog for a patch download; the patch is dereferenced before any check, so callers
     * must pass one. It has no cancel listener, so dismissing it without a button reports nothing.
     */
    final void showRetryPatchDialog(boolean silence, int config, Patch patch,
                                    String url, int updateResult, String fileName, UpdateCallback listener) {
        String desc = patch.getDesc();
        if (desc == null) {
            desc = "";
        }
        int updateMethod = patch.getUpdateMethod();
        try {
            if (contextRef != null && contextRef.get() != null) {
                DialogHelper.show(contextRef.get(), Messages.getMessage(108), desc,
                        Messages.getMessage(110), new PatchDownloadClickListener(
                                this, patch, config, url, updateResult, listener,
                                updateMethod, fileName, silence), Messages.getMessage(115),
                        new SkipPatchClickListener(this, listener, config, patch));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Silent path: a cached apk that passes the md5 check is announced right away; otherwise it
     * downloads only on wifi. For example, if the URL and md5 are present, the cached file fails
     * the check, and the device is on mobile data, it reports (config, 10, 8, new version code)
     * and downloads nothing. A blank URL or md5, or no network, gives the same report. Non-silent
     * calls show the optional-update prompt.
     */
    private void handleForceSilence(boolean silence, int config, String cachePath,
                                    Patch patch) {
        if (silence) {
            String url = patch.getUrl();
            String md5 = patch.getMd5();
            if (FileUtils.isNotBlank(url) && FileUtils.isNotBlank(md5)) {
                if (FileUtils.isVerifiedApk(cachePath, md5)) {
                    patchInstaller.notifyDownloadComplete(config, patch, Messages.getMessage(113), cachePath, callback);
                } else if (NetworkUtil.isNetworkAvailable(appContext)) {
                    if (NetworkUtil.isWifiConnected(appContext)) {
                        downloadAndInstall(config, url, 10, cachePath, patch);
                    } else {
                        if (callback != null) {
                            callback.onUpdateResult(config, 10, 8, patch.getVersioncode());
                        }
                    }
                } else {
                    if (callback != null) {
                        callback.onUpdateResult(config, 10, 8, patch.getVersioncode());
                    }
                }
            } else {
                if (callback != null) {
                    callback.onUpdateResult(config, 10, 8, patch.getVersioncode());
                }
            }
        } else {
            showOptionalUpdate(silence, config, cachePath, patch);
        }
    }

    /**
     * Sets a default callback first, so later reports in this method never hit a null listener.
     * The fileName argument becomes the directory prefix in downloadFile. Results: an empty URL
     * reports 8, a download already in flight reports 6, otherwise the download starts with UI
     * messages suppressed.
     */
    private void downloadAndInstall(int config, final String url, int updateResult,
                                    final String fileName, Patch patch) {
        if (callback == null) {
            callback = new EmptyUpdateListener(this);
        }
        if (TextUtils.isEmpty(url)) {
            callback.onUpdateResult(config, updateResult, 8, patch.getVersioncode());
        } else {
            long lastTime = readLastTime(appContext, url);
            boolean loading = isLoading(lastTime);
            if (loading) {
                callback.onUpdateResult(config, updateResult, 6, patch.getVersioncode());
            } else {
                // This local shadows the callback field; it receives the same loading key so it
                // can refer to the entry marked below.
                PatchRetryCallback callback = new PatchRetryCallback(this, fileName, patch, config, updateResult, lastTime);
                // The URL is marked in flight before the download starts, so a second call made
                // during the download sees it as loading.
                setLoading(lastTime, true);
                downloadFile(url, fileName, callback, true);
            }
        }
    }

    /**
     * Background pre-download with no result reporting: an empty URL or a download already in
     * flight makes it a silent no-op.
     */
    private void startDownload(final String url, final String cachePath, final String md5) {
        if (!TextUtils.isEmpty(url)) {
            long lastTime = readLastTime(appContext, url);
            boolean loading = isLoading(lastTime);
            if (!loading) {
                PatchSaveCallback callback = new PatchSaveCallback(this, cachePath,
                        md5, lastTime);
                setLoading(lastTime, true);
                downloadFile(url, cachePath, callback, true);
            }
        }
    }

    /**
     * Only result code 4 gets the extra (4, 22) report in the verify methods.
     */
    boolean isRecoverable(int updateResult) {
        return 4 == updateResult;
    }

    /**
     * The path is the url argument, which is used as a directory, plus the separator and apkName.
     * An existing apk is installed; an existing non-apk file is deleted, posting 20 and reporting
     * 8; a missing file posts 17 and reports 8. With updateResult 4 an extra (4, 22) report always
     * follows: for example, a missing file posts 17, then reports (config, 4, 8, v) and then
     * (config, 4, 22, v). It relies on the callback field being set.
     */
    protected void verifyPatchFile(boolean silence, int config, String url,
                                   String apkName, int updateResult, Patch patch) {
        String absolutePath = url + File.separator + apkName;
        File file = new File(absolutePath);
        if (FileUtils.fileExists(file)) {
            if (FileUtils.isApkFile(file)) {
                FileUtils.installApk(appContext, file);
                if (isRecoverable(updateResult)) {
                    callback.onUpdateResult(config, 4, 22, patch.getVersioncode());
                }
            } else {
                file.delete();
                sendWhat(silence, 20);
                if (callback != null) {
                    callback.onUpdateResult(config, updateResult, 8, patch.getVersioncode());
                }
                if (isRecoverable(updateResult)) {
                    callback.onUpdateResult(config, 4, 22, patch.getVersioncode());
                }
            }
        } else {
            sendWhat(silence, 17);
            if (callback != null) {
                callback.onUpdateResult(config, updateResult, 8, patch.getVersioncode());
            }
            if (isRecoverable(updateResult)) {
                callback.onUpdateResult(config, 4, 22, patch.getVersioncode());
            }
        }
    }

    /**
     * Same checks as verifyPatchFile, but results go to the given listener and both paths are
     * logged first.
     */
    protected void verifyPatchFileWithCallback(boolean silence, int config, String url,
                                               String apkName, int updateResult, Patch patch, UpdateCallback listener) {
        String absolutePath = url + File.separator + apkName;
        LogUtil.logError("cachePath", url);
        LogUtil.logError("absolutePath", absolutePath);
        File file = new File(absolutePath);
        if (FileUtils.fileExists(file)) {
            if (FileUtils.isApkFile(file)) {
                FileUtils.installApk(appContext, file);
                if (isRecoverable(updateResult)) {
                    listener.onUpdateResult(config, 4, 22, patch.getVersioncode());
                }
            } else {
                file.delete();
                sendWhat(silence, 20);
                if (listener != null) {
                    listener.onUpdateResult(config, updateResult, 8, patch.getVersioncode());
                }
                if (isRecoverable(updateResult)) {
                    listener.onUpdateResult(config, 4, 22, patch.getVersioncode());
                }
            }
        } else {
            sendWhat(silence, 17);
            if (listener != null) {
                listener.onUpdateResult(config, updateResult, 8, patch.getVersioncode());
            }
            if (isRecoverable(updateResult)) {
                listener.onUpdateResult(config, 4, 22, patch.getVersioncode());
            }
        }
    }

    /**
     * Records the alert time in preferences before dispatching on the command. "optional" and
     * "force" both end in sendUpdateMessage, and "force_silence" goes to handleForceSilence only
     * when silent. A null patch or empty command reports (2, 8, -1), while an unrecognised
     * non-empty command reports nothing.
     */
    private void handleCommand(boolean silence, int config, String cachePath,
                               Patch patch, UpdateCallback listener) {
        if (patch != null) {
            SharedPreferences sp = appContext.getSharedPreferences("update_config",
                    Context.MODE_PRIVATE);
            SharedPreferences.Editor edit = sp.edit();
            edit.putLong("update_alert_time", System.currentTimeMillis());
            edit.commit();
            String cmd = patch.getCmd();
            if (cmd != null && cmd.length() > 0) {
                if ("optional".equalsIgnoreCase(cmd)) {
                    showOptionalUpdate(silence, config, cachePath, patch);
                } else if ("force".equalsIgnoreCase(cmd)) {
                    showForceUpdate(silence, config, cachePath, patch);
                } else if ("force_silence".equalsIgnoreCase(cmd)) {
                    if (silence) {
                        handleForceSilence(silence, config, cachePath, patch);
                    } else {
                        showForceUpdate(silence, config, cachePath, patch);
                    }
                }
            } else {
                listener.onUpdateResult(config, 2, 8, -1);
            }
        } else {
            listener.onUpdateResult(config, 2, 8, -1);
        }
    }

    /**
     * Same in-flight check as downloadAndInstall, but a duplicate request posts UI message 23
     * instead of a result, and the silence flag is passed on to downloadFile. An empty URL reports
     * through the callback field.
     */
    void downloadPatch(boolean silence, int config, final String url, int updateResult, final String fileName, Patch patch) {
        if (TextUtils.isEmpty(url)) {
            callback.onUpdateResult(config, updateResult, 8, patch.getVersioncode());
        } else {
            long lastTime = readLastTime(appContext, url);
            boolean loading = isLoading(lastTime);
            if (loading) {
                sendWhat(silence, 23);
            } else {
                PatchFetchCallback callback = new PatchFetchCallback(
                        this, fileName, patch, silence, config, updateResult, lastTime);
                setLoading(lastTime, true);
                downloadFile(url, fileName, callback, silence);
            }
        }
    }

    /**
     * Listener variant of downloadPatch; both the empty-URL result and the download callback use
     * the given listener.
     */
    void downloadPatchWithCallback(boolean silence, int config, final String url,
                                           int updateResult, final String fileName, Patch patch, UpdateCallback listener) {
        if (TextUtils.isEmpty(url)) {
            listener.onUpdateResult(config, updateResult, 8, patch.getVersioncode());
        } else {
            long lastTime = readLastTime(appContext, url);
            boolean loading = isLoading(lastTime);
            if (loading) {
                sendWhat(silence, 23);
            } else {
                PatchInstallCallback fetchCallback = new PatchInstallCallback(
                        this, fileName, patch, silence, config, updateResult, listener, lastTime);
                setLoading(lastTime, true);
                downloadFile(url, fileName, fetchCallback, silence);
            }
        }
    }

    /**
     * Works only with a non-null listener, which also becomes the callback field. The request runs
     * on the calling thread. Flag 0 reports (2, 5, -1); flag 1 builds a patch and dispatches its
     * command; any other flag, or an empty response without an exception, reports nothing here.
     * isSilentUpdate overrides the server command with force_silence.
     */
    final void checkUpdate(boolean silence, final int config, final String nowVersion,
                           final int nowVersionCode, final String channel, String channelId,
                           String cachePath, final UpdateCallback listener, boolean isSilentUpdate) {
        if (listener != null) {
            callback = listener;
            if (TextUtils.isEmpty(cachePath)) {
                cachePath = FileUtils.getCachePath();
            }
            String fetchStr = requestUpdateUrl(config, silence, listener);
            if (!TextUtils.isEmpty(fetchStr)) {
                int updateFlag = parseUpdateFlag(silence, fetchStr);
                if (updateFlag == 0) {
                    if (!silence) {
                        Message msg = Message.obtain();
                        msg.what = 5;
                        handler.sendMessage(msg);
                    }
                    callback.onUpdateResult(config,
                            2, 5, -1);
                } else if (updateFlag == 1) {
                    Patch patch = null;
                    try {
                        // Despite its name, this parses the freshly fetched text, with update mode
                        // 102, and saves the result to preferences.
                        patch = loadPatchFromCache(nowVersionCode, fetchStr, silence, 102);
                    } catch (JSONException e) {
                        sendWhat(silence, 11);
                        listener.onUpdateResult(config, 2,
                                8, -1);
                        e.printStackTrace();
                        return;
                    }
                    if (patch != null) {
                        if (isSilentUpdate) {
                            patch.setCmd("force_silence");
                        }
                        patch.setUpdateMethod(100);
                        patch.setOldVersioncode(nowVersionCode);
                        handleCommand(silence, config, cachePath, patch, listener);
                    } else {
                        listener.onUpdateResult(config, 2, 5, -1);
                    }
                }
            }
        }
    }

    /**
     * Returns 0 for empty text or a JSON error, so a malformed response counts as "no update"
     * after message 11 has been posted.
     */
    private int parseUpdateFlag(boolean silence, String fetchStr) {
        int updateFlag = 0;
        if (fetchStr != null && fetchStr.length() > 0) {
            try {
                updateFlag = patchStore.parseFlag(fetchStr);
            } catch (JSONException e) {
                sendWhat(silence, 11);
                e.printStackTrace();
            }
        }
        return updateFlag;
    }

    /**
     * Runs the check as an UpdateRunnable in the progress task queue, shown with message 106 on
     * the current Activity. If that Activity is gone nothing is queued and the listener is never
     * called.
     */
    public void checkAppUpdate(final int config, final String versionName,
                               int versionCode, final String params,
                               final UpdateCallback listener) {
        String channel = DeviceSdk.getChannelType(appContext);
        String channelId = DeviceSdk.getChannelId(appContext);
        UpdateRunnable runnable = new UpdateRunnable(this, config, versionName, versionCode,
                channel, channelId, params, listener);
        if (contextRef != null && contextRef.get() != null) {
            ProgressTaskQueue.enqueue(Messages.getMessage(106), runnable, contextRef.get());
        }
    }

    /**
     * Starts a new thread for every call, with no guard against checks that overlap.
     */
    public void checkUpdateAsync(final int config, final String nowVersion,
                                 final int nowVersionCode, final UpdateCallback listener) {
        new UpdateCheckThread(this, config, nowVersion, nowVersionCode, listener)
                .start();
    }

    // true once more than 30 minutes have passed since the last check
    final boolean isCheckExpired(long checkTime) {
        // The comparison is strict: exactly 1,800,000 ms after lastCheckTime still counts as not
        // expired, and 1,800,001 counts as expired.
        boolean keepChecking = checkTime - lastCheckTime > 1800000;
        return keepChecking;
    }

    Patch fetchPatch(int config, boolean silence, String params,
                             int nowVersionCode, int updateMode, UpdateCallback listener) {
        String fetchStr = requestUpdateUrl(config, silence, listener);
        Patch patch = fetchPatchResult(config, nowVersionCode, listener,
                fetchStr, silence, updateMode);
        // silent auto-update over wifi: pre-download the apk if it is not cached yet
        if (silence) {
            // Only config 10003 pre-downloads; the apk is fetched when the patch qualifies for
            // direct update, the cached file fails the md5 check and wifi is up.
            if (patch != null && config == 10003) {
                if (FileUtils.isDirectUpdate(patch)) {
                    boolean match = FileUtils.isVerifiedApk(FileUtils.getCachePath(), patch.getMd5());
                    if (!match && NetworkUtil.isWifiConnected(appContext)) {
                        startDownload(patch.getUrl(), FileUtils.getCachePath(), patch.getMd5());
                    }
                }
            }
        }
        return patch;
    }

    /**
     * With a nonzero flag it parses, stamps and saves the patch, then reports 25; with flag 0 it
     * saves an empty Patch carrying flag 0 and reports 5, so the saved record always matches the
     * latest check. The returned patch is non-null in the flag-0 case, so callers must read its
     * flag. Blank text or a JSON error reports 8; after a failed request, that follows the (2, 8,
     * -1) report from requestUpdateUrl.
     */
    private Patch fetchPatchResult(int config, int nowVersionCode,
                                   UpdateCallback listener, String fetchStr, boolean silence,
                                   int updateMode) {
        Patch patch = null;
        try {
            if (Messages.isNotBlank(fetchStr)) {
                int updateFlag = parseUpdateFlag(silence, fetchStr);
                if (updateFlag != 0) {
                    patch = parsePatch(fetchStr);
                    if (patch != null) {
                        patch.setUpdateMethod(100);
                        patch.setOldVersioncode(nowVersionCode);
                        patch.setUpdateMode(updateMode);
                        patch.setUpdateFlag(updateFlag);
                        patch.setCheckTime(System.currentTimeMillis());
                        SharedPreferences sp = appContext.getSharedPreferences(
                                "update_config", Context.MODE_PRIVATE);
                        String patchStr = JsonUtil.toJson(patch);
                        if (Messages.isNotBlank(patchStr)) {
                            SharedPreferences.Editor editor = sp.edit();
                            editor.putString("update_patch", patchStr);
                            editor.commit();
                            listener.onUpdateResult(config,
                                    2, 25,
                                    nowVersionCode);
                        } else {
                            listener.onUpdateResult(config,
                                    2, 8,
                                    nowVersionCode);
                        }
                    } else {
                        listener.onUpdateResult(config, 2, 8,
                                nowVersionCode);
                    }
                } else {
                    patch = new Patch();
                    patch.setUpdateMethod(100);
                    patch.setOldVersioncode(nowVersionCode);
                    patch.setUpdateMode(updateMode);
                    patch.setUpdateFlag(updateFlag);
                    patch.setCheckTime(System.currentTimeMillis());
                    SharedPreferences sp = appContext.getSharedPreferences(
                            "update_config", Context.MODE_PRIVATE);
                    String patchStr = JsonUtil.toJson(patch);
                    if (Messages.isNotBlank(patchStr)) {
                        SharedPreferences.Editor editor = sp.edit();
                        editor.putString("update_patch", patchStr);
                        editor.commit();
                        listener.onUpdateResult(config,
                                2,
                                5, nowVersionCode);
                    } else {
                        listener.onUpdateResult(config,
                                2,
                                8, nowVersionCode);
                    }
                }
            } else {
                listener.onUpdateResult(config,
                        2,
                        8, nowVersionCode);
            }
        } catch (JSONException e) {
            listener.onUpdateResult(config,
                    2,
                    8, nowVersionCode);
        }
        return patch;
    }

    /**
     * Saves to preferences only when the flag is nonzero and reports nothing itself. A flag-0
     * patch is returned unstamped, and a JSONException from parsing goes to the caller.
     */
    private Patch loadPatchFromCache(final int nowVersionCode, String fetchStr,
                                     boolean silence, int updateMode) throws JSONException {
        Patch patch = parsePatch(fetchStr);
        if (patch != null) {
            int updateFlag = parseUpdateFlag(silence, fetchStr);
            if (updateFlag != 0) {
                patch.setUpdateMethod(100);
                patch.setOldVersioncode(nowVersionCode);
                patch.setUpdateMode(updateMode);
                patch.setUpdateFlag(updateFlag);
                patch.setCheckTime(System.currentTimeMillis());
                SharedPreferences sp = appContext.getSharedPreferences(
                        "update_config", Context.MODE_PRIVATE);
                String patchStr = JsonUtil.toJson(patch);
                if (Messages.isNotBlank(patchStr)) {
                    SharedPreferences.Editor editor = sp.edit();
                    editor.putString("update_patch", patchStr);
                    editor.commit();
                }
            }
        }
        return patch;
    }

    /**
     * Returns null on any failure after posting a UI code and reporting (2, 8, -1).
     * ClientProtocolException extends IOException, so it must be caught first to get its own code,
     * 15; any other failure posts 16.
     */
    private String requestUpdateUrl(int config, boolean silence,
                                    UpdateCallback listener) {
        String fetchStr = null;
        try {
            fetchStr = NetworkUtil.fetchText(NetParameters.getAppUpdateUrl());
        } catch (ClientProtocolException e) {
            sendWhat(silence, 15);
            listener.onUpdateResult(config,
                    2,
                    8, -1);
            e.printStackTrace();
        } catch (IOException e) {
            sendWhat(silence, 16);
            listener.onUpdateResult(config,
                    2,
                    8, -1);
            e.printStackTrace();
        } catch (Exception e) {
            sendWhat(silence, 16);
            listener.onUpdateResult(config,
                    2,
                    8, -1);
            e.printStackTrace();
        }
        return fetchStr;
    }

    /**
     * The destination is cachePath joined directly to the URL-derived name with no separator, so
     * cachePath must end with one. Message 13 is posted before the download, and pendingId is
     * written under the URL key after it starts.
     */
    private void downloadFile(final String url, String cachePath,
                              DownloadCallback<Integer> callback, boolean silence) {
        if (TextUtils.isEmpty(cachePath)) {
            cachePath = FileUtils.getCachePath();
        }
        sendWhat(silence, 13);
        downloader.download(url, cachePath + FileUtils.fileNameFromUrl(url), true, callback, -1, appContext);
        SharedPreferences sp = appContext.getSharedPreferences("update_config", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putLong(url, pendingId);
        editor.commit();
    }

    /**
     * Returns -1 for a URL that has never been stored, and -1 then serves as the loadingMap key.
     */
    private long readLastTime(Context context, String url) {
        SharedPreferences sp = context.getSharedPreferences(
                "update_config",
                Context.MODE_PRIVATE);
        return sp.getLong(url, -1);
    }

    /**
     * Nothing in this class clears the flag; a download callback must set it back to false or the
     * key stays blocked.
     */
    void setLoading(long lastTime, boolean loading) {
        loadingMap.put(lastTime, loading);
    }

    /**
     * A missing entry means not loading, so first-time URLs always start a download.
     */
    private boolean isLoading(long lastTime) {
        boolean loading = false;
        Boolean aBoolean = loadingMap.get(lastTime);
        if (aBoolean != null) {
            loading = aBoolean;
        }
        return loading;
    }

    /**
     * Parsing is delegated to the shared PatchParser, and its JSONException passes through
     * unchanged.
     */
    private Patch parsePatch(String fetchStr) throws JSONException {
        return patchStore.parsePatch(fetchStr);
    }

    /**
     * Posts the same message as showOptionalUpdate; nothing here tells force and optional apart.
     */
    private void showForceUpdate(boolean silence, int config, final String cacheFile,
                                 Patch patch) {
        sendUpdateMessage(silence, config, cacheFile, patch);
    }

    // posts message 9 carrying [cacheFile, patch]; arg1 marks silent mode, arg2 the config
    private void sendUpdateMessage(boolean silence, int config,
                                   final String cacheFile, Patch patch) {
        Message msg = Message.obtain();
        msg.what = 9;
        // The receiver gets a list with the cache path at index 0 and the patch at index 1.
        List<Object> list = new ArrayList<Object>();
        list.add(cacheFile);
        list.add(patch);
        msg.obj = list;
        if (silence) {
            msg.arg1 = 21;
        } else {
            msg.arg1 = 0;
        }
        msg.arg2 = config;
        handler.sendMessage(msg);
    }

    /**
     * Identical to showForceUpdate: both post message 9 with the same arguments.
     */
    private void showOptionalUpdate(boolean silence, int config,
                                    final String cacheFile, Patch patch) {
        sendUpdateMessage(silence, config, cacheFile, patch);
    }

}
