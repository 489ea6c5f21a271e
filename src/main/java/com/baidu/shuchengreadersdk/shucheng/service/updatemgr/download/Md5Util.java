/*
 * Computes a file's MD5 by streaming it through a MessageDigest in 8 KB chunks, then turns the
 * 16-byte digest into lower-case hex. Any failure, including a missing MD5 algorithm, reaches the
 * caller as an IOException.
 */
package com.baidu.shuchengreadersdk.shucheng.service.updatemgr.download;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * MD5 of a downloaded file, as lower-case hex, for the update checksum.
 */
class Md5Util {

    static String getFileMd5(File file) throws IOException {
        MessageDigest digest;
        try {
            digest = MessageDigest.getInstance("MD5");
        } catch (NoSuchAlgorithmException e) {
            // Wrapping the exception lets callers handle a single exception type for every
            // failure.
            throw new IOException(e);
        }
        InputStream in = new FileInputStream(file);
        try {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                digest.update(buffer, 0, n);
            }
        } finally {
            // Runs even when a read throws, so the file handle is released on every path.
            in.close();
        }
        StringBuilder hex = new StringBuilder();
        for (byte b : digest.digest()) {
            // Masking gives a value from 0 to 255, and %02x zero-pads it, so each byte yields
            // exactly two digits: 0x0a gives "0a" and -1 gives "ff". The result is always 32
            // characters.
            hex.append(String.format("%02x", b & 0xff));
        }
        return hex.toString();
    }
}
