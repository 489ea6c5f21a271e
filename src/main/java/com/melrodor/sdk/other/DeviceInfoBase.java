/*
 * Base class for request and response objects. Its annotated fields carry OS type, model, OS
 * version, mode and network state under JSON keys, and the two unannotated flags default to true.
 * Nothing is filled until fillDeviceInfo is called.
 */
package com.melrodor.sdk.other;

import android.os.Build;

public class DeviceInfoBase {

    /**
     * 操作系统
     */
    @JsonKey(name = "os")
    private Integer osType;

    /**
     * 设备型号
     */
    @JsonKey(name = "model")
    private String deviceModel;

    /**
     * 系统版本
     */
    @JsonKey(name = "version")
    private String osVersion;

    /**
     * 模式
     */
    @JsonKey(name = "mode")
    private Integer deviceMode;

    /**
     * 网络类型(0: 无网络, 1: 有网络)
     */
    @JsonKey(name = "network")
    public Integer networkType;

    /**
     * 是否需要重试
     */
    public boolean shouldRetry = true;

    /**
     * 是否需要缓存
     */
    public boolean shouldCache = true;

    public DeviceInfoBase() {
    }

    /**
     * 填充一些设备信息
     */
    public void fillDeviceInfo() {
        osType = 1;
        deviceModel = android.os.Build.MODEL;
        osVersion = android.os.Build.VERSION.RELEASE;
        deviceMode = 0;
        // Goes through the SessionManager singleton, so it relies on the context that
        // SessionManager.init stored; 1 means connected, 0 not.
        networkType = SessionManager.getInstance().isNetworkConnected() ? 1 : 0;
    }
}
