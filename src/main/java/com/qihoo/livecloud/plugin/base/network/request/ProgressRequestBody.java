/*
 * Streams a file or a caller-supplied input stream into an OkHttp request body in chunks of up to
 * buflength bytes. After each chunk it reports the running byte count to an optional listener. The
 * length fixed at construction is the file size or the given value. It is what contentLength
 * reports and what the done flag is compared against. Each writeTo call starts its count again
 * from zero.
 */
package com.qihoo.livecloud.plugin.base.network.request;

import com.qihoo.livecloud.plugin.KeepProguard;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import okio.Buffer;
import okio.BufferedSink;
import okio.Okio;
import okio.Source;

/**
 * 带进度的request body
 * {@link MediaType}
 */
public class ProgressRequestBody extends RequestBody implements KeepProguard {
	
	private File file;
	private MediaType contentType;
	private ProgressRequestListener mListener;
	/**
	 * Running count of bytes written during the current writeTo call; it only grows while a
	 * listener is set.
	 */
	private long mProgress;
	/**
	 * isDone is true only on the chunk where the running count equals this exactly: with length
	 * 2048 and two full 1024-byte reads, the second report is done.
	 */
	private long length;

	private InputStream inputStream;
	private int buflength = 1024;
	
	/**
	 * This constructor takes length from the file and sets no listener.
	 */
	public ProgressRequestBody(MediaType contentType, File file) {
		this.contentType = contentType;
		this.file = file;
		if (file != null) {
			length = file.length();
		}
	}
	
	public ProgressRequestBody(MediaType contentType, InputStream inputStream, long length, ProgressRequestListener mListener) {
		this.contentType = contentType;
		this.inputStream = inputStream;
		this.mListener = mListener;
		this.length = length;
	}
	
	public ProgressRequestBody(MediaType contentType, File file,
			ProgressRequestListener mListener) {
		this.contentType = contentType;
		this.file = file;
        if (file != null) {
            length = file.length();
        }
		this.mListener = mListener;
	}
	
	@Override
	public MediaType contentType() {
		return contentType;
	}

	@Override
	public long contentLength() throws IOException {
		return length;
	}

	@Override
	public void writeTo(BufferedSink dest) throws IOException {
		// Any failure while reading or writing is printed; I/O failures are then thrown to the
		// caller.
		Source source = null;
		try {
			mProgress = 0;
			// A null or missing file leaves source null, so nothing is written and no progress is
			// reported.
			if (file != null && file.exists()) {
				source = Okio.source(file);
			}
			
			if (inputStream != null) {
				source = Okio.source(inputStream);
			}
			
			if (source != null) {
				long writeByte = 0;
				Buffer fluxBuffer = new Buffer();

				while (true) {
					// read moves up to buflength bytes into the buffer, or returns -1 at end;
					// writing the same count right away drains the buffer before the next read.
					writeByte = source.read(fluxBuffer, buflength);
					if (writeByte == -1) {
						break;
					}
					dest.write(fluxBuffer, writeByte);

					if (mListener != null) {
						mProgress += writeByte;
						mListener.onRequestProgress(mProgress, contentLength(), mProgress == contentLength());
					}
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
			if (e instanceof IOException) {
				throw (IOException) e;
			}
		} finally {
			// Only a file source opened here is closed; a stream-backed source stays open, leaving
			// the caller's stream open as well.
			if (source != null && inputStream == null) {
				source.close();
			}
		}
	}

	/**
	 * Called after every written chunk with the running count, the declared length and whether the
	 * two are equal.
	 */
	public interface ProgressRequestListener extends KeepProguard {
		void onRequestProgress(long progress, long total, boolean isDone);
	}
}
