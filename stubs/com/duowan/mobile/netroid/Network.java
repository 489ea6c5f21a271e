// Stand-in for Netroid's Network: performs a request and gives the body.
package com.duowan.mobile.netroid;

public interface Network {
    byte[] performRequest(Request<?> request) throws NetroidError;

    String getCharset();
}
