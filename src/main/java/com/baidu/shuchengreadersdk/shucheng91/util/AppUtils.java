/*
 * Static helpers used across the reader: thread and native-library checks, settings reads passed
 * on to Md5, extraction of book names and ids from action URLs, per-user purchase-hint flags, unit
 * conversions, soft-keyboard control, HTTP bitmap loading, package install and removal,
 * touch-bound and SmartBar checks, keyguard state, simple file operations and display metrics.
 * Besides the fallback library directory the class holds no state, and most helpers read the
 * global ApplicationInit.appContext, so that context must be set before they run; only
 * dipToPixelFloat and spToPixelFloat fall back when it is null. getBookName and getBookId both
 * first unwrap URLs that NdActionRequest can parse, and getBookName falls back to getBookId. The
 * four purchase-hint accessors share the USERDATA preferences and a key built from the logged-in
 * user's uid.
 */
package com.baidu.shuchengreadersdk.shucheng91.util;

import android.app.Activity;
import android.app.KeyguardManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Paint;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Build;
import android.os.Looper;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Display;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.ProgressBar;

import com.baidu.shucheng91.ApplicationInit;
import com.baidu.shuchengreadersdk.R;
import com.baidu.shuchengreadersdk.netprotocol.NdDataConst;
import com.baidu.shuchengreadersdk.shucheng.ui.common.ToastUtil;
import com.baidu.shuchengreadersdk.shucheng.ui.main.MainActivity;
import com.baidu.shuchengreadersdk.shucheng91.bookread.text.TextViewerActivity;
import com.baidu.shuchengreadersdk.shucheng91.common.ScreenSize;
import com.baidu.shuchengreadersdk.shucheng91.zone.user.UserSession;
import com.baidu.shuchengreadersdk.shucheng91.zone.ndaction.NdActionDispatcher;
import com.baidu.shuchengreadersdk.shucheng91.zone.ndaction.NdActionRequest;
import com.nd.android.pandareaderlib.util.Logger2;
import com.nd.android.pandareaderlib.util.Md5;
import com.nd.android.pandareaderlib.util.storage.PathUtil;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.net.MalformedURLException;
import java.net.URLDecoder;
import java.util.Locale;
import java.util.regex.PatternSyntaxException;

import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;

public class AppUtils {

    /**
     * True only when called on the thread that owns the main Looper, i.e. the UI thread.
     */
    public static final boolean isMainThread() {
        return Thread.currentThread() == Looper.getMainLooper().getThread();
    }

    public static Context getAppContext() {
        return ApplicationInit.appContext;
    }

    /**
     * Directory tried by loadLibrary when the normal library search fails.
     */
    private static String systemLibPath = "/system/lib/";

    /**
     * Tries the standard library search first; on UnsatisfiedLinkError it loads an absolute path
     * built from systemLibPath, e.g. name "foo" becomes "/system/lib/libfoo.so". Returns true if
     * either attempt succeeds and false only when both fail; other errors from either load are not
     * caught.
     */
    public static boolean loadLibrary(String name) {
        try {
            System.loadLibrary(name);
        } catch (UnsatisfiedLinkError e) {
            StringBuffer sb = new StringBuffer(systemLibPath);
            sb.append("lib").append(name).append(".so");
            boolean isLoaded = false;
            try {
                System.load(sb.toString());
                isLoaded = true;
            } catch (UnsatisfiedLinkError e1) {
                isLoaded = false;
            }
            return isLoaded;
        }
        return true;
    }

    public static String getVersionName() {
        return Md5.getVersionName();
    }

    public static void copyFromAssets(Context context, String filePath, String outFile) throws IOException {
        Md5.copyFromAssets(context, filePath, outFile);
    }

    /**
     * Looks in the "font" asset folder for a file named FZLTH.ZIP, matched case-insensitively. A
     * null listing or an IOException yields false, and the finally block logs the outcome on every
     * path, including the early return.
     */
    @SuppressWarnings("finally")
    public static boolean hasDefaultFont() {
        boolean hasFontZip = false;
        try {
            String[] fontFiles = ApplicationInit.appContext.getAssets().list("font");
            if (fontFiles == null) {
                return false;
            }

            int len = fontFiles.length;
            if (fontFiles != null && len > 0) {
                for (int i = 0; i < len; ++i) {
                    String fileName = fontFiles[i];
                    if (!TextUtils.isEmpty(fileName) && fileName
                            .equalsIgnoreCase("FZLTH.ZIP")) {
                        hasFontZip = true;
                        break;
                    }
                }
            }
        } catch (IOException e) {
            Logger2.e(e);
        } finally {
            Logger2.e("Has default font or not ? " + (hasFontZip ? "Yes!" : "No!"));
        }

        return hasFontZip;
    }

