/*
 * Build constants for the app: package name, build type, distribution channel, version code and
 * name, and a debug flag that is off.
 */
package com.news.yazhidao;

public final class AppConfig2 {
    public final static String PACKAGE_NAME = "com.news.up";
    public static final String BUILD_TYPE = "release";
    public static final String CHANNEL = "offerwall";
    public static final int VERSION_CODE = 400002;
    public static final String VERSION_NAME = "4.0.2";

    //Debug config
    public static final boolean DEBUG = false;

}
