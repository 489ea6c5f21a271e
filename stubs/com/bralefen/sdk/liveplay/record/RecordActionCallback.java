/*
 * Stand-in for the live SDK's record callback (no registry serves the SDK). The stand-in records nothing, so it is only kept.
 */
package com.bralefen.sdk.liveplay.record;

import com.bralefen.sdk.liveplay.record.core.RecordData;

public interface RecordActionCallback {
    void onShowRecordList(String title, int maxCount);

    void onRecordComplete(RecordData data);
}
