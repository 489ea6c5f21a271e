/*
 * Gzip-compresses and decompresses whole byte arrays in memory. Null input is returned unchanged
 * in both directions.
 */
package com.melrodor.sdk.other;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

public final class GzipUtils {

    public static byte[] compress(byte[] bytes) throws IOException {
        if (bytes != null) {
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            GZIPOutputStream gzip = new GZIPOutputStream(baos);
            gzip.write(bytes);
            // finish writes the gzip trailer before the buffer is copied; without it the copied
            // bytes would be incomplete.
            gzip.finish();
            bytes = baos.toByteArray();
            baos.close();
            gzip.close();
        }
        return bytes;
    }

    public static byte[] decompress(byte[] bytes) throws IOException {
        if (bytes != null) {
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            ByteArrayInputStream bais = new ByteArrayInputStream(bytes);
            GZIPInputStream gzip = new GZIPInputStream(bais);
            byte[] buf = new byte[256];
            int num;
            // read returns -1 at the end of the stream, which ends the loop. Input that is not
            // gzip makes the GZIPInputStream constructor throw IOException.
            while ((num = gzip.read(buf)) >= 0) {
                baos.write(buf, 0, num);
            }
            bytes = baos.toByteArray();
            baos.close();
            gzip.close();
            bais.close();
        }
        return bytes;
    }
}
