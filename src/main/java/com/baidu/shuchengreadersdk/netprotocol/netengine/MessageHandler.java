/*
 * Turns the events that CNetHttpTransfer posts from worker threads into listener calls on one
 * looper's thread. A worker calls post, the message queue carries the event, and handleMessage
 * picks the listener by the message's what code. Each event kind has a single listener slot:
 * setting a listener replaces the previous one, and an empty slot drops its events. One handler
 * can serve many sessions, so listeners tell them apart by the session id.
 */
package com.baidu.shuchengreadersdk.netprotocol.netengine;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/**
 * Carries the events of a CNetHttpTransfer session to its listeners, on this handler's looper.
 * arg1 of each message is the session id.
 */
public class MessageHandler extends Handler {
    /**
     * Each event kind has its own what code. The codes are package-private, so only code in this
     * package posts them.
     */
    static final int MSG_BUILD_CONNECT = 0x4e01;
    static final int MSG_HTTP_STATUS = 0x4e02;
    static final int MSG_REDIRECT = 0x4e03;
    static final int MSG_PROCESS_UPDATE = 0x4e04;
    static final int MSG_PROCESS_COMPLETE = 0x4e05;
    static final int MSG_PROCESS_ERROR = 0x4e06;
    static final int MSG_PROCESS_CANCEL = 0x4e07;
    static final int MSG_SPEED = 0x4e08;

    public interface OnBuildConnectListener {
        /** status 0 when the connection stands. */
        void onBuildConnect(int sessionId, int status);
    }

    public interface OnHTTPStatusListener {
        void onHTTPStatus(int sessionId, int httpStatus);
    }

    public interface OnReDirectListener {
        /** The URL the request ended at after redirects. */
        void onReDirectListener(int sessionId, String url);
    }

    public interface OnProcessUpdateListener {
        /** Progress in points out of the transfer's max down point. */
        void onProcessUpdate(int sessionId, int progress);
    }

    public interface OnProcessCompleteListener {
        /** errorCode 0 when the whole body has arrived. */
        void onProcessComplete(int sessionId, int errorCode);
    }

    public interface OnProcessErrorListener {
        void onProcessError(int sessionId, int errorCode, Exception e);
    }

    public interface OnProcessCancelListener {
        void onProcessCancel(int sessionId);
    }

    public interface OnSpeedListener {
        /** Bytes received so far and the full length (-1 when unknown). */
        void onSpeedListener(int sessionId, long preLength, long totalLength);
    }

    /**
     * Each slot is read on the looper thread when a message is handled, so a listener set later
     * still receives events that were already queued.
     */
    private OnBuildConnectListener buildConnectListener;
    private OnHTTPStatusListener httpStatusListener;
    private OnReDirectListener reDirectListener;
    private OnProcessUpdateListener processUpdateListener;
    private OnProcessCompleteListener processCompleteListener;
    private OnProcessErrorListener processErrorListener;
    private OnProcessCancelListener processCancelListener;
    private OnSpeedListener speedListener;

    /** On the calling thread's looper, or the main looper on a thread without one. */
    public MessageHandler() {
        // Looper.myLooper is null on a plain worker thread, so events from such a handler go to
        // the main thread.
        this(Looper.myLooper() != null ? Looper.myLooper() : Looper.getMainLooper());
    }

    public MessageHandler(Looper looper) {
        // A null looper also falls back to the main looper rather than failing.
        super(looper != null ? looper : Looper.getMainLooper());
    }

    public void setOnBuildConnectListener(OnBuildConnectListener listener) {
        buildConnectListener = listener;
    }

    public void setOnHTTPStatusListener(OnHTTPStatusListener listener) {
        httpStatusListener = listener;
    }

    public void setOnReDirectListener(OnReDirectListener listener) {
        reDirectListener = listener;
    }

    public void setOnProcessUpdateListener(OnProcessUpdateListener listener) {
        processUpdateListener = listener;
    }

    public void setOnProcessCompleteListener(OnProcessCompleteListener listener) {
        processCompleteListener = listener;
    }

    public void setOnProcessErrorListener(OnProcessErrorListener listener) {
        processErrorListener = listener;
    }

    public void setOnProcessCancelListener(OnProcessCancelListener listener) {
        processCancelListener = listener;
    }

    public void setOnSpeedListener(OnSpeedListener listener) {
        speedListener = listener;
    }

    void post(int what, int sessionId, int value, Object obj) {
        // obtainMessage takes a pooled message. arg1 gets the session id, arg2 the value (HTTP
        // status, progress point or error code) and obj any payload.
        sendMessage(obtainMessage(what, sessionId, value, obj));
    }

    @Override
    public void handleMessage(Message msg) {
        // Listeners run on this handler's looper thread, so with the main looper they may update
        // views directly.
        switch (msg.what) {
            case MSG_BUILD_CONNECT:
                if (buildConnectListener != null) {
                    buildConnectListener.onBuildConnect(msg.arg1, msg.arg2);
                }
                break;
            case MSG_HTTP_STATUS:
                if (httpStatusListener != null) {
                    httpStatusListener.onHTTPStatus(msg.arg1, msg.arg2);
                }
                break;
            case MSG_REDIRECT:
                if (reDirectListener != null) {
                    // obj is the final URL string posted by the transfer.
                    reDirectListener.onReDirectListener(msg.arg1, (String) msg.obj);
                }
                break;
            case MSG_PROCESS_UPDATE:
                if (processUpdateListener != null) {
                    processUpdateListener.onProcessUpdate(msg.arg1, msg.arg2);
                }
                break;
            case MSG_PROCESS_COMPLETE:
                if (processCompleteListener != null) {
                    // The transfer posts 0 here.
                    processCompleteListener.onProcessComplete(msg.arg1, msg.arg2);
                }
                break;
            case MSG_PROCESS_ERROR:
                if (processErrorListener != null) {
                    // errorCode is either an HTTP status of 400 or more or ERROR_IO, and the
                    // exception describes the failure.
                    processErrorListener.onProcessError(msg.arg1, msg.arg2, (Exception) msg.obj);
                }
                break;
            case MSG_PROCESS_CANCEL:
                if (processCancelListener != null) {
                    // A cancel carries only the session id.
                    processCancelListener.onProcessCancel(msg.arg1);
                }
                break;
            case MSG_SPEED:
                if (speedListener != null) {
                    // obj is a two-element array holding the bytes so far and the total. Longs
                    // travel in obj because arg1 and arg2 are ints.
                    long[] lengths = (long[]) msg.obj;
                    speedListener.onSpeedListener(msg.arg1, lengths[0], lengths[1]);
                }
                break;
            default:
                // Unknown codes go to Handler's default handling, which does nothing.
                super.handleMessage(msg);
        }
    }
}
