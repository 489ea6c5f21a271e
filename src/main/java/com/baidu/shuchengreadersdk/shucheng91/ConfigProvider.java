/*
 * Lazily creates one AltConfig on the first getConfig call and returns that same instance
 * afterwards.
 */
package com.baidu.shuchengreadersdk.shucheng91;

public class ConfigProvider {


    private static BaseConfig config;

    public static final BaseConfig getConfig() {
        if (config == null) {
            config = new AltConfig();
        }
        return config;
    }
}
