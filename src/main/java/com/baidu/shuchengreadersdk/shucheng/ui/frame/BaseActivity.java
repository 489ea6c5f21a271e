/*
 * Base screen for the reader SDK's activities, adding shared lifecycle, power-save,
 * waiting-overlay, bookmark and login plumbing on top of FragmentActivity. onCreate runs
 * initActivity and then caches the fragment manager. initActivity resets the font scale, loads
 * reader settings, restores the power-save mode set and registers one app-wide screen on/off
 * receiver. onResume and onPause pair up phone-call listening, ModeSetService binding and
 * battery-receiver registration, with the pause-side power work deferred through
 * ResultMessageHandler on newer systems. State kept in static fields (phoneListener, resumeState,
 * lastClickTime, receiver registration) is shared by every instance, so one activity's calls
 * affect the others.
 */
package com.baidu.shuchengreadersdk.shucheng.ui.frame;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.baidu.shuchengreadersdk.R;
import com.baidu.shuchengreadersdk.netprotocol.netreader.BDWXResponse;
import com.baidu.shuchengreadersdk.netprotocol.netreader.NetParameters;
import com.baidu.shuchengreadersdk.shucheng.ui.common.PopWebViewDialog;
import com.baidu.shuchengreadersdk.shucheng.ui.common.ToastUtil;
import com.baidu.shuchengreadersdk.shucheng.ui.main.MainActivity;
import com.baidu.shuchengreadersdk.shucheng91.SuperViewerActivity;
import com.baidu.shuchengreadersdk.shucheng91.common.ActivityStack;
import com.baidu.shuchengreadersdk.shucheng91.common.BundleCallbackRegistry;
import com.baidu.shuchengreadersdk.shucheng91.common.loader.LoadCallback;
import com.baidu.shuchengreadersdk.shucheng91.common.loader.ResourceLoader;
import com.baidu.shuchengreadersdk.shucheng91.common.loader.LoadOptions;
import com.baidu.shuchengreadersdk.shucheng91.common.loader.LoadSource;
import com.baidu.shuchengreadersdk.shucheng91.common.widget.dialog.CustomDialog.DialogBuilder;
import com.baidu.shuchengreadersdk.shucheng91.download.DownloadData;
import com.baidu.shuchengreadersdk.shucheng91.download.DownloadManager2;
import com.baidu.shuchengreadersdk.shucheng91.favorite.BookmarkDatabase;
import com.baidu.shuchengreadersdk.shucheng91.favorite.model.BookRecord;
import com.baidu.shuchengreadersdk.shucheng91.setting.ModeSet;
import com.baidu.shuchengreadersdk.shucheng91.setting.ReaderSettings;
import com.baidu.shuchengreadersdk.shucheng91.setting.power.SavePower;
import com.baidu.shuchengreadersdk.shucheng91.setting.settingservice.ModeClient;
import com.baidu.shuchengreadersdk.shucheng91.setting.settingservice.ModeService;
import com.baidu.shuchengreadersdk.shucheng91.setting.settingservice.ModeSetService;
import com.baidu.shuchengreadersdk.shucheng91.util.AppUtils;
import com.baidu.shuchengreadersdk.shucheng91.util.Logger2;
import com.baidu.shuchengreadersdk.shucheng91.util.WaitingOverlay;
import com.baidu.shuchengreadersdk.shucheng91.util.activity.ActivityTracker;
import com.baidu.shuchengreadersdk.shucheng91.zone.account.LoginCallback;
import com.nd.android.pandareaderlib.util.ActivityUtil;
import com.nd.android.pandareaderlib.util.LogUtil;

import java.lang.ref.WeakReference;

public class BaseActivity extends FragmentActivity {
    /**
     * Records whether the phone rang since the last reSet; off-hook and idle leave the flag
     * untouched, so it stays true until onResume calls reSet again.
     */
    protected static class TeleListener extends PhoneStateListener {
        private boolean isInterrupted = false;

        public boolean isInterrupted() {
            return isInterrupted;
        }

        public void reSet() {
            this.isInterrupted = false;
        }

        @Override
        public void onCallStateChanged(int state, String incomingNumber) {
            super.onCallStateChanged(state, incomingNumber);
            switch (state) {
                case TelephonyManager.CALL_STATE_RINGING:
                    this.isInterrupted = true;
                    break;
                case TelephonyManager.CALL_STATE_OFFHOOK:
                case TelephonyManager.CALL_STATE_IDLE:
                    break;
            }
        }
    };

