package com.nd.android.pandareaderlib.util.hash;

import com.nd.android.pandareaderlib.util.Md5;

/** File names for cache keys. */
public class KeyHasher {

    /** Lower-case hex MD5 of the key. */
    public String hash(String key) {
        return Md5.hash(key);
    }
}
