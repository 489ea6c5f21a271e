/*
 * Declares no methods; installPlugIn takes one as its callback argument.
 */
package com.baidu.shuchengreadersdk.shucheng91.plugin;

public interface PlugInInstallCallback {
}
