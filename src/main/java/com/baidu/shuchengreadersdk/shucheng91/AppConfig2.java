package com.baidu.shuchengreadersdk.shucheng91;

import com.nd.android.pandareaderlib.util.storage.PathUtil;

/**
 * The SDK's build switches: the app folder's name and which optional features are on.
 */
public class AppConfig2 {
    private static AppConfig2 instance;

    private final String rootPath = "/Reader";

    public static synchronized AppConfig2 getInstance() {
        if (instance == null) {
            instance = new AppConfig2();
        }
        return instance;
    }

    /** The app folder within external storage, e.g. Reader: callers put the storage root and a separator before it. */
    public static String getBaseDir() {
        return PathUtil.getAppDir().substring(1);
    }

    public String getRootPath() {
        return rootPath;
    }

    public boolean isAdEnabled() {
        return false;
    }

    public boolean isGuideEnabled() {
        return true;
    }

    public boolean isMobileStoreVersion() {
        return false;
    }

    public boolean isPushDisabled() {
        return false;
    }

    public boolean isTipsEnabled() {
        return true;
    }

    public boolean isWlanEnabled() {
        return false;
    }

    public boolean isWordLimitEnabled() {
        return true;
    }
}
