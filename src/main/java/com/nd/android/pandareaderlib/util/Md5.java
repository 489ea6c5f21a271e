package com.nd.android.pandareaderlib.util;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.regex.PatternSyntaxException;

/** MD5 signing, and the app helpers the SDK's AppUtils hands down to the library. */
public final class Md5 {

    private static final String KEY_SAVE_FLAG = "save_flag";

    private Md5() {
    }

    /** Lower-case hex MD5 of the UTF-8 bytes of {@code s}. */
    public static String hash(String s) {
        try {
            MessageDigest md = MessageDigest.getInstance("MD5");
            byte[] digest = md.digest(s.getBytes("UTF-8"));
            StringBuilder sb = new StringBuilder(digest.length * 2);
            for (byte b : digest) {
                sb.append(Character.forDigit((b >> 4) & 0xF, 16)).append(Character.forDigit(b & 0xF, 16));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException | UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The storage root the reader's own folders hang from: callers append "/nd/pandareader/". */
    public static String getVersionName() {
        return com.nd.android.pandareaderlib.util.storage.PathUtil.basePath;
    }

    /** Copies the asset {@code filePath} to the file {@code outFile}, creating its folder. */
    public static void copyFromAssets(Context context, String filePath, String outFile) throws IOException {
        File out = new File(outFile);
        if (out.getParentFile() != null) {
            out.getParentFile().mkdirs();
        }
        try (InputStream in = context.getAssets().open(filePath); OutputStream os = new FileOutputStream(out)) {
            byte[] buf = new byte[8192];
            int n;
            while ((n = in.read(buf)) != -1) {
                os.write(buf, 0, n);
            }
        }
    }

    /** {@code s} as an int; {@code defValue} when it is null or not a number. */
    public static int getInt(String s, int defValue) {
        try {
            return s == null ? defValue : Integer.parseInt(s.trim());
        } catch (NumberFormatException e) {
            return defValue;
        }
    }

    /** {@code s} as a long; {@code defValue} when it is null or not a number. */
    public static long getLong(String s, long defValue) {
        try {
            return s == null ? defValue : Long.parseLong(s.trim());
        } catch (NumberFormatException e) {
            return defValue;
        }
    }

    /** {@code s} trimmed; "" for null. */
    public static String getString(String s) {
        return s == null ? "" : s.trim();
    }

    /** Stores whether saved data changed since the shelf last read it. */
    public static void saveFlag(boolean flag, Context context) {
        ReaderConfig.getPreferences(context).edit().putBoolean(KEY_SAVE_FLAG, flag).commit();
    }

    /** {@code words} with the characters a file name may not hold ({@code \ : * ? " < > |}) removed; "/" is kept. */
    public static String toPattern(String words) throws PatternSyntaxException {
        return words == null ? null : words.replaceAll("[\\\\:*?\"<>|]", "");
    }

    /** A URL-encoded name decoded (UTF-8); a name that does not decode is returned as is. */
    public static String normalizeName(String str) {
        if (str == null) {
            return null;
        }
        try {
            return URLDecoder.decode(str, "UTF-8");
        } catch (UnsupportedEncodingException | IllegalArgumentException e) {
            return str;
        }
    }

    /** A file path made safe: {@link #toPattern} on it. */
    public static String resolvePath(String path) {
        return toPattern(path);
    }
}
