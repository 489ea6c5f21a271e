package com.bralefen.sdk.hjbase.network.Request;

import com.qihoo.livecloud.plugin.base.network.HttpError;
import com.qihoo.livecloud.plugin.base.network.HttpRequest;

import java.io.IOException;
import java.util.Map;

import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A request whose reply is one JSON object. A POST sends getRequestBody; mSecurityPostParams are
 * the values a secured POST encrypts into it.
 */
public class JsonRequest extends HttpRequest<JSONObject> {

    protected Map<String, Object> mSecurityPostParams;

    public JsonRequest(int method, String url, JsonRequestListener listener) {
        super(method, url, listener);
    }

    public RequestBody getRequestBody() {
        return null;
    }

    /** The reply as an object, or null when it is not JSON. */
    protected JSONObject parseJsonObj(Response response) {
        try {
            return new JSONObject(response.body().string());
        } catch (JSONException | IOException e) {
            return null;
        }
    }

    @Override
    public void onResponse(Response response) {
        JSONObject obj = response == null ? null : parseJsonObj(response);
        if (mListener != null) {
            if (obj != null) {
                mListener.onResponse(obj);
            } else {
                onFailure(new HttpError("", HttpError.ErrorType.ERROR_PARSE));
            }
        }
    }
}
