/*
 * Stand-in for the live SDK's feed page (no registry serves the SDK). One page of a rank's rooms and the offset of the next page (empty at the end).
 */
package com.bralefen.sdk.hjdata.bean;

import java.util.List;

public class FocusData {
    public String offset;
    public List<FocusInfo> feeds;
}
