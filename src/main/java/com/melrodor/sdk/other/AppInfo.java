package com.melrodor.sdk.other;

/**
 * An installed app, or an offered one in the server's list.
 */
public class AppInfo {

    @JsonKey(name = "package_name")
    public String packageName;

    @JsonKey(name = "version_name")
    public String versionName;

    @JsonKey(name = "version_code")
    public Integer versionCode;

    @JsonKey(name = "name")
    public String name;
}
