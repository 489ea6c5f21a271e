/*
 * Percent-encodes text for URLs and returns the text unchanged if the charset is unknown.
 */
package com.nd.android.pandareaderlib.util;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public final class UrlCodec {

    private UrlCodec() {
    }

    /** URL-encodes {@code s} in {@code charset}; spaces become "%20". */
    public static String encode(String s, String charset) {
        try {
            // URLEncoder writes spaces as "+", and a literal "+" is already "%2B", so only spaces
            // are rewritten.
            return URLEncoder.encode(s, charset).replace("+", "%20");
        } catch (UnsupportedEncodingException e) {
            return s;
        }
    }
}