    public static String formatClassTag(Class<?> clazz) {
        return "[" + clazz.getSimpleName() + "]";
    }

    public static int getIntSetting(String key, int defValue) {
        return Md5.getInt(key, defValue);
    }

    public static long getLongSetting(String key, long defValue) {
        return Md5.getLong(key, defValue);
    }

    public static final String getStringSetting(String key) {
        return Md5.getString(key);
    }

    public static void saveFlag(boolean isSaveApply, Context context) {
        Md5.saveFlag(isSaveApply, context);
    }

    /**
     * resrc is a string-array resource of suffixes. Only the URL is lowercased, using the default
     * locale, so the array entries must already be lowercase: "Book.TXT" matches ".txt" but never
     * ".TXT". A null URL returns false before the resources are read.
     */
    public static boolean endsWithResourceSuffix(String url, int resrc) {
        if (url == null) {
            return false;
        }

        String[] suffixes = ApplicationInit.appContext.getResources().getStringArray(resrc);
        for (String string : suffixes) {
            if (url.toLowerCase(Locale.getDefault()).endsWith(string)) {
                return true;
            }
        }

        return false;
    }

    /**
     * Returns the decoded value of the first query parameter, in order, whose key is bookname,
     * jname, cartoonname or name, compared case-insensitively. Example: "x?id=3&name=Tom%20Cat"
     * gives "Tom Cat". If no such parameter exists or its value is empty, the result comes from
     * getBookId.
     */
    public static String getBookName(String url) {
        if (url == null || url.equals("")) {
            return null;
        }

        NdActionRequest ndActionRequest = NdActionRequest.parse(url);
        // An ndaction URL is replaced by the URL it wraps, so the query is read from the real
        // target.
        String actionUrl = (ndActionRequest != null ? ndActionRequest.getUrl() : url).trim();
        int index = actionUrl.indexOf("?");
        // With no '?', with '?' as the first character, or with nothing after it, the method
        // returns null rather than falling back to getBookId.
        if (index <= 0 || index >= actionUrl.length() - 1) {
            return null;
        }
        // Only the text between the first and second '?' is used, so for "a?b=1?c=2" the
        // parameters are just "b=1".
        String paramString = actionUrl.split("\\?")[1];
        String[] params = paramString.split("&");
        String bookName = null;
        for (String param : params) {
            if (param.toLowerCase(Locale.getDefault()).startsWith("bookname=")) {
                // URLDecoder.decode turns '+' into a space and %xx escapes into characters; a
                // malformed escape throws IllegalArgumentException, which this method does not
                // catch.
                bookName = URLDecoder.decode(param.substring("bookname=".length()));
                if (bookName == null) {
                    bookName = param.substring("bookname=".length());
                }
                break;
            } else if (param.toLowerCase(Locale.getDefault()).startsWith("jname=")) {
                bookName = URLDecoder.decode(param.substring("jname=".length()));
                if (bookName == null) {
                    bookName = param.substring("jname=".length());
                }
                break;
            } else if (param.toLowerCase(Locale.getDefault()).startsWith("cartoonname=")) {
                bookName = URLDecoder.decode(param.substring("cartoonname=".length()));
                if (bookName == null) {
                    bookName = param.substring("cartoonname=".length());
                }
                break;
            } else if (param.toLowerCase(Locale.getDefault()).startsWith("name=")) {
                bookName = URLDecoder.decode(param.substring("name=".length()));
                if (bookName == null) {
                    bookName = param.substring("name=".length());
                }
                break;
            }
        }

        return TextUtils.isEmpty(bookName) ? getBookId(url) : bookName;
    }

