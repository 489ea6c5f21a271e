/*
 * Configures Android WebViews and their WebSettings with fixed defaults, a built user-agent
 * string, text zoom from the font-size setting, private cache directories and an image-loading
 * switch. One instance, created when the class loads, registers with the browser preferences.
 * applySettings records each WebSettings it configures through a weak reference. Any later
 * preference change reapplies text zoom, geolocation and image loading to every recorded
 * WebSettings that is still alive. setupWebView configures a WebView without recording it. The
 * clear methods wipe WebView-wide stores: icons, web storage, cookies, form data and saved
 * credentials.
 */
package com.news.sdk.util;

import android.annotation.SuppressLint;
import android.content.SharedPreferences;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.WebIconDatabase;
import android.webkit.WebSettings;
import android.webkit.WebStorage;
import android.webkit.WebView;
import android.webkit.WebViewDatabase;

import com.news.NewsApp;
import com.news.sdk.dialog.Settings;
import com.news.sdk.util.device.DeviceInfo;

import java.lang.ref.WeakReference;
import java.util.Iterator;
import java.util.LinkedList;

public class BrowserSettings
{
    private static final String TAG = "BrowserSettings";

    private static final String DATABASES_DIR = "databases";

    private static final String GEOLOCATION_DIR = "geolocation";

    private static final String APPCACHE_DIR = "appcache";

    /**
     * Filled by String.format with the OS version and the device model; the rest of the string is
     * fixed.
     */
    private static final String USER_AGENT_TEMPLATE = "Mozilla/5.0 (Linux; Android %s; %s Build/MRA58N) "
            + "AppleWebKit/537.36 (KHTML, like Gecko) Chrome/46.0.2490.76 Mobile Safari/537.36";

    /**
     * Created when the class loads, so the preference listener is registered before any caller
     * gets the instance.
     */
    private static BrowserSettings INSTANCE = new BrowserSettings();

    /**
     * Built on the first getUserAgent call and cached, since no other code in this class assigns
     * it.
     */
    private String userAgent;

    private String appCachePath;

    /**
     * Kept in a field because SharedPreferences holds registered listeners only weakly. Without
     * this strong reference the listener could be collected, and preference updates would stop
     * arriving.
     */
    private SharedPreferences.OnSharedPreferenceChangeListener preferenceListener = new BrowserSettingsListener(this);

    /**
     * Holds weak references so that recording a WebSettings does not keep it alive; cleared
     * entries are pruned in onPreferenceChanged. Access is guarded by synchronizing on the list
     * itself.
     */
    private LinkedList<WeakReference<WebSettings>> webSettingsRefs = new LinkedList<WeakReference<WebSettings>>();

    public static BrowserSettings getInstance()
    {
        return INSTANCE;
    }

    private BrowserSettings()
    {
        Prefs.getBrowserPrefs().registerOnSharedPreferenceChangeListener(preferenceListener);
    }

    /**
     * Returns the current user-agent string.
     *
     * @return The user-agent string
     */
    public String getUserAgent()
    {
        // Builds the default on first use, and later calls return the cached string.
        if (TextUtils.isEmpty(userAgent))
        {
            userAgent = buildDefaultUserAgent();
        }
        Logger2.debug(TAG, "ua = " + userAgent);
        return userAgent;
    }

    /**
     * build user agent.
     */
    public static String buildDefaultUserAgent()
    {
        return String.format(USER_AGENT_TEMPLATE, DeviceInfo.getOsVersion(), DeviceInfo.getDeviceModel());
    }

    /**
     * react to shared preference change and sync changes with the current WebViews
     */
    void onPreferenceChanged(String key)
    {
        // key_load_image_able is written while settings are applied and does not affect them.
        if ("key_load_image_able".equals(key))
        {
            // Reapplying writes this key again through applyImageLoadingSetting, so returning here
            // keeps that write from starting another pass over the recorded settings.
            return;
        }
        synchronized (webSettingsRefs)
        {

            // Iterator.remove drops cleared references during the walk. Holding the list lock
            // keeps applySettings from adding to the list at the same time.
            Iterator<WeakReference<WebSettings>> ref = webSettingsRefs.iterator();
            while (ref.hasNext())
            {
                WebSettings settings = ref.next().get();
                if (settings == null)
                {
                    ref.remove();
                    continue;
                }
                // The changed key is passed along, but reapplyOnPreferenceChange applies the same
                // settings whatever the key is.
                reapplyOnPreferenceChange(settings, key);
            }
        }
    }

    public void applySettings(WebSettings settings)
    {
        synchronized (webSettingsRefs)
        {
            // Applies the base settings first, then text zoom, geolocation and image loading. The
            // reference is recorded last, so later preference changes reach this WebSettings.
            applyWebSettings(settings);
            applyTextZoomAndGeo(settings);
            webSettingsRefs.add(new WeakReference<WebSettings>(settings));
        }
    }

    private void applyTextZoomAndGeo(WebSettings settings)
    {
        settings.setTextZoom(Settings.getFontSize());
        settings.setGeolocationEnabled(isGeolocationEnabled());
        applyImageLoadingSetting(settings);
    }

    public boolean isGeolocationEnabled()
    {
        return true;
    }

    private void reapplyOnPreferenceChange(WebSettings settings, String key)
    {
        applyTextZoomAndGeo(settings);
    }

