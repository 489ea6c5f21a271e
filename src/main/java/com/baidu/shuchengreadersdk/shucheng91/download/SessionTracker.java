package com.baidu.shuchengreadersdk.shucheng91.download;

import com.baidu.shuchengreadersdk.netprotocol.netengine.CNetHttpTransfer;

/**
 * Sessions of the shared transfer engine, by id: ending one drops the header fields it cached,
 * cancelling one stops its transfer.
 */
public final class SessionTracker {

    private SessionTracker() {
    }

    public static void release(int sessionId) {
        CNetHttpTransfer.getInstance().remoreCacheHeaderFields(sessionId);
    }

    public static void endSession(int sessionId) {
        release(sessionId);
    }

    public static void cancelDownload(int sessionId) {
        CNetHttpTransfer.getInstance().netCancelTransfer(sessionId, null);
    }
}
