/*
 * Runs HTTP GET and POST transfers on a shared cached thread pool and reports their progress
 * through a MessageHandler, which delivers the events on its own looper. Each of the four request
 * methods builds a Request, start gives it a new session id and hands it to a worker, and transfer
 * does the work. It prepares the target file, connects, sends any body, reports status and
 * headers, then copies the body to a file or a memory buffer. Cancellation works through a shared
 * set of ids, and response headers can be kept per session until removed.
 */
package com.baidu.shuchengreadersdk.netprotocol.netengine;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * HTTP transfers in the background. Each call starts a session and returns its id; the session
 * reports through the given MessageHandler: connect, HTTP status, the final URL after redirects,
 * progress (in points out of the max down point), bytes so far, then exactly one of complete
 * (code 0), error (a code that is not 0) or cancel.
 */
public class CNetHttpTransfer {
    /** Error code when no connection could be made or the stream broke. */
    public static final int ERROR_IO = -1;

    private static CNetHttpTransfer instance;

    /**
     * A cached pool starts a new thread whenever none is idle, so transfers run in parallel and
     * their number is not capped.
     */
    private final ExecutorService executor = Executors.newCachedThreadPool();
    /**
     * Session ids start at 1 and rise by one per request; getAndIncrement keeps them distinct
     * across threads.
     */
    private final AtomicInteger nextSessionId = new AtomicInteger(1);
    /**
     * Holds ids with a pending cancel. The worker removes an id as soon as it acts on it.
     */
    private final Set<Integer> cancelled = ConcurrentHashMap.newKeySet();
    /**
     * Filled only while cacheHeaderFields is true and emptied only by the remove and clear
     * methods, so a caller that turns caching on must clean up.
     */
    private final Map<Integer, Map<String, List<String>>> headerFields = new ConcurrentHashMap<>();

    /**
     * These settings are written on the caller's thread and read by workers, hence volatile.
     * sleepTime is read after every block, so changing it affects transfers already running.
     */
    private volatile long sleepTime;
    private volatile int connectTimeout = 15000;
    private volatile int readTimeout = 30000;
    private volatile int maxDownPoint = 100;
    private volatile boolean cacheHeaderFields;

    /**
     * Creates the one shared instance on first use; synchronized so two threads calling at once
     * cannot create two.
     */
    public static synchronized CNetHttpTransfer getInstance() {
        if (instance == null) {
            instance = new CNetHttpTransfer();
        }
        return instance;
    }

    /** A pause in milliseconds after each block read, to throttle the transfer. */
    public void setSleepTime(long sleepTime) {
        this.sleepTime = sleepTime;
    }

    public void setConnectTimeout(int connectTimeout) {
        this.connectTimeout = connectTimeout;
    }

    public void setReadTimeout(int readTimeout) {
        this.readTimeout = readTimeout;
    }

    /** The value progress reaches when a transfer is complete, e.g. 100 or 1000. */
    public void setMaxDownPoint(int maxDownPoint) {
        this.maxDownPoint = maxDownPoint;
    }

    /** Keeps each session's response headers until they are removed. */
    public void setCacheHeaderFields(boolean cache) {
        cacheHeaderFields = cache;
    }

    public Map<String, List<String>> getResponseHeaderFields(int sessionId) {
        return headerFields.get(sessionId);
    }

    public void remoreCacheHeaderFields(int sessionId) {
        headerFields.remove(sessionId);
    }

    public void clearCacheHeaderFields() {
        headerFields.clear();
    }

    /**
     * Downloads url to path. With cover the file is written anew; without it a file already
     * there is continued from its end when the server answers a range request.
     */
    public int netGetFile(String url, String path, boolean cover, Map<String, ?> headers,
                          MessageHandler handler, Context context) {
        // Only this method passes cover through, so resuming applies to it alone; netPostGetFile
        // always overwrites.
        return start(new Request(url, null, headers, path, null, cover), handler);
    }

    public int netGetData(String url, BufferData buffer, Map<String, ?> headers,
                          MessageHandler handler, Context context) {
        // The body is collected in memory and stored into buffer only once the whole transfer has
        // finished without a cancel.
        return start(new Request(url, null, headers, null, buffer, true), handler);
    }

