/*
 * Delegates each hostname check to whichever default HostnameVerifier HttpsURLConnection holds at
 * the time of the call.
 */
package com.melrodor.sdk.other;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;

class SafeHostnameVerifier implements HostnameVerifier {
    @Override
    public boolean verify(String s, SSLSession sslSession) {
        return HttpsURLConnection.getDefaultHostnameVerifier().verify(s, sslSession);
    }
}
