/*
 * Stand-in for the live SDK's live-play entry (no registry serves the SDK). Keeps the host's room message and record callbacks; the room screen asks the first for the host's view.
 */
package com.bralefen.sdk.liveplay;

import com.bralefen.sdk.hjbase.partner.PartnerLivePlayMessageCallback;
import com.bralefen.sdk.liveplay.record.RecordActionCallback;

public class HJLivePlaySDK {
    static PartnerLivePlayMessageCallback messageCallback;

    public static void setPartnerMessageCallback(PartnerLivePlayMessageCallback callback) {
        messageCallback = callback;
    }

    public static class Record {
        static RecordActionCallback recordCallback;

        public static void setRecordActionCallback(RecordActionCallback callback) {
            recordCallback = callback;
        }
    }
}