    /** POSTs postData to url and saves the answer to path; option holds request headers. */
    public int netPostGetFile(String url, byte[] postData, String path, Map<String, ?> option,
                              MessageHandler handler, Context context) {
        // cover is fixed to true here, so any file already at path is deleted before the POST.
        return start(new Request(url, postData, option, path, null, true), handler);
    }

    public int netPostGetData(String url, byte[] postData, BufferData buffer, Map<String, ?> option,
                              MessageHandler handler, Context context) {
        return start(new Request(url, postData, option, null, buffer, true), handler);
    }

    /** Stops the session; its handler then gets onProcessCancel. A partial file is kept. */
    public void netCancelTransfer(int sessionId, MessageHandler handler) {
        // This only marks the id. The worker checks after each block read and once more after the
        // loop, so a cancel that lands before the last check ends the session with a cancel event
        // instead of completion.
        cancelled.add(sessionId);
    }

    private int start(final Request request, final MessageHandler handler) {
        // The id is taken before the worker starts, so the caller can match its events or cancel
        // it as soon as this returns.
        final int sessionId = nextSessionId.getAndIncrement();
        executor.execute(new Runnable() {
            @Override
            public void run() {
                transfer(sessionId, request, handler);
            }
        });
        return sessionId;
    }

    /**
     * Holds the inputs of one request, all final. The request methods set path or buffer, never
     * both, and a non-null postData makes the request a POST.
     */
    private static final class Request {
        final String url;
        final byte[] postData;
        final Map<String, ?> headers;
        final String path;
        final BufferData buffer;
        final boolean cover;

        Request(String url, byte[] postData, Map<String, ?> headers, String path, BufferData buffer,
                boolean cover) {
            this.url = url;
            this.postData = postData;
            this.headers = headers;
            this.path = path;
            this.buffer = buffer;
            this.cover = cover;
        }
    }

