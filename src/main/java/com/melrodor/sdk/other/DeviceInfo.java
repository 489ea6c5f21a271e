/*
 * Filled by DeviceUtils.loadDeviceInfo and written by ConfigEncoder under the JsonKey names; the
 * screen sizes are in pixels.
 */
package com.melrodor.sdk.other;

/**
 * Device profile sent with the session request.
 */
public class DeviceInfo {

    @JsonKey(name = "android_id")
    public String androidId;

    @JsonKey(name = "brand")
    public String brand;

    @JsonKey(name = "model")
    public String model;

    @JsonKey(name = "os_version")
    public String osVersion;

    @JsonKey(name = "language")
    public String language;

    @JsonKey(name = "screen_width")
    public Integer screenWidth;

    @JsonKey(name = "screen_height")
    public Integer screenHeight;
}
