package com.melrodor.sdk.other;

/**
 * Switches the server sends with the session: adSwitch 1 shows the wall, autoOpen 1 opens an app
 * once it is installed. Both are off until the server says otherwise.
 */
public class SdkConfig {

    @JsonKey(name = "ad_switch")
    public Integer adSwitch = 0;

    @JsonKey(name = "auto_open")
    public Integer autoOpen = 0;
}
