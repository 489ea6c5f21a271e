/*
 * Reads an OkHttp response body as a string and passes it to the listener unparsed. A null
 * response, an unreadable body or an empty body ends in onFailure instead.
 */
package com.bralefen.sdk.hjbase.network.Request;

import android.text.TextUtils;

import com.qihoo.livecloud.plugin.base.network.HttpError;
import com.qihoo.livecloud.plugin.base.network.HttpRequest;

import java.util.Map;

import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * A request whose reply data the listener parses into its model. A POST sends getRequestBody;
 * mSecurityPostParams are the values a secured POST encrypts into it.
 */
public class ModelRequest extends HttpRequest<String> {

    protected Map<String, Object> mSecurityPostParams;

    public ModelRequest(int method, String url, ModelRequestListener listener) {
        super(method, url, listener);
    }

    public RequestBody getRequestBody() {
        return null;
    }

    /**
     * A failed body read is reported here as a parse error and null is returned. onResponse
     * therefore stops on null without reporting the failure a second time.
     */
    protected String getData(Response response) {
        try {
            return response.body().string();
        } catch (Exception e) {
            onFailure(new HttpError(e), HttpError.ErrorType.ERROR_PARSE, e.getMessage());
            return null;
        }
    }

    /**
     * Sets the error's type before the single-argument onFailure passes it on.
     */
    public void onFailure(HttpError error, int errorType, String message) {
        error.setErrorType(errorType);
        onFailure(error);
    }

    @Override
    public void onResponse(Response response) {
        if (response == null) {
            onFailure(new HttpError("", HttpError.ErrorType.ERROR_INVALID_VALUE));
            return;
        }
        String data = getData(response);
        if (data == null) {
            return;
        }
        // An empty body counts as an invalid value and is reported here, unlike null, which
        // getData has already reported.
        if (TextUtils.isEmpty(data)) {
            onFailure(new HttpError("", HttpError.ErrorType.ERROR_INVALID_VALUE));
            return;
        }
        if (mListener != null) {
            mListener.onResponse(data);
        }
    }
}
