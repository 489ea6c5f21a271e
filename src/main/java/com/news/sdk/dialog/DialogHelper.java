/*
 * Opens the settings dialogs from static methods. Each creates a new ListDialog or MessageDialog,
 * fills in its title, message or adapter and buttons, then calls build().show(). The latest
 * instance of each kind is kept in a static field so the matching dismiss method can close it
 * while it is showing. Only showUpgradeDialog dismisses an earlier instance before creating a new
 * one; the others simply replace the field's reference.
 */
package com.news.sdk.dialog;

import android.content.Context;

import com.news.sdk.R;

public class DialogHelper {

    /**
     * 字体大小设置对话框
     */
    private static ListDialog fontSizeDialog;

    public static void showFontSizeDialog(Context context, ClickCallback confirmCallback) {
        fontSizeDialog = new ListDialog(context);
        // The adapter seeds its own check mark from Settings.getFontSizeIndex, and
        // setSelectedIndex below seeds the dialog's index from the same value. Because both start
        // from the same value, confirming without tapping a row reports the row that is checked.
        fontSizeDialog.setAdapter(new FontSizeAdapter(context));
        fontSizeDialog.setTitle(R.string.setting_fontsize);
        fontSizeDialog.setPositiveButton(R.string.dialog_confirm, confirmCallback);
        fontSizeDialog.setSelectedIndex(Settings.getFontSizeIndex());
        fontSizeDialog.build().show();
    }

    public static void dismissFontSizeDialog() {
        if (fontSizeDialog != null && fontSizeDialog.isShowing()) {
            fontSizeDialog.dismiss();
        }
    }

    /**
     * 搜索引擎设置对话框
     */
    private static ListDialog searchEngineDialog;

    public static void showSearchEngineDialog(Context context, ClickCallback confirmCallback) {
        searchEngineDialog = new ListDialog(context);
        // Uses ImageModeAdapter, and both the adapter and the dialog's index start from
        // Settings.getMobileImageMode.
        searchEngineDialog.setAdapter(new ImageModeAdapter(context));
        searchEngineDialog.setTitle(R.string.setting_search_engine);
        searchEngineDialog.setPositiveButton(R.string.dialog_confirm, confirmCallback);
        searchEngineDialog.setSelectedIndex(Settings.getMobileImageMode());
        searchEngineDialog.build().show();
    }

    public static void dismissSearchEngineDialog() {
        if (searchEngineDialog != null && searchEngineDialog.isShowing()) {
            searchEngineDialog.dismiss();
        }
    }

    private static MessageDialog nativeAdDialog;

    public static void showNativeAdDialog(Context context, ClickCallback confirmCallback) {
        nativeAdDialog = new MessageDialog(context);
        nativeAdDialog.setTitle(R.string.download_ad_native_title);
        nativeAdDialog.setMessageResId(R.string.download_ad_native_dialog_msg);
        nativeAdDialog.setNegativeButton(R.string.dialog_cancel, null);
        nativeAdDialog.setPositiveButton(R.string.dialog_confirm, confirmCallback);
        nativeAdDialog.build().show();
    }

    public static void dismissNativeAdDialog() {
        if (nativeAdDialog != null && nativeAdDialog.isShowing()) {
            nativeAdDialog.dismiss();
        }
    }

    /**
     * 升级对话框
     */
    private static MessageDialog upgradeDialog;

    public static void showUpgradeDialog(Context context, ClickCallback confirmCallback, String content) {
        dismissUpgradeDialog();
        upgradeDialog = new MessageDialog(context);
        upgradeDialog.setTitle(R.string.upgrade_install_title);
        // Left-aligns the message text supplied by the caller.
        upgradeDialog.setFullWidth();
        upgradeDialog.setMessageText(content);
        upgradeDialog.setNegativeButton(R.string.dialog_cancel, null);
        upgradeDialog.setPositiveButton(R.string.upgrade_start_upgrade, confirmCallback);
        upgradeDialog.build().show();
    }

    public static void dismissUpgradeDialog() {
        if (upgradeDialog != null && upgradeDialog.isShowing()) {
            upgradeDialog.dismiss();
        }
    }

    /**
     * 清理缓存
     */
    private static MessageDialog cleanCacheDialog;

    public static void showCleanCacheDialog(Context context, ClickCallback confirmCallback) {
        cleanCacheDialog = new MessageDialog(context);
        cleanCacheDialog.setTitle(R.string.setting_clean_cache);
        cleanCacheDialog.setMessageResId(R.string.setting_clean_cache_dialog_msg);
        cleanCacheDialog.setNegativeButton(R.string.dialog_cancel, null);
        cleanCacheDialog.setPositiveButton(R.string.dialog_confirm, confirmCallback);
        cleanCacheDialog.build().show();
    }
}
