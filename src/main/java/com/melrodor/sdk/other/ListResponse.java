/*
 * Adds to the device info fields a list of AppInfo entries read from the "list" key.
 */
package com.melrodor.sdk.other;

import java.util.List;

public class ListResponse extends DeviceInfoBase {

    @JsonKey(name = "list")
    public List<AppInfo> items;
}
