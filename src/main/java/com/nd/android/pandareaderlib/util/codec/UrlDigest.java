package com.nd.android.pandareaderlib.util.codec;

import com.nd.android.pandareaderlib.util.Md5;

/** Short stable file names for URLs. */
public class UrlDigest {

    /** Lower-case hex MD5 of the URL. */
    public String digest(String url) {
        return Md5.hash(url);
    }
}