    /**
     * Static and shared by all activities; created lazily by whichever of onResume,
     * applyPowerState or markInactive runs first.
     */
    protected static TeleListener phoneListener;

    /**
     * Static, so the throttle in isClickAllowed spans screens: a tap in one activity followed
     * within 300 ms by a tap in another is refused.
     */
    private static long lastClickTime;
    final private long timeout = 300;

    /**
     * Subclasses override this to identify themselves; initActivity, onResume and onPause branch
     * on the value (image settings for view_image, single-reader enforcement for reading types, no
     * hideWaiting for bookshelf).
     */
    public ActivityType getActivityType() {
        return ActivityType.other;
    }

    protected FragmentManager fragmentManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // fragmentManager is still null while initActivity runs, so an override of initActivity
        // must not call getFragment.
        initActivity(savedInstanceState);
        initFragmentManager();
    }

    private void initFragmentManager() {
        fragmentManager = getSupportFragmentManager();
    }

    protected void initActivity(Bundle savedInstanceState) {
        wasInterrupted = false;

        // Font scale is forced back to 1 and fontReset is set; markActive clears it again.
        resetFontScale();
        fontReset = true;

        if (getActivityType() == ActivityType.view_image) {
            ReaderSettings.loadImageSettings();
        }
        settings = ReaderSettings.getInstance();

        // A recreated activity restores the ModeSet that onSaveInstanceState stored under
        // "systemSet"; a fresh one only calls SavePower.getModeSet().
        if (savedInstanceState != null) {
            SavePower.setModeSet((ModeSet) savedInstanceState.getParcelable("systemSet"));
        } else {
            SavePower.getModeSet();
        }

        // Guarded by a static flag, so only the first activity to get here registers; later ones
        // do nothing.
        registerScreenReceiver();

        // For the five reading types, whatever ActivityStack.find returns for a
        // TextViewActivityFilter around this activity is finished unless it is this one.
        if (ActivityType.text_view.equals(getActivityType()) ||
                ActivityType.magazine.equals(getActivityType()) ||
                ActivityType.magazine_online.equals(getActivityType()) ||
                ActivityType.comic.equals(getActivityType()) ||
                ActivityType.cartoon_online.equals(getActivityType())) {
            BaseActivity activity =
                    ActivityStack.getInstance().find(new TextViewActivityFilter(this));

            if (activity != null && activity != this) {
                activity.finish();
            }
        }
    }

    /**
     * Applies a copy of the current configuration with fontScale 1 to this activity's Resources,
     * so the system font-size setting does not scale sp text sizes.
     */
    protected final void resetFontScale() {
        Resources res = getResources();
        Configuration config = new Configuration(res.getConfiguration());
        config.fontScale = 1;
        res.updateConfiguration(config, res.getDisplayMetrics());
    }

    protected int orientationMode;

    public ReaderSettings settings;

    /**
     * Set true in onResume and false at the start of onPause; ResultMessageHandler reads it to
     * skip delayed power work when the activity has come back.
     */
    public boolean resumed = false;

    private WaitingOverlay waitingView;

    @Override
    protected void onResume() {
        super.onResume();
        resumed = true;

        ActivityStack.getInstance().popUntil(this);

        if (phoneListener == null) {
            phoneListener = new TeleListener();
        }

        // The ring flag and wasInterrupted are cleared on every resume, so only calls ringing
        // while this activity was paused are noticed later.
        phoneListener.reSet();
        wasInterrupted = false;
        // Any failure while registering the call listener is swallowed, so call tracking is
        // best-effort and the rest of onResume still runs.
        try {
            ((TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE)).listen(
                    phoneListener, PhoneStateListener.LISTEN_CALL_STATE);
        } catch (Throwable ignore) {
        }
        // Java groups this as (isMainActivity() && callState == 1) || resumeState != 0; since
        // resumeState starts at -1, the first resume of any activity calls markActive, as does any
        // resume after markInactive set it to 1.
        if (isMainActivity() && callState == 1 || resumeState != 0) {
            markActive();
        }

        if (getActivityType() == ActivityType.view_image) {
            ReaderSettings.loadImageSettings();
        }
        if (settings == null) {
            settings = ReaderSettings.getInstance();
        }

        // With power saving on, SavePower is applied; only a SuperViewerActivity then binds
        // ModeSetService and listens for battery changes, unless mode-set is disabled in settings.
        if (settings.getPowerSaveMode() == SavePower.POWER_SAVE_ON) {
            SavePower.getInstance().apply(this, SavePower.getInstance().isEnabled());

            if (!ReaderSettings.getInstance().isModeSetDisabled()) {
                if (this instanceof SuperViewerActivity) {
                    // serviceBound tells onPause that it must unbind the service and unregister
                    // the battery receiver.
                    serviceBound = true;
                    Intent serviceIntent = new Intent(this, ModeSetService.class);
                    registerReceiver(batteryReceiver,
                            new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
                    bindService(serviceIntent, serviceConnection, BIND_AUTO_CREATE);
                }
            }
        }
        if (hasParent()) return;
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Written here and read back by initActivity when the activity is recreated.
        outState.putParcelable("systemSet", SavePower.getModeSet());
        super.onSaveInstanceState(outState);
    }

    public boolean isActivityResumed() {
        return resumed;
    }

    /**
     * Marks the app inactive when it is in the background, the keyguard is locked or a call rang,
     * and restores power settings only when saveMode is true and the app is in the background;
     * runs from onPause directly or from ResultMessageHandler.
     */
    void applyPowerState(boolean saveMode) {
        if (phoneListener == null) {
            phoneListener = new TeleListener();
        }
        if (!ActivityStack.isAppInForeground() || AppUtils.isAppKeyguardLocked() ||
                phoneListener.isInterrupted()) {
            markInactive();
        }
        if (saveMode && !ActivityStack.isAppInForeground()) {
            SavePower.getInstance().restore(this, true, false);
        }
    }

    @Override
    protected void onPause() {
        // Cleared before super.onPause so a delayed message sees the paused state.
        resumed = false;
        super.onPause();

        if (getActivityType() != ActivityType.bookshelf) {
            hideWaiting();
        }
        // Below KitKat the power check runs at once; on later versions it runs 500 ms later and is
        // skipped if the activity has resumed again or is finishing by then.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            applyPowerState(serviceBound);
        } else {
            Handler handler = new ResultMessageHandler(this);
            // PauseArgs captures serviceBound now, because the block below resets the field to
            // false before the message is handled.
            Message message = handler.obtainMessage(0, new PauseArgs(this, serviceBound));
            handler.sendMessageDelayed(message, 500);
        }

        // Undoes the binding and receiver registration done in onResume; the flag is cleared first
        // so this runs once per bind.
        if (serviceBound) {
            serviceBound = false;
            unbindService(serviceConnection);
            unregisterReceiver(batteryReceiver);
        }


        // Activities started with CODE_ON_CALLBACK pop a null result from BundleCallbackRegistry
        // on each pause.
        if (getIntent().getBooleanExtra("CODE_ON_CALLBACK", false)) {
            BundleCallbackRegistry.getInstance().popResult(null);
        }
        if (hasParent()) return;
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        // Settings are saved and the activity leaves the stack before the last-activity test, so
        // isLastActivity sees the stack without it.
        ReaderSettings.getInstance().save();
        ActivityStack.getInstance().remove(this);
        // ActivityUtil.release is called only when setOrientationMode did not lock the
        // orientation.
        if (!orientationLocked) {
            ActivityUtil.release(this);
        }
        // Only the last activity marks the app inactive and removes the shared screen receiver,
        // since that receiver is registered once for all activities.
        if (isLastActivity()) {
            markInactive();
            unregisterScreenReceiver();
        }
        ActivityTracker.onDestroy(this);
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Posts to the main looper and holds the activity weakly, so a pending 500 ms message does not
     * keep a destroyed activity reachable.
     */
    static class ResultMessageHandler extends Handler {
        private WeakReference<BaseActivity> activityReference;

        ResultMessageHandler(BaseActivity activity) {
            super(Looper.getMainLooper());
            this.activityReference = new WeakReference(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            BaseActivity activity = activityReference.get();
            if (activity == null || activity.isActivityResumed() || activity.isFinishing()) {
                return;
            }
            PauseArgs data = (PauseArgs) msg.obj;
            activity.applyPowerState(data.serviceBound);
        }
    }

    @Override
    protected void onPrepareDialog(int id, Dialog dialog) {
        super.onPrepareDialog(id, dialog);
    }

    protected Handler handler = new PowerSaveHandler(this);
    protected boolean wasInterrupted;
    protected boolean serviceBound = false;
    protected int mode = 0;

    protected ServiceConnection serviceConnection = new SettingServiceConnection(this);

    protected ModeService modeService = null;

    @Override
    public void startActivity(Intent intent) {
        super.startActivity(intent);
    }

    @Override
    public void startActivityForResult(Intent intent, int requestCode) {
        // Failures such as a missing target activity are printed and dropped, so the caller then
        // never receives a result.
        try {
            super.startActivityForResult(intent, requestCode);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    protected boolean restoreEnabled = true;
    protected boolean fontReset = false;
    /**
     * Registered only while serviceBound is true; screenReceiver is instead registered once on the
     * application context.
     */
    private BroadcastReceiver batteryReceiver = new BatteryReceiver(this);
    private final BroadcastReceiver screenReceiver = new ScreenReceiver(this);
    protected int callState = 0;

    public boolean orientationLocked = false;

    protected boolean touchBlocked = false;
    ModeClient modeListener = new SavePowerCallbackStub(this);

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // While touchBlocked is set, every key, including back, is consumed; hideWaiting is what
        // clears it.
        if (touchBlocked) {
            return true;
        }
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            // lastBackKeyTime is static, so it holds the last back press across all activities.
            lastBackKeyTime = System.currentTimeMillis();
        }
        return super.dispatchKeyEvent(event);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (touchBlocked) {
            return true;
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * Bypasses the touchBlocked check, letting callers deliver a touch while input is blocked.
     */
    public boolean superDispatchTouch(MotionEvent event) {
        return super.dispatchTouchEvent(event);
    }

    /**
     * Returns 1 when the record is added, -1 when adding fails or an exception occurs, and 0 when
     * hasBookmarkAtSection returns false; the database is closed in finally on every path.
     */
    protected int addBookmark(String bookPath, String strTitle, long updateTime, float progress,
                              int offset, int type) {
        int result = 0;
        BookmarkDatabase book = new BookmarkDatabase();
        try {
            book.openDatabase();
            BookRecord record = new BookRecord();
            record.setUpdateTime(updateTime);
            record.setCover(strTitle);
            // Progress is stored as a whole percentage: 0.375f becomes 37 after the cast truncates
            // 37.5.
            record.setProgress((int) (progress * 100.0f));
            record.setLastRead(System.currentTimeMillis());
            record.setOffset(offset);
            record.setStatus(offset);
            record.setType(type);
            record.setPath(bookPath);
            if (!book.hasBookmarkAtSection(bookPath, offset)) {
                ToastUtil.showResAt(R.string.sc_textBrowser_label_bookMarkExistAlready, Gravity
                        .CENTER, Toast.LENGTH_SHORT);
            } else if (book.addBookmark(record)) {
                ToastUtil.showResAt(R.string.sc_textBrowser_label_addSuccess, Gravity.CENTER,
                        Toast.LENGTH_SHORT);
                result = 1;
            } else {
                ToastUtil.showResAt(R.string.sc_textBrowser_label_addFail, Gravity.CENTER,
                        Toast.LENGTH_SHORT);
                result = -1;
            }
        } catch (Exception e) {
            LogUtil.e(e);
            return -1;
        } finally {
            book.closeDatabase();
        }
        return result;
    }

    /**
     * Returns true only when hasBookmark reports a match; an exception is logged and yields false,
     * and the database is closed either way.
     */
    protected boolean deleteBookmark(String bookId, long chapterId, int offset) {
        BookmarkDatabase book = new BookmarkDatabase();
        try {
            book.openDatabase();
            if (book.hasBookmark(bookId, chapterId, offset)) {
                return true;
            }
        } catch (Exception e) {
            LogUtil.e(e);
        } finally {
            book.closeDatabase();
        }
        return false;
    }

    /**
     * Returns the result of BookmarkDatabase.deleteBookmark called with a null second argument; an
     * exception is logged and yields false.
     */
    protected boolean saveBookmark(String bookId, int chapterIndex, String title, long chapterId,
                                   int offset, int x) {
        BookmarkDatabase bookmarkdb = new BookmarkDatabase();
        try {
            bookmarkdb.openDatabase();
            return bookmarkdb.deleteBookmark(bookId, null, chapterIndex, title, chapterId,
                    offset, x);
        } catch (Exception e) {
            LogUtil.e(e);
        } finally {
            bookmarkdb.closeDatabase();
        }
        return false;
    }

    /**
     * Modes 0, 1 and 2 request portrait, landscape and unspecified orientation and lock; any other
     * value leaves the orientation alone with orientationLocked false, yet is still saved to
     * ReaderSettings, and the method returns false in every case.
     */
    protected boolean setOrientationMode(int mode) {
        orientationLocked = false;
        switch (mode) {
            case 0:
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                orientationLocked = true;
                break;
            case 1:
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                orientationLocked = true;
                break;
            case 2:
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
                orientationLocked = true;
                break;
        }
        orientationMode = mode;
        ReaderSettings setting = ReaderSettings.getInstance();
        setting.setOrientation(orientationMode);
        return false;
    }

    public boolean isLastActivity() {
        // Grouped as size == 0 || (size <= 1 && no bookshelf match && not MainActivity): with this
        // reader alone on the stack it is true, while MainActivity alone gives false.
        boolean result = ActivityStack.getInstance().size() == 0
                || ActivityStack.getInstance().size() <= 1 && !ActivityStack
                .getInstance().contains(new BookshelfActivityFilter(this)) &&
                !isMainActivity();
        return result;
    }

    public void showWaitingText(int stringResID) {
        // An overlay already showing keeps its text; the new resource id is ignored.
        if (!isWaiting()) {
            getWaiting().showWaiting(stringResID);
        }
    }

    public void showWaitingTask(Runnable runnable) {
        getWaiting().runWithWaiting(runnable);
    }

    public void showWaitingCancelable(boolean able, int stringResId) {
        if (!isWaiting()) {
            getWaiting().setFocusable(able).showWaiting(stringResId);
        }
    }

    public void showWaitingBlockingTouch(boolean able, int stringResId,
                                         boolean touched) {
        // touchBlocked is set even when the overlay is already showing and the new text is not
        // used.
        touchBlocked = touched;
        if (!isWaiting()) {
            getWaiting().setFocusable(able).showWaiting(stringResId);
        }
    }

    public void hideWaiting() {
        // touchBlocked is cleared only here and only when the overlay was showing, so a block set
        // without a visible overlay persists.
        if (isWaiting()) {
            Logger2.logError("hideWaiting");
            getWaiting().hideWaiting();
            touchBlocked = false;
        }
    }

    public boolean isWaiting() {
        return getWaiting().isWaiting();
    }

    public void onWaitingStateChanged(boolean waiting) {
    }

    public void setWaitingCancelable(boolean cancelable) {
        getWaiting().setForceShow(cancelable);
    }

    public WaitingOverlay getWaiting() {
        // Created lazily, one overlay per activity.
        if (waitingView == null) {
            waitingView = new WaitingOverlay(this);
        }
        return waitingView;
    }

    /**
     * resumeState is static and shared: -1 at start, 0 after markActive, 1 after markInactive.
     */
    public void markActive() {
        fontReset = false;
        resumeState = 0;
    }

    public void markInactive() {
        // Acts only on the change into state 1, so repeated calls copy the call-ring flag into
        // wasInterrupted once.
        if (resumeState != 1) {
            resumeState = 1;

            if (phoneListener == null) {
                phoneListener = new TeleListener();
            }

            if (phoneListener.isInterrupted()) {
                wasInterrupted = true;
            }
        }
    }

    public boolean isMainActivity() {
        if (this instanceof MainActivity) {
            return true;
        } else {
            return false;
        }
    }

    public boolean hasParent() {
        return (getParent() != null);
    }

    public void unregisterScreenReceiver() {
        // registeredScreenReceiver points at the instance the first activity registered, so a
        // different activity can unregister it.
        if (receiverRegistered) {
            try {
                getApplicationContext().unregisterReceiver(registeredScreenReceiver);
            } catch (Throwable e) {
                LogUtil.logThrowable(e);
            }
            receiverRegistered = false;
            registeredScreenReceiver = null;
        }
    }

    public void registerScreenReceiver() {
        if (!receiverRegistered) {
            // The flag is set before the attempt, so a failed registration is not retried and
            // unregister later logs the error.
            receiverRegistered = true;
            try {
                IntentFilter filter = new IntentFilter();
                filter.addAction(Intent.ACTION_SCREEN_ON);
                filter.addAction(Intent.ACTION_SCREEN_OFF);
                getApplicationContext().registerReceiver(screenReceiver, filter);
                registeredScreenReceiver = screenReceiver;
            } catch (Throwable e) {
                LogUtil.logThrowable(e);
            }
        }
    }

    public void showDownloadEndDialog(DownloadData data) {
        // With null data only a short toast of the dialog title appears.
        if (data != null) {
            DialogBuilder builder = new DialogBuilder(this);
            builder.setTitle(R.string.sc_title_download_end);
            ScrollView scrollView = new ScrollView(this);
            TextView textView = new TextView(this);
            textView.setTextColor(getResources().getColor(R.color.sc_black6));
            textView.setTextSize(20.0F);
            textView.setPadding(10, 10, 10, 10);
            textView.setText(DownloadManager2.getEndMessage(data.getName(), data.getPath()));
            textView.setScrollContainer(true);
            scrollView.addView(textView);
            builder.setView(scrollView);
            builder.setPositiveButton(R.string.sc_btn_yes_download_end,
                    new DownloadOpenClickListener(this, data));
            builder.setNegativeButton(R.string.sc_btn_no_download_end,
                    new DownloadEndCancelListener(this));
            builder.show();
        } else {
            ToastUtil.showShortRes(R.string.sc_title_download_end);
        }
    }

    public boolean isClickAllowed() {
        // Uses the default 300 ms interval.
        return isClickAllowed(300L);
    }

    // True when more than the given interval has passed since the previous call.
    public boolean isClickAllowed(long interval) {
        long currentTimeMillis = System.currentTimeMillis();
        boolean allowed = currentTimeMillis - lastClickTime > interval;
        lastClickTime = currentTimeMillis;
        return allowed;
    }

    private static boolean receiverRegistered;
    private static BroadcastReceiver registeredScreenReceiver;
    /**
     * Static so the active/inactive state is shared by all activities.
     */
    static int resumeState = -1;

    public BaseFragment2 getFragment(String tag) {
        // The fragment is cast to BaseFragment2, so a fragment of another type throws
        // ClassCastException.
        Fragment fragment = fragmentManager.findFragmentByTag(tag);
        return fragment == null ? null : (BaseFragment2) fragment;
    }

    public BaseFragment2 getFragment(int id) {
        Fragment fragment = fragmentManager.findFragmentById(id);
        return fragment == null ? null : (BaseFragment2) fragment;
    }

    private PopWebViewDialog loadingDialog;

    public void showLoading(String url) {
        // A dialog still showing is dismissed before a new one replaces it, so only one loading
        // dialog is visible.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        loadingDialog = new PopWebViewDialog(this);
        loadingDialog.loadUrl(url);
    }

    public void dismissLoading() {
        // The reference is kept after dismissal; the next showLoading replaces it.
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
    }

    private static final int IDLE = 0;

    private static long lastBackKeyTime = 0L;
    private LoginCallback pendingCallback;
    private final ResourceLoader requester = new ResourceLoader();
    private LoadCallback requestCallback = new LoginResponseCallback(this);

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Request codes 8888 to 9999 report login results: no data or no extras counts as not
        // logged in, any extras as logged in.
        if (requestCode >= 8888 && requestCode <= 9999) {
            if (data == null) {
                notifyCallback(false);
                return;
            }

            Bundle extras = data.getExtras();
            if (extras == null) {
                notifyCallback(false);
                return;
            }
            notifyCallback(true);
        }
    }

    public void refreshUserInfo() {
        // IDLE (0) is passed as the offset for a plain refresh.
        fetchUserInfo(IDLE);
    }

    /**
     * 获取个人信息
     **/
    public void fetchUserInfo(int offset) {
        // Request id 7001 loads user info asynchronously; the response goes to requestCallback.
        requester.loadAsync(LoadSource.ACT, 7001,
                NetParameters.getBdussGetUserInfoUrl(), BDWXResponse.class,
                new LoadOptions(offset), null, requestCallback, true);
    }

    /**
     * The pending callback is invoked once and then cleared, so later results do not call it
     * again.
     */
    void notifyCallback(boolean force) {
        if (pendingCallback != null) {
            if (force) {
                pendingCallback.onLoggedIn();
            } else {
                pendingCallback.onNotLoggedIn();
            }
            pendingCallback = null;
        }
    }
}
