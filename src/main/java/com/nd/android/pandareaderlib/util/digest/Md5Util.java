/*
 * Computes a file's MD5 by streaming it in 8 KB blocks and returns 32 lowercase hex digits, or
 * null after logging any read failure.
 */
package com.nd.android.pandareaderlib.util.digest;

import com.nd.android.pandareaderlib.util.Logger2;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class Md5Util {

    /** Lower-case hex MD5 of the file's content; null if it cannot be read. */
    public String getFileMd5(String path) {
        // try-with-resources closes the stream on every path, including the null return.
        try (InputStream in = new FileInputStream(path)) {
            MessageDigest md = MessageDigest.getInstance("MD5");
            byte[] buf = new byte[8192];
            int n;
            while ((n = in.read(buf)) != -1) {
                md.update(buf, 0, n);
            }
            StringBuilder sb = new StringBuilder();
            for (byte b : md.digest()) {
                // Each byte gives two digits, high nibble first; the mask after the shift drops
                // sign bits, so 0xAB yields "ab".
                sb.append(Character.forDigit((b >> 4) & 0xF, 16)).append(Character.forDigit(b & 0xF, 16));
            }
            return sb.toString();
        } catch (IOException | NoSuchAlgorithmException e) {
            Logger2.error(e);
            return null;
        }
    }
}
