// Stand-in for Netroid's HttpStack: opens the connection of a request.
package com.duowan.mobile.netroid.stack;

import com.duowan.mobile.netroid.Request;

import java.io.IOException;
import java.net.HttpURLConnection;

public interface HttpStack {
    HttpURLConnection performRequest(Request<?> request) throws IOException;
}
