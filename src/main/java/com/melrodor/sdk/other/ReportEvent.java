package com.melrodor.sdk.other;

import java.util.HashMap;
import java.util.Map;

/**
 * One reported event: its type, the offer it belongs to (if any), the ad type and its fields.
 */
public class ReportEvent {

    @JsonKey(name = "type")
    public Integer type;

    @JsonKey(name = "offer_id")
    public String offerId;

    @JsonKey(name = "ad_type")
    public Integer adType;

    @JsonKey(name = "time")
    public Long time;

    @JsonKey(name = "data")
    public Map<String, Object> data = new HashMap<>();

    public ReportEvent() {
    }

    public ReportEvent(Integer type) {
        this(type, null);
    }

    public ReportEvent(Integer type, String offerId) {
        this.type = type;
        this.offerId = offerId;
        this.time = System.currentTimeMillis();
    }

    public void setAdType(int adType) {
        this.adType = adType;
    }

    public void put(String key, Object value) {
        data.put(key, value);
    }

    /** Events that belong to an offer are sent at once. */
    public boolean isImportant() {
        return offerId != null;
    }

    public void release() {
        data.clear();
    }
}
