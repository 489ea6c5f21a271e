/*
 * Downloads a URL with HttpURLConnection and copies the whole body into memory. It returns the
 * body as a ByteArrayInputStream, so the caller can read it after the connection has closed. Every
 * failure comes back as null.
 */
package com.baidu.shuchengreadersdk.shucheng91.util.net;

import android.content.Context;
import android.text.TextUtils;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/** Fetches a URL's whole body into memory. */
public class StreamFetcher {

    /** The body as a stream, or null for an empty URL, an error status or a failed transfer. */
    public static InputStream fetch(Context context, String url) {
        if (TextUtils.isEmpty(url)) {
            return null;
        }
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setConnectTimeout(15000);
            connection.setReadTimeout(30000);
            // Any status of 400 or above returns null without reading the body. An IOException
            // thrown by getResponseCode also ends in the catch, which returns null.
            if (connection.getResponseCode() >= 400) {
                return null;
            }
            InputStream in = connection.getInputStream();
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
            in.close();
            // The body is copied into a byte array first, so the finally block can disconnect
            // before the caller reads the stream.
            return new ByteArrayInputStream(out.toByteArray());
        } catch (IOException e) {
            return null;
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }
}
