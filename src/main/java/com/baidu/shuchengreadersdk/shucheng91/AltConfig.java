/*
 * Supplies a configuration whose interval, id, secret and appId replace the BaseConfig defaults.
 */
package com.baidu.shuchengreadersdk.shucheng91;

class AltConfig extends BaseConfig {


    public AltConfig() {
        interval = 132;
        id =801336331L;
        secret = "YOUR_SECRET";
        appId = "YOUR_ALT_APP_ID";
    }
}
