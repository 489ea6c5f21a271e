package com.melrodor.sdk.other;

import java.util.List;

/**
 * Body of an event upload, and the server's answer listing the events it accepted.
 */
public class EventBatch extends DeviceInfoBase {

    @JsonKey(name = "events")
    public List<ReportEvent> events;
}
