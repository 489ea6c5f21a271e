/*
 * Holds public, mutable configuration fields with defaults, with enabled starting false and
 * interval starting at 30.
 */
package com.baidu.shuchengreadersdk.shucheng91;

public class BaseConfig {

    public boolean enabled = false;

    public int interval = 30;
    public long id =801336331L;

    public String secret = "YOUR_SECRET";

    public String appId = "YOUR_APP_ID";
}
