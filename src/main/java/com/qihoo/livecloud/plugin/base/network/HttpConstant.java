/*
 * Holds the scheme prefixes and host names used to build request addresses, plus the addresses of
 * two configuration files.
 */
package com.qihoo.livecloud.plugin.base.network;

public class HttpConstant {

    public static final String HTTP = "http://";
    public static final String HTTPS = "https://";

    /*** 当前线上地址 */
    public static final String HOST = "api.stream.example";

    public static final String HOST_PARTNER = "api.stream.example/api/";

    public static final String DEV_MODE = "";

    /**
     * These addresses are non-final statics, so callers can reassign them at runtime.
     */
    public static class Other {
        public static String pluginConfig = HTTPS + "img.media.example" + "/player/vod-system-bj/android_player_plugin_config.json?ver=aaa";
        public static String resourceConfig = HTTPS + HOST + "/static/android_resource_config.json";
    }

}
