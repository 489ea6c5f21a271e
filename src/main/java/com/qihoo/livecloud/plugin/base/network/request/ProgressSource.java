/*
 * Counts the bytes pulled through a wrapped source and reports the running total to the listener
 * of the owning ProgressResponseBody on every read.
 */
package com.qihoo.livecloud.plugin.base.network.request;

import java.io.IOException;

import okio.Buffer;
import okio.ForwardingSource;
import okio.Source;

class ProgressSource extends ForwardingSource {

	long mProgress = 0;
	final ProgressResponseBody outer;
	
	ProgressSource(ProgressResponseBody progressResponseBody, Source source) {
		super(source);
		outer = progressResponseBody;
	}
	
	@Override
	public long read(Buffer sink, long byteCount) throws IOException {
        long bytesReadOrEof = super.read(sink, byteCount);
        // The end-of-stream result -1 is not added, so the count stays the true number of bytes
        // read.
        if (bytesReadOrEof != -1)
            mProgress += bytesReadOrEof;
        // The final -1 read also notifies, with isDone true; the total is the wrapped body's
        // contentLength, which OkHttp gives as -1 when unknown.
        outer.mListener.onResponseProgress(mProgress, outer.mResponseBody.contentLength(), bytesReadOrEof == -1);
        return bytesReadOrEof;
	}
}
