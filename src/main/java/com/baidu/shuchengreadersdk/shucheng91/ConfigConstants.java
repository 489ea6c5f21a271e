/*
 * Copies the provider's interval into a constant once, when the class loads, so later changes to
 * the config object are not seen here.
 */
package com.baidu.shuchengreadersdk.shucheng91;

public class ConfigConstants {

    public static final int sampleInterval = ConfigProvider.getConfig().interval;

}