    /**
     * Splits on both '?' and '&' and returns the raw, undecoded value of the first segment
     * starting with "bookid=" in any case. Example: "a?x=1&BookId=42" gives "42". Returns "" for
     * null, empty or no match, never null.
     */
    public static String getBookId(String url) {
        if (url == null || url.equals("")) {
            return "";
        }

        NdActionRequest ndActionRequest = NdActionRequest.parse(url);
        if (ndActionRequest != null) {
            url = ndActionRequest.getUrl();
        }

        String[] params = url.split("[?&]");
        for (int i = 0; i < params.length; i++) {
            if (params[i].toLowerCase(Locale.getDefault()).startsWith("bookid=")) {
                return params[i].substring("bookid=".length());
            }
        }
        return "";
    }

    public static String toPattern(String words) throws PatternSyntaxException {
        return Md5.toPattern(words);
    }

    /**
     * Defaults to true, so the hint shows until setShowPurchaseHint(false) is stored for the
     * current user key.
     */
    public static boolean shouldShowPurchaseHint() {
        SharedPreferences sharedPreferences = ApplicationInit.appContext.getSharedPreferences("USERDATA",
                Context.MODE_PRIVATE);
        return sharedPreferences.getBoolean(getPurchaseHintKey(), true);
    }

    public static void setShowPurchaseHint(boolean showHint) {
        SharedPreferences sharedPreferences = ApplicationInit.appContext.getSharedPreferences("USERDATA",
                Context.MODE_PRIVATE);
        // commit() writes synchronously, so the value is on disk before this returns.
        sharedPreferences.edit().putBoolean(getPurchaseHintKey(), showHint).commit();
    }

    /**
     * Reads a second flag stored under the same per-user key plus "Tmp"; it defaults to false,
     * unlike the main flag.
     */
    public static boolean getTmpPurchaseHint() {
        SharedPreferences sharedPreferences = ApplicationInit.appContext.getSharedPreferences("USERDATA",
                Context.MODE_PRIVATE);
        return sharedPreferences.getBoolean(getPurchaseHintKey() + "Tmp", false);
    }

    public static void setTmpPurchaseHint(boolean showHint) {
        SharedPreferences sharedPreferences = ApplicationInit.appContext.getSharedPreferences("USERDATA",
                Context.MODE_PRIVATE);
        sharedPreferences.edit().putBoolean(getPurchaseHintKey() + "Tmp", showHint).commit();
    }

    /**
     * Appends the uid when a user is logged in, so each account has its own flag; all logged-out
     * use shares the bare key.
     */
    private static String getPurchaseHintKey() {
        return "ro_purchasenohint" + (UserSession.isLoggedIn() ? UserSession.getCurrentUser().getUid() : "");
    }

    public static String normalizeName(String str) {
        return Md5.normalizeName(str);
    }

    /**
     * Rounds by adding 0.5 and truncating. Example at density 1.5: 3dp is 4.5px, plus 0.5 gives
     * 5.0, so the result is 5.
     */
    public static int dipToPx(float dipValue) {
        final float scale = dipToPixelFloat(dipValue);
        return (int) (scale + 0.5f);
    }

