/*
 * execute captures the current callback and runs send on a new thread. send finds the callback's
 * answer type from its generic superclass and builds a request with the matching code. It lets the
 * callback fill that request, posts it to the server and parses the content as that type. Every
 * failure is folded into an ErrorCode, and the callback is then answered on the main thread:
 * onRequestDone when the status stays SUCCESS, onRequestError otherwise.
 */
package com.melrodor.sdk.other;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;


import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.net.URL;

/**
 * Sends its callback's request to the offerwall server on a background thread and answers the
 * callback on the main thread. The server's address is the manifest meta-data "ncc_server"; the
 * request code follows the answer type the callback parses.
 */
public class RequestRunner {

    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private ResponseCallback<?> callback;

    public void setCallback(ResponseCallback<?> callback) {
        this.callback = callback;
    }

    public void execute() {
        // The callback is read before the thread starts, so a later setCallback does not change
        // this request.
        final ResponseCallback<?> cb = callback;
        new Thread(new Runnable() {
            @Override
            public void run() {
                send(cb);
            }
        }, "offerwall-request").start();
    }

    static short requestCode(Class<?> type) {
        if (type == InitRequest.class) return 1;
        if (type == ListResponse.class) return 2;
        if (type == EventBatch.class) return 3;
        if (type == SdkCallback.class) return 4;
        // An answer type not listed here gets code 0.
        return 0;
    }

    private static Class<?> answerType(ResponseCallback<?> cb) {
        // Walks up from the callback's class, so a subclass of an anonymous ResponseCallback<X>
        // still finds X; a callback with no such parameterized superclass yields Object.
        for (Class<?> c = cb.getClass(); c != null; c = c.getSuperclass()) {
            Type t = c.getGenericSuperclass();
            if (t instanceof ParameterizedType && ((ParameterizedType) t).getRawType() == ResponseCallback.class) {
                return (Class<?>) ((ParameterizedType) t).getActualTypeArguments()[0];
            }
        }
        return Object.class;
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private static void send(final ResponseCallback cb) {
        Class<?> type = answerType(cb);
        OfferWallRequest request = new OfferWallRequest(requestCode(type), (byte) 1);
        cb.prepareRequest(request);
        Context context = SessionManager.getInstance().getContext();
        String server = DeviceUtils.readNccId(context, context.getPackageName(), "ncc_server");
        Response2 response;
        if (TextUtils.isEmpty(server)) {
            // Missing ncc_server meta-data counts as a network error, as does any exception thrown
            // while sending.
            response = Response2.errorResponse(ErrorCode.NET_ERROR);
        } else {
            try {
                response = HttpRequester.send(new URL(server), request);
            } catch (Exception e) {
                response = Response2.errorResponse(ErrorCode.NET_ERROR);
            }
        }
        Object result = null;
        // A null response is NET_ERROR; a SUCCESS status with no content, or with content that
        // fails to parse, becomes DATA_ERROR.
        ErrorCode status = response == null ? ErrorCode.NET_ERROR : response.getStatus();
        if (status == ErrorCode.SUCCESS && response.getContent() != null) {
            try {
                result = ConfigEncoder.decode(response.getContent(), type);
            } catch (Exception e) {
                status = ErrorCode.DATA_ERROR;
            }
        } else if (status == ErrorCode.SUCCESS) {
            status = ErrorCode.DATA_ERROR;
        }
        final Object answer = result;
        final Response2 resp = response;
        final ErrorCode code = status;
        MAIN.post(new Runnable() {
            @Override
            public void run() {
                if (code == ErrorCode.SUCCESS) {
                    cb.onRequestDone(answer, resp, null);
                } else {
                    cb.onRequestError(answer, resp, code);
                }
            }
        });
    }
}
