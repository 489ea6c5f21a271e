package com.qihoo.livecloud.plugin.core;

/**
 * What this build expects of each plugin id (0 to 3): its tag, the key in plugin.json and in the
 * server's plugin config, and the version it was built against.
 */
public class PluginDownloadHelper {

    private static final String[] TAGS = {"core", "player", "recorder", "filter"};
    private static final String[] VERSIONS = {"1.0.0", "1.0.0", "1.0.0", "1.0.0"};

    public static String getPluginTag(int plugin) {
        return plugin >= 0 && plugin < TAGS.length ? TAGS[plugin] : "";
    }

    public static String getPluginVersion(int plugin) {
        return plugin >= 0 && plugin < VERSIONS.length ? VERSIONS[plugin] : "";
    }
}