    /**
     * Scales by the display density; with no app context the dp value is returned unchanged as if
     * density were 1.
     */
    public static float dipToPixelFloat(float dipValue) {
        return ApplicationInit.appContext != null ? TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dipValue,
                ApplicationInit.appContext.getResources().getDisplayMetrics()) : dipValue;
    }

    public static float spToPixelFloat(float sp) {
        return ApplicationInit.appContext != null ? TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp,
                ApplicationInit.appContext.getResources().getDisplayMetrics()) : sp;
    }

    /**
     * getDimensionPixelOffset truncates the dimension to an int instead of rounding it.
     */
    public static int getDimenPixels(int resId) {
        return ApplicationInit.appContext.getResources().getDimensionPixelOffset(resId);
    }

    public static void setSoftInputMode2(Activity activity, int softInputMode) {
        if (activity != null) {
            activity.getWindow().setSoftInputMode(softInputMode);
        }
    }

    /**
     * Any failure is swallowed; for example, with no focused view getCurrentFocus() returns null,
     * and the resulting NullPointerException is caught, so nothing happens.
     */
    public static void hideSoftInput(Activity activity) {
        if (activity != null) {
            try {
                InputMethodManager imm = (InputMethodManager) activity
                        .getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(activity.getCurrentFocus().getWindowToken(),
                        InputMethodManager.HIDE_NOT_ALWAYS);
            } catch (Exception e) {
            }

        }
    }

    public static void hideSoftInputForView(View view) {
        if (view != null) {
            ((InputMethodManager) ApplicationInit.appContext.getSystemService(Context.INPUT_METHOD_SERVICE))
                    .hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * The Handler is bound to the calling thread's Looper, so the caller needs one. After delay ms
     * it calls showSoftInput(view), not a hide method.
     */
    public static void hideSoftInputDelayed(View view, long delay) {
        new HideSoftInputHandler(view).sendEmptyMessageDelayed(0, delay);
    }

    public static void showSoftInput(View view) {
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) ApplicationInit.appContext
                    .getSystemService(Context.INPUT_METHOD_SERVICE);
            // The keyboard is requested only while the input method reports it is accepting text;
            // otherwise the call does nothing.
            if (imm.isAcceptingText()) {
                imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
            }
        }
    }

    /**
     * sizeKb is converted to bytes, e.g. 2048 KB becomes 2097152 bytes. When space is short a
     * toast appears, using the default shelf string when message is 0, and false is returned.
     */
    public static boolean checkStorageSpace(long sizeKb, int message) {
        boolean hasEnoughSpace = PathUtil.hasAvailableSpace(sizeKb * 1024);
        if (!hasEnoughSpace) {
            ToastUtil.showShortRes(message == 0 ? R.string.sc_availale_not_enough_shelf : message);
        }
        return hasEnoughSpace;
    }

    /**
     * Cuts at the last '.': "a.b.txt" gives "a.b" and ".hidden" gives "". A dot in a directory
     * name also counts, so "/d.x/file" gives "/d". Null returns "".
     */
    public static String stripFileExtension(String name) {
        if (name == null) {
            return "";
        }

        int pos = name.lastIndexOf('.');
        if (pos >= 0) {
            return name.substring(0, pos);
        }
        return name;
    }

    /**
     * Downloads the whole response into memory, decodes it as ARGB_4444 and scales to width×height
     * only when both are positive; otherwise the decoded size is kept. An empty URL, a failed
     * connection or any exception gives null, with exceptions logged.
     */
    public static Bitmap loadScaledBitmapFromUrl(String url, int width, int height) {
        Bitmap bmp = null;
        try {
            if (TextUtils.isEmpty(url)) {
                return null;
            }

            InputStream inputStream = openUrlStream(url);
            if (inputStream != null) {
                ByteArrayOutputStream outstream = new ByteArrayOutputStream();
                byte[] buffer = new byte[1024];
                int len = 0;
                try {
                    while ((len = inputStream.read(buffer)) != -1) {
                        outstream.write(buffer, 0, len);
                        outstream.flush();
                    }
                } finally {
                    // The network stream is closed even if reading fails partway.
                    inputStream.close();
                }
                byte[] data = outstream.toByteArray();
                BitmapFactory.Options options = new BitmapFactory.Options();
                options.inJustDecodeBounds = true;
                BitmapFactory.decodeByteArray(data, 0, data.length, options);
                options.inJustDecodeBounds = false;
                options.inPreferredConfig = Bitmap.Config.ARGB_4444;
                bmp = BitmapFactory.decodeByteArray(data, 0, data.length, options);
                if (bmp != null && width > 0 && height > 0) {
                    bmp = Bitmap.createScaledBitmap(bmp, width, height, true);
                }
            }
        } catch (Exception e) {
            Logger2.e(e);
        }
        return bmp;
    }

    /**
     * Creates a new DefaultHttpClient for each call and returns the entity stream of a GET. Any
     * failure is logged and null is returned instead of propagating, and the caller must close the
     * stream it gets.
     */
    public static InputStream openUrlStream(String url) throws MalformedURLException, IOException {
        InputStream is = null;
        try {
            HttpClient httpClient = new DefaultHttpClient();
            HttpGet get = new HttpGet(url);
            HttpResponse httpResponse = httpClient.execute(get);
            is = httpResponse.getEntity().getContent();
        } catch (Exception e) {
            Logger2.trace(e);
        }
        return is;
    }

    public static boolean isPackageInstalled(Context context, String packageName) {
        return isPackageInstalledWithFlags(context, packageName, 0);
    }

    /**
     * NameNotFoundException means the package is absent and returns false; flags is passed
     * straight to getPackageInfo.
     */
    public static boolean isPackageInstalledWithFlags(Context context, String packageName, int flags) {
        try {
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(packageName, flags);
            return packageInfo != null;
        } catch (PackageManager.NameNotFoundException e) {
            Logger2.trace(e);
            return false;
        }
    }

    /**
     * Runs "chmod 755" on every path prefix in turn, waiting for each one. Example:
     * "/data/x/a.apk" chmods "/data", "/data/x" and "/data/x/a.apk". Empty segments from a leading
     * or doubled slash are skipped, and a failing step is logged while the loop goes on.
     */
    private static void chmodParentDirs(String path) {
        if (!TextUtils.isEmpty(path)) {
            String[] parts = path.split("/");
            String prefix = "";
            for (String s : parts) {
                if (!TextUtils.isEmpty(s)) {
                    prefix = prefix + "/" + s;
                    try {
                        Runtime.getRuntime().exec(new String[]{"chmod", "755", prefix}).waitFor();
                    } catch (Exception e) {
                        Logger2.e(e);
                    }
                }
            }
        }
    }

    public static void installApk(Context context, String apkFilePath) {
        if (context != null) {
            File file = new File(apkFilePath);
            String path = file.getPath();
            chmodParentDirs(path);
            try {
                Runtime.getRuntime().exec(new String[]{"chmod", "644", apkFilePath});
            } catch (Exception e) {
                Logger2.e(e);
            }

            Intent intent = new Intent();
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setAction(Intent.ACTION_VIEW);
            intent.setDataAndType(Uri.parse("file://" + apkFilePath), "application/vnd.android.package-archive");
            context.startActivity(intent);
        }
    }

    /**
     * Starts the system uninstall screen through ACTION_DELETE on a "package:" URI; a null context
     * does nothing.
     */
    public static void uninstallPackage(Context context, String packageName) {
        if (context != null) {
            Uri packageURI = Uri.parse("package:" + packageName);
            context.startActivity(new Intent(Intent.ACTION_DELETE, packageURI));
        }
    }

    /**
     * curSize is a TypedValue.COMPLEX_UNIT_* constant, and dimen is converted using the app
     * display metrics.
     */
    public static float applyDimension(int curSize, float dimen) {
        return TypedValue.applyDimension(curSize, dimen, ApplicationInit.appContext.getResources().getDisplayMetrics());
    }

    public static void setLayerTypeDefault(View view, int layerType) {
        setLayerType(view, layerType, null);
    }

    /**
     * View.setLayerType exists only from Honeycomb on, so older devices and null views are
     * skipped.
     */
    public static void setLayerType(View view, int layerType, Paint paint) {
        if (view != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            view.setLayerType(layerType, paint);
        }
    }

    /**
     * 判断触点是否超出手机屏幕
     *
     * @param event
     */
    public static boolean isTouchOutOfBounds(MotionEvent event) {
        // Uses a zero margin, so only points past the screen edges count.
        return isTouchOutOfBoundsWithMargin(event, 0);
    }

    /**
     * @param event
     * @param margin 边界滞留空间
     */
    public static boolean isTouchOutOfBoundsWithMargin(MotionEvent event, int margin) {
        // Checks each pointer against the ScreenSize bounds shrunk by margin on every side and
        // returns true at the first one outside. Example with width 1080 and margin 20: x = 1065
        // exceeds 1060, so the result is true. A null event gives false.
        if (event != null) {
            int pc = event.getPointerCount();
            ScreenSize screenSize = ScreenSize.getScreenSize();
            for (int i = 0; i < pc; i++) {
                float x = event.getX(i);
                float y = event.getY(i);
                if (x > screenSize.width - margin || x < margin
                        || y > screenSize.height - margin || y < margin) {
                    Logger2.e("** E.R.R.O.R **");
                    return true;
                }
            }
        }

        return false;
    }

    /**
     * Builds a dispatcher for the activity and opens the action URL, passing needLogin through.
     */
    public static void handleReadAction(Activity activity, String action, boolean needLogin) {
        NdActionDispatcher.create(activity).openUrl(action, needLogin);
    }

    /**
     * 在带SmartBar的设备上隐藏导航栏
     */
    public static void hideNavigationIfSmartBar(final View view) {
        if (isSmartBarDevice()) {
            hideNavigationBar(view);
        }
    }

    /**
     * 判断设备是否带SmartBar
     */
    public static boolean isSmartBarDevice() {
        // Calls a static Build.hasSmartBar() by reflection when it exists. If that fails, only
        // device "mx2" is treated as having a SmartBar, and every other device stays false.
        boolean hasSmartBar = false;
        try {
            Method m = Build.class.getMethod("hasSmartBar");
            hasSmartBar = (Boolean) (m.invoke(null));

        } catch (Exception e) {
            if (Build.DEVICE.equals("mx2")) {
                hasSmartBar = true;
            } else if (Build.DEVICE.equals("mx") || Build.DEVICE.equals("m9")) {
                hasSmartBar = false;
            }
        }
        return hasSmartBar;
    }

    public static void hideNavigationBar(View view) {
        try {
            // Both the method and the flag are looked up by reflection, so on platforms lacking
            // them the call only logs the exception.
            Method method = View.class.getMethod("setSystemUiVisibility", int.class);
            method.invoke(view, View.class.getField("SYSTEM_UI_FLAG_HIDE_NAVIGATION").get(null));
        } catch (Exception e) {
            Logger2.trace(e);
        }
    }

    /**
     * getDeclaredField finds only fields declared on ProgressBar itself, not inherited ones. The
     * field is made accessible and set as an int, and any failure, such as an unknown name or a
     * non-int field, is ignored silently.
     */
    public static void setProgressBarField(ProgressBar tar, String fieldName, int val) {
        if (tar != null) {
            try {
                Field field = ProgressBar.class.getDeclaredField(fieldName);
                if (field != null) {
                    field.setAccessible(true);
                    field.setInt(tar, val);
                }
            } catch (Exception e) {
                return;
            }
        }
    }

    /**
     * 系统是否锁屏
     *
     * @param ctx Context
     * @return true-锁屏
     */
    public static final boolean isKeyguardLocked(Context ctx) {
        KeyguardManager km = (KeyguardManager) ctx
                .getSystemService(Context.KEYGUARD_SERVICE);
        // inKeyguardRestrictedInputMode is true while the lock screen restricts input.
        return km.inKeyguardRestrictedInputMode();
    }

    /**
     * app是否锁屏，方便调用,使用全局context
     *
     * @return true-锁屏
     */
    public static final boolean isAppKeyguardLocked() {
        // Same check as isKeyguardLocked but through the global app context, which must be set.
        KeyguardManager km = (KeyguardManager) ApplicationInit.appContext
                .getSystemService(Context.KEYGUARD_SERVICE);
        return km.inKeyguardRestrictedInputMode();
    }

    /**
     * Passes the action id and interval to ActionRepeatController.recordAction.
     */
    public static final void setReadStatus(int actionId, int interval) {
        ActionRepeatController.recordAction(actionId, interval);
    }

    /**
     * Result comes from ActionRepeatController.isActionAllowed for the given type.
     */
    public static boolean checkReadStatus(int type) {
        return ActionRepeatController.isActionAllowed(type);
    }

    /**
     * Result comes from ActionRepeatController.isActionEnable for the two types.
     */
    public static final boolean checkReadStatusPair(int type, int type2) {
        return ActionRepeatController.isActionEnable(type, type2);
    }

    /**
     * 打开app mainactivity
     */
    public static final void openMainActivity(final Context context, final String id) {
        // Starts only when the context is non-null and id is non-empty.
        // FLAG_ACTIVITY_REORDER_TO_FRONT brings an existing MainActivity instance forward instead
        // of stacking a new one.
        if (context != null && !TextUtils.isEmpty(id)) {
            Intent componentIntent = new Intent(context, MainActivity.class);
            componentIntent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
            context.startActivity(componentIntent);
        }
    }

    /**
     * Type 8 maps to type=2 and every other type to type=1; an empty id gives "". Example: type 8,
     * id "123" gives "ndaction:readbyte({detailurl},&id=123&type=2)", with "{detailurl}" left in
     * as literal text.
     */
    public static final String buildReadByteAction(int type, String id) {
        StringBuilder readIntent = new StringBuilder();
        NdDataConst.ClientFrameType frameType = NdDataConst.ClientFrameType.CLIENT;
        if (!TextUtils.isEmpty(id)) {
            switch (type) {
                case 8:
                    readIntent.append(
                            String.format("ndaction:readbyte({detailurl},&id=%1$s&type=%2$d)", id,
                                    2));
                    break;
                default:
                    readIntent.append(
                            String.format("ndaction:readbyte({detailurl},&id=%1$s&type=%2$d)", id,
                                    1));
                    break;
            }
        }
        return readIntent.toString();
    }

    public static boolean isNotMainActivity(Activity activity) {
        // A null activity counts as false, not as "not main".
        return activity != null && !(activity instanceof MainActivity);
    }

    /**
     * 判断是否TextViewerActivity（M032机型始终返回false）
     */
    public static boolean isTextViewerActivity(Activity activity, int debugRCP) {
        // Build.MODEL must equal "M032" exactly for the early false.
        final String MU_MODEL = "M032";
        boolean isGoRcp = false;
        if (Build.MODEL.equals(MU_MODEL)) {
            return isGoRcp;
        } else {
            if (activity != null && activity instanceof TextViewerActivity) {
                return true;
            }
        }
        return isGoRcp;
    }

    /**
     * Null returns a new array of exactly size. A shorter array is replaced by one of twice size
     * with the old values copied in and the rest zero, e.g. length 3 with size 5 gives length 10.
     * A long enough array comes back as the same object, so callers must keep the returned
     * reference.
     */
    public static float[] ensureFloatArray(float[] arr, int size) {
        if (arr == null) {
            arr = new float[size];
            return arr;
        }

        if (arr.length < size) {
            float[] nArr = new float[size * 2];
            for (int i = 0, len = arr.length; i < len; ++i) {
                nArr[i] = arr[i];
            }

            arr = nArr;
        }

        return arr;
    }

    /**
     * Only an existing regular file is deleted; directories are left alone and the delete result
     * is not reported.
     */
    public static void deleteFile(String path) {
        if (!TextUtils.isEmpty(path)) {
            File f = new File(path);
            if (f.exists() && f.isFile()) {
                f.delete();
            }
        }
    }

    /**
     * Renames only an existing regular file; the renameTo result is discarded, so a failed rename
     * goes unnoticed.
     */
    public static void renameFile(String path, String dest) {
        if (!TextUtils.isEmpty(path) && !TextUtils.isEmpty(dest)) {
            File f = new File(path);
            if (f.exists() && f.isFile()) {
                f.renameTo(new File(dest));
            }
        }
    }

    /**
     * Uses the top of the window's visible display frame as the status bar height.
     */
    public static int getStatusBarHeight(Activity activity) {
        Rect frame = new Rect();
        activity.getWindow().getDecorView().getWindowVisibleDisplayFrame(frame);
        int statusBarHeight = frame.top;

        return statusBarHeight;
    }

    /**
     * Same round-half-up as dipToPx, but with the given context's density.
     */
    public static int dpToPxInContext(Context context, float dpValue) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        float density = metrics.density;

        return (int) (dpValue * density + 0.5f);
    }

    /**
     * Divides by density and rounds up at .5; e.g. 45px at density 1.5 gives 30.
     */
    public static int pxToDip(Context context, float pxValue) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        final float scale = metrics.density;
        return (int) ((pxValue / scale) + 0.5f);
    }

    /**
     * Fills the caller's DisplayMetrics from the activity's default display and returns that same
     * object.
     */
    public static DisplayMetrics getDisplayMetricsFromActivity(Activity activity,
                                                               DisplayMetrics displayMetrics) {
        WindowManager wm = activity.getWindowManager();
        Display display = wm.getDefaultDisplay();
        display.getMetrics(displayMetrics);
        return displayMetrics;
    }

    /**
     * Like getDisplayMetricsFromActivity, but reads the default display through the app context's
     * WindowManager.
     */
    public static DisplayMetrics getDisplayMetricsFromApp(DisplayMetrics displayMetrics) {
        WindowManager wm = (WindowManager) ApplicationInit.appContext.getSystemService(Context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();
        display.getMetrics(displayMetrics);
        return displayMetrics;
    }
}
