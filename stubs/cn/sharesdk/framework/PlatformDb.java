// Stand-in for ShareSDK's cn.sharesdk.framework.PlatformDb (vendor library, not served): the
// signed-in user of one platform, filled from the stand-in's settings when showUser succeeds.
package cn.sharesdk.framework;

public class PlatformDb {
    private final String platformName;
    private String userId;
    private String userName;
    private String userGender;
    private String userIcon;
    private long expiresIn;
    private long expiresTime;

    PlatformDb(String platformName) {
        this.platformName = platformName;
    }

    void signIn() {
        userId = Platform.setting(platformName, "userId");
        userName = Platform.setting(platformName, "userName");
        userGender = Platform.setting(platformName, "gender");
        userIcon = Platform.setting(platformName, "icon");
        expiresIn = Long.parseLong(Platform.setting(platformName, "expiresIn"));
        expiresTime = System.currentTimeMillis() + expiresIn * 1000L;
    }

    /** The name is spelled as the SDK spells it. */
    public String getPlatformNname() {
        return platformName;
    }

    public int getPlatformVersion() {
        return 1;
    }

    public String getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    public String getUserGender() {
        return userGender;
    }

    public String getUserIcon() {
        return userIcon;
    }

    public long getExpiresIn() {
        return expiresIn;
    }

    public long getExpiresTime() {
        return expiresTime;
    }
}
