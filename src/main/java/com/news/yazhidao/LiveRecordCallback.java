/*
 * Clip-recording callback that LiveManager registers with the live-play SDK; the record-list
 * request and the recording-complete event are both ignored.
 */
package com.news.yazhidao;

import com.bralefen.sdk.liveplay.record.RecordActionCallback;
import com.bralefen.sdk.liveplay.record.core.RecordData;

class LiveRecordCallback implements RecordActionCallback {
    final LiveManager outer;
    LiveRecordCallback(LiveManager outer) {
        this.outer = outer;
    }

    @Override
    public void onShowRecordList(String partner_custom_title, int max_count) {
    }

    @Override
    public void onRecordComplete(RecordData data) {
    }
}
