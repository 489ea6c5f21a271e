// Stand-in for Netroid's HurlStack: HttpURLConnection with the given user agent.
package com.duowan.mobile.netroid.stack;

import com.duowan.mobile.netroid.Request;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSocketFactory;

public class HurlStack implements HttpStack {
    private final String userAgent;
    private final SSLSocketFactory sslSocketFactory;

    public HurlStack(String userAgent, SSLSocketFactory sslSocketFactory) {
        this.userAgent = userAgent;
        this.sslSocketFactory = sslSocketFactory;
    }

    @Override
    public HttpURLConnection performRequest(Request<?> request) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(request.getUrl()).openConnection();
        if (sslSocketFactory != null && connection instanceof HttpsURLConnection) {
            ((HttpsURLConnection) connection).setSSLSocketFactory(sslSocketFactory);
        }
        connection.setRequestProperty("User-Agent", userAgent);
        connection.setConnectTimeout(15000);
        connection.setReadTimeout(15000);
        // Only the method is set here, and no request headers or body are written; Netroid's
        // HurlStack also sends the request's headers and POST body.
        connection.setRequestMethod(request.getMethod() == Request.POST ? "POST" : "GET");
        return connection;
    }
}
