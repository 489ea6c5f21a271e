/*
 * Stand-in for the live SDK's record data (no registry serves the SDK). 
 */
package com.bralefen.sdk.liveplay.record.core;

public class RecordData {
    public String roomId;
    public String path;
}
