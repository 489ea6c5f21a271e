/*
 * POST request that runs BaseRequest's success check and then parses the response into a
 * UserTokenInfo through UserTokenJsonParser. It sends RequestParams' extra params as the form
 * body. Nothing is cached, and the hooks after parsing are left at BaseRequest's defaults.
 */
package com.news.sdk.net.request;

import com.android.volley.AuthFailureError;
import com.android.volley.Response;
import com.news.sdk.bean.UserTokenInfo;
import com.news.sdk.net.parser.UserTokenJsonParser;

import java.util.Map;

import org.json.JSONException;

/**
 * This class do not need to save it.
 */
public class UserTokenRequest extends BaseRequest<UserTokenInfo> {
    private Response.Listener<UserTokenInfo> listener;
    private RequestParams requestParams;

    public UserTokenRequest(RequestParams requestParams, Response.Listener<UserTokenInfo> listener, Response.ErrorListener errorListener) {
        // The query built by buildUrl still goes into the URL even though the method is POST; the
        // extra params form the body.
        super(Method.POST, requestParams.buildUrl(), errorListener);
        this.requestParams = requestParams;
        this.listener = listener;
    }

    @Override
    protected UserTokenInfo parseJson(String jsonString) {
        return parseBody(jsonString);
    }

    protected UserTokenInfo parseBody(String jsonString) {
        UserTokenInfo data = null;
        try {
            // A JSONException is printed and gives null, which BaseRequest reports as a
            // ParseError.
            data = UserTokenJsonParser.getInstance().parseUserToken(jsonString);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return data;
    }

    @Override
    protected void onParseComplete() {
    }

    @Override
    protected Response.Listener<UserTokenInfo> getListener() {
        return listener;
    }

    @Override
    public Map<String, String> getParams() throws AuthFailureError {
        if (requestParams == null) {
            return super.getParams();
        }
        // Volley encodes this live, unencrypted map as the POST form body.
        return requestParams.getExtraParams();
    }
}