    private void setUserAgent(WebSettings settings)
    {
        settings.setUserAgentString(getUserAgent());
    }

    /**
     * Narrower than applyWebSettings: it sets no zoom controls, wide viewport, multiple windows or
     * form saving. The result is not recorded for preference updates.
     */
    private void applyWebViewSettings(WebView webView)
    {
        WebSettings settings = webView.getSettings();

        settings.setJavaScriptEnabled(true);
        settings.setDefaultFontSize(16);
        settings.setDefaultFixedFontSize(13);
        settings.setNeedInitialFocus(false);
        settings.setEnableSmoothTransition(true);
        settings.setAllowContentAccess(true);
        settings.setAppCacheEnabled(true);
        settings.setDatabaseEnabled(true);
        settings.setDomStorageEnabled(true);

        // These two setters exist only from API 16 onward, so older devices skip them.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN)
        {
            settings.setAllowUniversalAccessFromFileURLs(false);
            settings.setAllowFileAccessFromFileURLs(false);
        }

        settings.setUserAgentString(getUserAgent());
        settings.setTextZoom(Settings.getFontSize());
        applyCacheSettings(settings);
        applyImageLoadingSetting(settings);
    }

    @SuppressWarnings("deprecation")
    public void setupWebView(WebView webView)
    {
        webView.setScrollbarFadingEnabled(true);
        webView.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);
        webView.setOverScrollMode(View.OVER_SCROLL_NEVER);

        applyWebViewSettings(webView);
    }

    @SuppressLint("SetJavaScriptEnabled")
    public void applyWebSettings(WebSettings settings)
    {
        settings.setGeolocationEnabled(isGeolocationEnabled());
        settings.setJavaScriptEnabled(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setDefaultFontSize(16);
        settings.setDefaultFixedFontSize(13);
        settings.setTextZoom(Settings.getFontSize());
        settings.setLoadWithOverviewMode(true);
        settings.setNeedInitialFocus(false);
        settings.setSupportMultipleWindows(true);
        settings.setEnableSmoothTransition(true);
        settings.setAllowContentAccess(true);

        settings.setSupportZoom(true);
        settings.setBuiltInZoomControls(true);
        settings.setDisplayZoomControls(false);
        settings.setUseWideViewPort(true);
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        settings.setRenderPriority(WebSettings.RenderPriority.HIGH);
        settings.setSavePassword(true);
        settings.setSaveFormData(true);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN)
        {
            settings.setAllowUniversalAccessFromFileURLs(false);
            settings.setAllowFileAccessFromFileURLs(false);
        }

        settings.setUserAgentString(getUserAgent());
        applyCacheSettings(settings);
        applyImageLoadingSetting(settings);
    }

    private void applyImageLoadingSetting(WebSettings settings)
    {
        // Reads the no-image preference and decides using the current network type. Stores the
        // outcome under key_load_image_able, then applies it.
        boolean load = shouldLoadImages(Prefs.getBrowserBoolean("no_image_mode"));
        Prefs.putBrowserBoolean("key_load_image_able", load);
        settings.setLoadsImagesAutomatically(load);
    }

    /**
     * 是否加载图片
     *
     * @param ableNoImage 是否开启无图模式
     */
    public boolean shouldLoadImages(boolean ableNoImage)
    {
        // Example: with no-image mode on and network type 2 the result is false, so images are
        // off. With the mode on and any other type, or with the mode off, the result is true.
        int networkType = NetworkStateManager.getInstance().getNetworkType(NewsApp.getApplication());
        // 无图模式开启且网络类型为2时不加载图片
        boolean noImageMode = (ableNoImage && 2 == networkType);
        return !noImageMode;
    }

    @SuppressWarnings("deprecation")
    private void applyCacheSettings(WebSettings settings)
    {
        settings.setAppCacheEnabled(true);
        settings.setDatabaseEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setCacheMode(WebSettings.LOAD_DEFAULT);
        // The directories come from getDir with mode 0, which is private, and getDir creates them
        // when they are missing.
        settings.setAppCachePath(getAppCachePath());
        settings.setDatabasePath(NewsApp.getApplication().getDir(DATABASES_DIR, 0).getPath());
        settings.setGeolocationDatabasePath(NewsApp.getApplication().getDir(GEOLOCATION_DIR, 0).getPath());
    }

    private String getAppCachePath()
    {
        // Resolved once and cached for later calls.
        if (appCachePath == null)
        {
            appCachePath = NewsApp.getApplication().getDir(APPCACHE_DIR, 0).getPath();
        }
        return appCachePath;
    }

    public void clearIcons()
    {
        WebIconDatabase.getInstance().removeAllIcons();
    }

    public void clearWebStorage()
    {
        WebStorage.getInstance().deleteAllData();
    }

    public void clearCookies()
    {
        CookieManager.getInstance().removeAllCookie();
    }

    @SuppressWarnings("deprecation")
    public void clearFormData2()
    {
        WebViewDatabase.getInstance(NewsApp.getApplication()).clearFormData();
    }

    public void clearCredentials()
    {
        // Removes both saved site passwords and HTTP authentication credentials from the shared
        // WebView database.
        WebViewDatabase db = WebViewDatabase.getInstance(NewsApp.getApplication());
        db.clearUsernamePassword();
        db.clearHttpAuthUsernamePassword();
    }

}
