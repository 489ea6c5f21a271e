// Stand-in for Netroid's StringRequest: the body read as text.
package com.duowan.mobile.netroid.request;

import com.duowan.mobile.netroid.Listener;
import com.duowan.mobile.netroid.Request;

public class StringRequest extends Request<String> {

    public StringRequest(int method, String url, Listener<String> listener) {
        super(method, url, listener);
    }

    @Override
    protected String parseResponse(byte[] body, String charset) throws Exception {
        // An unknown charset makes this throw, unlike Netroid's StringRequest, which falls back to
        // the platform's default charset.
        return new String(body, charset);
    }
}
