/*
 * Shows a non-cancelable alert listing device and app diagnostics. showDialog builds and shows the
 * dialog only while the static dialogBuilder is null, and DialogDismissListener resets the builder
 * to null when OK is pressed, so a call made while a dialog from here is up does nothing.
 * isLogonCode tells callers whether a string is one of the two codes. buildLogonInfo picks the
 * text: "*#qalogon#" gives the full list including user, install and SIM fields, "*#bdlogon#" a
 * short channel and device list, and any other string an empty message.
 */
package com.baidu.shuchengreadersdk.shucheng91.view.webview;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.baidu.shucheng91.ApplicationInit;
import com.baidu.shuchengreadersdk.shucheng91.zone.user.UserSession;

import app.channel.DeviceSdk;

/**
 * Logon模式管理类
 */
public class LogonDialogHelper {

    /**
     * Set when a dialog is shown and cleared on OK; until then it keeps the Context passed to
     * showDialog.
     */
    static AlertDialog.Builder dialogBuilder;

    /**
     * Logon信息显示
     *
     * @param context，动态接口调用的上下文
     * @param param，动态接口调用传参
     */
    public static void showDialog(Context context, String param) {
        if (dialogBuilder == null) {
            dialogBuilder = new AlertDialog.Builder(context);
            dialogBuilder.setCancelable(false);
            dialogBuilder.setPositiveButton("确定", new DialogDismissListener());
            dialogBuilder.setMessage(buildLogonInfo(param));
            // The builder's show() creates and shows its own dialog, so the dialog returned by
            // create() here goes unused.
            dialogBuilder.create();
            dialogBuilder.show();
        }
    }

    /**
     * 构建Logon信息文本
     */
    private static String buildLogonInfo(String params) {
        StringBuilder builder = new StringBuilder();
        // Values are read fresh on each call, with ApplicationInit.appContext as the context
        // instead of the dialog's context.
        if ("*#qalogon#".equals(params)) {
            builder.append("用户ID：").append(UserSession.getUid())
                .append("\n渠道ID：").append(DeviceSdk.getChannelId(ApplicationInit.appContext))
                .append("\nInstallID：").append(DeviceSdk.getInstallId(ApplicationInit.appContext))
                .append("\n厂商：").append(Build.PRODUCT)
                .append("\n基带：").append(Build.MANUFACTURER)
                .append("\n机型：").append(Build.MODEL)
                .append("\n安卓版本：").append(Build.VERSION.SDK_INT)
                .append("\n接入点：").append(DeviceSdk.getNetworkType(ApplicationInit.appContext))
                .append("\n屏幕宽：").append(DeviceSdk.getScreenWidth(ApplicationInit.appContext))
                .append("\n屏幕高：").append(DeviceSdk.getScreenHeight(ApplicationInit.appContext))
                .append("\nAppId：").append(DeviceSdk.getAppId(ApplicationInit.appContext))
                .append("\nIMEI：").append(DeviceSdk.getSimSerial(ApplicationInit.appContext))
                .append("\n主IMSI：").append(DeviceSdk.getDeviceModel(ApplicationInit.appContext))
                .append("\nIMSI1：").append(DeviceSdk.getSimInfo(ApplicationInit.appContext, 0))
                .append("\nIMSI2：").append(DeviceSdk.getSimInfo(ApplicationInit.appContext, 1));
        } else if ("*#bdlogon#".equals(params)) {
            builder.append("渠道ID：").append(DeviceSdk.getChannelId(ApplicationInit.appContext))
                .append("\n厂商：").append(Build.PRODUCT)
                .append("\n基带：").append(Build.MANUFACTURER)
                .append("\n机型：").append(Build.MODEL)
                .append("\n安卓版本：").append(Build.VERSION.SDK_INT);
        }
        return builder.toString();
    }

    public static boolean isLogonCode(String param) {
        // Null or empty returns false; matching is exact and case-sensitive.
        return !TextUtils.isEmpty(param) && ("*#qalogon#".equals(param) || "*#bdlogon#".equals(param));
    }
}