    private void transfer(int id, Request request, MessageHandler handler) {
        HttpURLConnection connection = null;
        try {
            File file = request.path != null ? new File(request.path) : null;
            long existing = 0;
            if (file != null) {
                // With cover, the old file is deleted first, so existing becomes 0 and no Range
                // header is sent.
                if (request.cover && file.exists()) {
                    file.delete();
                }
                // The number of bytes already on disk; with cover false, a resume starts here.
                existing = file.exists() ? file.length() : 0;
                if (file.getParentFile() != null) {
                    // If the folders cannot be made, opening the file later throws and the session
                    // ends in an error event.
                    file.getParentFile().mkdirs();
                }
            }
            connection = (HttpURLConnection) new URL(request.url).openConnection();
            connection.setConnectTimeout(connectTimeout);
            connection.setReadTimeout(readTimeout);
            // The connection follows redirects itself, and the final URL is compared with the
            // requested one after the response arrives.
            connection.setInstanceFollowRedirects(true);
            if (request.headers != null) {
                for (Map.Entry<String, ?> header : request.headers.entrySet()) {
                    // Null header values are skipped; every other value is sent as its toString
                    // text.
                    if (header.getValue() != null) {
                        connection.setRequestProperty(header.getKey(), header.getValue().toString());
                    }
                }
            }
            if (existing > 0) {
                // Example: 1000 bytes on disk give the header Range bytes=1000-, which asks the
                // server only for the rest.
                connection.setRequestProperty("Range", "bytes=" + existing + "-");
            }
            if (request.postData != null) {
                connection.setRequestMethod("POST");
                connection.setDoOutput(true);
                // The body must be written before getResponseCode, because asking for the response
                // sends the request.
                OutputStream out = connection.getOutputStream();
                out.write(request.postData);
                out.close();
            }
            // Blocks until the status line arrives. Any exception here, such as a failed connect,
            // becomes an ERROR_IO event without any connect event.
            int status = connection.getResponseCode();
            handler.post(MessageHandler.MSG_BUILD_CONNECT, id, 0, null);
            handler.post(MessageHandler.MSG_HTTP_STATUS, id, status, null);
            // Headers are stored before the status check, so error replies keep theirs too.
            if (cacheHeaderFields) {
                headerFields.put(id, connection.getHeaderFields());
            }
            String finalUrl = connection.getURL().toString();
            if (!finalUrl.equals(request.url)) {
                handler.post(MessageHandler.MSG_REDIRECT, id, 0, finalUrl);
            }
            // HTTP errors report the status itself as errorCode, which keeps them apart from
            // ERROR_IO. Any status below 400 goes on to be read as a body.
            if (status >= 400) {
                handler.post(MessageHandler.MSG_PROCESS_ERROR, id, status,
                        new IOException("HTTP " + status + " " + request.url));
                return;
            }
            // Append only when the server honoured the Range request with a 206; a 200 means it
            // sent the whole file, which is then rewritten from the start. Example: 1000 bytes on
            // disk and a 206 with Content-Length 500 give done 1000 and total 1500.
            boolean append = existing > 0 && status == HttpURLConnection.HTTP_PARTIAL;
            long done = append ? existing : 0;
            long length = connection.getContentLengthLong();
            // total is -1 when the server gives no length, and then no progress points are posted
            // inside the loop.
            long total = length >= 0 ? done + length : -1;

            InputStream in = connection.getInputStream();
            // A memory transfer writes into a ByteArrayOutputStream, which is copied into the
            // BufferData after the loop.
            OutputStream out = file != null ? new FileOutputStream(file, append) : new ByteArrayOutputStream();
            try {
                byte[] block = new byte[8192];
                int lastPoint = -1;
                int read;
                while ((read = in.read(block)) != -1) {
                    // remove both tests and clears the flag, so each cancel is acted on once. The
                    // block just read is discarded.
                    if (cancelled.remove(id)) {
                        handler.post(MessageHandler.MSG_PROCESS_CANCEL, id, 0, null);
                        return;
                    }
                    out.write(block, 0, read);
                    done += read;
                    // A speed event goes out for every block, carrying the running byte count and
                    // the total.
                    handler.post(MessageHandler.MSG_SPEED, id, 0, new long[]{done, total});
                    if (total > 0) {
                        // Points are computed in long arithmetic and posted only when they change.
                        // Example: with maxDownPoint 100 and total 2,000,000, the point is 0 after
                        // 8192 bytes and 2 after 40,000.
                        int point = (int) (done * maxDownPoint / total);
                        if (point != lastPoint) {
                            lastPoint = point;
                            handler.post(MessageHandler.MSG_PROCESS_UPDATE, id, point, null);
                        }
                    }
                    if (sleepTime > 0) {
                        // Example: sleepTime 100 with full 8192-byte blocks holds the rate near 80
                        // KB per second. An interrupt during the sleep ends the session as
                        // cancelled.
                        Thread.sleep(sleepTime);
                    }
                }
            } finally {
                // Closing here runs on every path, including the cancel return inside the loop.
                in.close();
                out.close();
            }
            // A cancel that arrived during the last read is honoured here, before the buffer is
            // filled or completion is sent.
            if (cancelled.remove(id)) {
                handler.post(MessageHandler.MSG_PROCESS_CANCEL, id, 0, null);
                return;
            }
            if (request.buffer != null) {
                // The cast holds because out is a ByteArrayOutputStream whenever no file was
                // given, and the request methods set buffer only without a path.
                request.buffer.setByteBuffer(((ByteArrayOutputStream) out).toByteArray());
            }
            if (total <= 0) {
                // With no known length, no point was posted in the loop, so the full maximum is
                // posted once before completion.
                handler.post(MessageHandler.MSG_PROCESS_UPDATE, id, maxDownPoint, null);
            }
            handler.post(MessageHandler.MSG_PROCESS_COMPLETE, id, 0, null);
        } catch (InterruptedException e) {
            // Clears any pending flag so the id does not stay in the set.
            cancelled.remove(id);
            handler.post(MessageHandler.MSG_PROCESS_CANCEL, id, 0, null);
        } catch (Exception e) {
            cancelled.remove(id);
            // Any other failure, such as a bad URL, a lost connection or a file error, is reported
            // as ERROR_IO together with the exception.
            handler.post(MessageHandler.MSG_PROCESS_ERROR, id, ERROR_IO, e);
        } finally {
            if (connection != null) {
                // Disconnect runs on every exit, including the early returns for HTTP errors and
                // cancels.
                connection.disconnect();
            }
        }
    }
}
